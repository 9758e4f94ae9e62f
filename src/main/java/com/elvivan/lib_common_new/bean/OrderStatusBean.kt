/*
 * Holds an order's recharge and pay status strings, both null until set.
 */
package com.elvivan.lib_common_new.bean

import java.io.Serializable

class OrderStatusBean : Serializable {
    var rechargeStatus: String? = null
    var payStatus: String? = null
}
