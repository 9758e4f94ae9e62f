package utils

import android.view.View
import BelbeNor.AnimationHelper

/** Fades this view in from transparent (the camera's controls once the camera is ready). */
fun View.fadeTo(duration: Long = 500) = AnimationHelper.fadeTo(this, duration)
