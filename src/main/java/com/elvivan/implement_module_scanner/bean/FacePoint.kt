package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * A face landmark point in image pixels.
 */
data class FacePoint(
    val x: Float,
    val y: Float
) : Serializable
