package com.elvivan.module.common.bean

import java.io.Serializable

class ReloadingTabBean : Serializable {
    var id: Long = 0
    var type: Int = 0
    var name: String = ""

    /** The tab title (SlidingTabExLayout and MoreTabSelectXPopup show a tab bean by toString()). */
    override fun toString(): String = name
}
