/*
 * Serializable holder of the number, telecom name, and protocol name and address.
 */
package com.elvivan.lib_login.bean

import java.io.Serializable

class OneKeyPhoneInfoBean : Serializable {
    var number: String? = null
    var telecomName: String? = null
    var protocolName: String? = null
    var protocolUrl: String? = null
}
