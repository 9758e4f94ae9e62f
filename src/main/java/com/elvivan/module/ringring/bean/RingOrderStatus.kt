/*
 * Serializable holder for an order's sign status string, null until set.
 */
package com.elvivan.module.ringring.bean

import java.io.Serializable

class RingOrderStatus : Serializable {
    var signStatus: String? = null
}
