package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A diversion entry of the recommend list: an ad link shown as a picture.
 */
class ReloadingDiversionBean(
    var id: Long = 0,
    var name: String = "",
    var image: String? = null,
    var image_text: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var diversion_adv_id: String? = null,
    var diversion_adv_url: String? = null
) : Serializable {
    var isPostTrack: Boolean = false
}
