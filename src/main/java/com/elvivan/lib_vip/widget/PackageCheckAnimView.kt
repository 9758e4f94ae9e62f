package com.elvivan.lib_vip.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The check mark animation on a VIP package card: play when the package is selected, stop (back
 * to the first frame) when it is not.
 */
class PackageCheckAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    fun play() {
        playAnimation()
    }

    fun stop() {
        cancelAnimation()
        progress = 0f
    }
}
