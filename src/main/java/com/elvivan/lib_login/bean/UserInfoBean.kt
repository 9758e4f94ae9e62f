package com.elvivan.lib_login.bean

import java.io.Serializable

class UserInfoBean : Serializable {
}
