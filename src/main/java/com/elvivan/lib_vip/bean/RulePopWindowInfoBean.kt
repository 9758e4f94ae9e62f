package com.elvivan.lib_vip.bean

import java.io.Serializable

/**
 * Texts of the subscription description popup: today's date, the trial start, the two steps, the
 * first deduction time and the closing note.
 */
class RulePopWindowInfoBean : Serializable {
    var currentDate: String? = null
    var startDesc: String? = null
    var step1Desc: String? = null
    var step2Desc: String? = null
    var firstDeductTime: String? = null
    var endDesc: String? = null
}
