/*
 * Pairs a nullable image path with a mutable selection flag.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

class ChangeToWordImageBean(
    var imagePath: String?,
    var isSelected: Boolean
) : Serializable
