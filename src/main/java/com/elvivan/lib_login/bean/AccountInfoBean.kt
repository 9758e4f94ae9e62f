package com.elvivan.lib_login.bean

import java.io.Serializable

class AccountInfoBean : Serializable {
}
