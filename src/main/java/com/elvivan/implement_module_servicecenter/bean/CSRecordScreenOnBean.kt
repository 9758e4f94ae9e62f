/*
 * Serializable holder of one int, screenwhite, which defaults to zero.
 */
package com.elvivan.implement_module_servicecenter.bean

import java.io.Serializable

class CSRecordScreenOnBean : Serializable {
    var screenwhite: Int = 0
}
