package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * The user's ring subscription: whether subscribed, the unsubscribe page and the goods type.
 */
class SubscribeInfo : Serializable {
    var userRingStatus: Boolean = false
    var ringUnsubscribeUrl: String? = null
    var goodsType: Int = 0

    /** 1 when the subscription entry is shown. */
    var showFlag: Int? = null

    /** The page the server names for auth. */
    var path: String? = null
}
