package com.elvivan.lib_vip.bean

import java.io.Serializable

/**
 * One "someone just joined" record of the VIP page's carousel: avatar (a drawable id or image),
 * user, the membership they opened and how long ago.
 */
data class CarouselOpeningRecordBean(
    val userAvatar: Any?,
    val userMobile: String,
    val memberName: String,
    val recordTime: String
) : Serializable
