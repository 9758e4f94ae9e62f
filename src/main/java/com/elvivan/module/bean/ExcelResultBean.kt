/*
 * Holds an Excel result as a single string, null until one is set.
 */
package com.elvivan.module.bean

import java.io.Serializable

class ExcelResultBean : Serializable {
    var excel: String? = null
}
