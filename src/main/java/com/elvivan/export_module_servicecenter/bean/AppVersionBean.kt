package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable

/**
 * The version check result: whether this is already the newest version, and otherwise the newest
 * version's name, notes, download address, whether it must be installed (forceFlag 1) and whether
 * it comes from the app market.
 */
class AppVersionBean : Serializable {
    var isNewVersion: Boolean = false
    var isAppMarketDownload: Boolean = false
    var forceFlag: Int = 0
    var lastVersion: String? = null
    var updateContent: String? = null
    var downloadAddress: String? = null
}
