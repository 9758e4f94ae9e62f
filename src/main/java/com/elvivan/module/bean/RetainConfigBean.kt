/*
 * Raw retain popup settings: the goods id and both popup counts are required, while the picture,
 * button text and price may be null.
 */
package com.elvivan.module.bean

import java.io.Serializable

data class RetainConfigBean(
    val goodsId: String,
    val coverImage: String?,
    val buttonTxt: String?,
    val popCountCold: Int,
    val popCountNormal: Int,
    val originalPrice: String?
) : Serializable
