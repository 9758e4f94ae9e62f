package com.elvivan.module.common.bean

import java.io.Serializable

class AppVersionBean : Serializable {
    var isNewVersion: Boolean = false
    var id: Int = 0
}
