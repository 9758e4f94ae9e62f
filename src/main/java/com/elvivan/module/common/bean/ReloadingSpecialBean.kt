package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A special (a themed collection of materials) with its cover images and size.
 */
class ReloadingSpecialBean(
    var id: Long = 0,
    var name: String = "",
    var image: String? = null,
    var image_text: String? = null,
    var container_banner_image_text: String? = null,
    var details_banner_image_text: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : Serializable
