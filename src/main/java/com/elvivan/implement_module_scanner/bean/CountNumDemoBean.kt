/*
 * Serializable demo entry: a mark number, a name and two image strings, all nullable.
 */
package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class CountNumDemoBean : Serializable {
    var mark_num: String? = null
    var false_image: String? = null
    var true_image: String? = null
    var name: String? = null
}
