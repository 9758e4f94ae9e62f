package com.elvivan.module.bean

import java.io.Serializable

/**
 * A menu row: icon resource, name and an optional type (0 when not given).
 */
class CommonItemBean @JvmOverloads constructor(
    var resId: Int,
    var name: String,
    var type: Int = 0
) : Serializable
