package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * The version check result; isNewVersion is true when this is already the newest version.
 */
class AppVersionBean : Serializable {
    var isNewVersion: Boolean = false
}
