package com.elvivan.lib_common_new.bean

import java.io.Serializable

class SenceCategroyBean : Serializable {
}
