package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * The version check result; isNewVersion is true when this is already the newest version.
 */
class AppVersionBean : Serializable {
    var isNewVersion: Boolean = false

    // What the update popup (lib_common_new AppUpdateXPopup) reads of the check, under the server's names.
    var isAppMarketDownload: Boolean = false
    var forceFlag: Int = 0
    var lastVersion: String? = null
    var updateContent: String? = null
    var downloadAddress: String? = null
}
