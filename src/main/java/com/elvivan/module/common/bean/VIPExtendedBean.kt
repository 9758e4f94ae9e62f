/*
 * Carries one nullable text, salespricenew_text, which stays null until set.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

class VIPExtendedBean : Serializable {
    var salespricenew_text: String? = null
}
