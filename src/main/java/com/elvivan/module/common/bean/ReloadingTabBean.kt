package com.elvivan.module.common.bean

import java.io.Serializable

class ReloadingTabBean : Serializable {
    var id: Long = 0
    var type: Int = 0
}
