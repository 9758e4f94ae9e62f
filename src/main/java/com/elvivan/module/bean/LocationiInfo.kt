package com.elvivan.module.bean

import java.io.Serializable

/**
 * One counted object's box in image pixels.
 */
data class LocationiInfo(
    var left: Int,
    var top: Int,
    var width: Int,
    var height: Int
) : Serializable
