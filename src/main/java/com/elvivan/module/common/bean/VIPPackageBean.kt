package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A membership package: name, tag and keywords, prices (as decimal strings), grade (2 = higher
 * tier), the extra price text, and is_check 1 for the selected package. status 99 marks a package
 * offered by the retain popup.
 */
class VIPPackageBean : Serializable {
    var id: Long = 0
    var name: String? = null
    var tag: String? = null
    var keywords: String? = null
    var description: String? = null
    var display_text: String? = null
    var salesprice: String = "0"
    var original_price: String = "0"
    var grade: Int = 0
    var is_check: Int = 0
    var status: Int = 0
    var extended_text: VIPExtendedBean? = null
}
