package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * The VIP center's packages and texts.
 */
class VipCenterBean : Serializable {
    /** The packages on offer. */
    var list: MutableList<VIPPackageBean>? = null
}
