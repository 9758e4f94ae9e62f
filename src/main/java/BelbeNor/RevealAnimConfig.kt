/*
 * Shared animation constants: a 400 ms duration, one reused decelerate interpolator, and the
 * intent extra keys that carry a circular reveal's center coordinates.
 */
package BelbeNor

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * 统一使用的动画常量（动画时长、插值器）
 */
object RevealAnimConfig {

    /** 动画时长（毫秒）*/
    const val DURATION_MS = 400L

    /** 减速插值器 */
    val decelerateInterpolator: TimeInterpolator = DecelerateInterpolator()

    // ── Intent Extra Keys（圆形揭示动画的圆心位置）─────────────

    const val EXTRA_REVEAL_X = "extra_circular_reveal_x"
    const val EXTRA_REVEAL_Y = "extra_circular_reveal_y"
}
