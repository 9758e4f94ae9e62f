package com.elvivan.picedit.bean

import java.io.Serializable

/**
 * A photo-edit function button: title, icon, function type and whether it needs membership.
 */
class EditFunctionBean(
    var title: String,
    var resId: Int,
    var type: Int,
    var isPro: Boolean
) : Serializable
