package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * What a deep link carried: the whole uri, the route it opens, a popup image and a goods id.
 */
data class SchemeInfoBean(
    val uri: String,
    val routePath: String?,
    val imageUrl: String?,
    val goodsId: String?
) : Serializable
