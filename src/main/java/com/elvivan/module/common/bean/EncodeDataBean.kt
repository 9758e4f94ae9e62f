package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A page of a list whose items come as encoded text in data (decode with TextDecoder, then parse
 * the list); nothing marks an empty result, hasprepage / hasnextpage tell whether more pages exist.
 */
class EncodeDataBean : Serializable {
    var data: String? = null
    var nothing: Boolean = false
    var hasprepage: Boolean = false
    var hasnextpage: Boolean = false
}
