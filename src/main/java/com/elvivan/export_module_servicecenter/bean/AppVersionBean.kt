package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable

class AppVersionBean : Serializable {
    var isNewVersion: Boolean = false
}
