package com.elvivan.module.basepage.bean

import java.io.Serializable

/**
 * Whether the "normal subscription" entry is shown; showFlag 1 means shown.
 */
class NormalSubscribeStatusBean : Serializable {
    var showFlag: Int? = null

    val show: Boolean
        get() = showFlag == 1
}
