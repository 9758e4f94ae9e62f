package com.elvivan.lib_common_new.bean

import java.io.Serializable

class AppVersionBean : Serializable {
    var isNewVersion: Boolean = false
    var isAppMarketDownload: Boolean = false
    var forceFlag: Int = 0
    var lastVersion: String? = null
    var updateContent: String? = null
    var downloadAddress: String? = null
}
