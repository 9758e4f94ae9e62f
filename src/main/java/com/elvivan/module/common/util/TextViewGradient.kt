/*
 * Kotlin extension shortcuts that pass the receiver to TextGradientUtils. The apply variants
 * therefore run posted, after layout, while clearGradient takes effect immediately.
 */
package com.elvivan.module.common.util

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.clearGradient() {
    TextGradientUtils.clearGradient(this)
}


fun AppCompatTextView.applyHorizontalGradient(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    TextGradientUtils.applyHorizontalGradient(this, startColor, endColor)
}

fun AppCompatTextView.applyVerticalGradient(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    TextGradientUtils.applyVerticalGradient(this, startColor, endColor)
}
