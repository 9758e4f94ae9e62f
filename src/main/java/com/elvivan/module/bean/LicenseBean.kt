package com.elvivan.module.bean

import java.io.Serializable

/**
 * A card / certificate kind offered by the camera: camera type, icon, title and selection.
 */
class LicenseBean(
    var type: Int,
    var resId: Int,
    var title: String,
    var isSelected: Boolean
) : Serializable
