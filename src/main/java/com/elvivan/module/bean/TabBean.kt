package com.elvivan.module.bean

import java.io.Serializable

/**
 * A camera mode tab: the function type and its title.
 */
data class TabBean(
    val type: Int,
    val title: String
) : Serializable {
    /** The function type under the name the camera reads it by. */
    val id: Int get() = type
}
