/*
 * Converts between screen units and raw pixels using the system-wide display metrics, so results
 * follow the device screen and font scale rather than any per-context configuration. Each Double,
 * Int and Long overload narrows to Float and delegates, so only the Float versions hold the
 * formulas.
 */
package me.charity.core.ext

import android.content.res.Resources
import android.util.TypedValue

/**
 * 扩展属性
 */

/**
 * dp转px
 */
inline val Double.dp: Float
    get() = toFloat().dp

inline val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

inline val Int.dp: Float
    get() = this.toFloat().dp

inline val Long.dp: Float
    get() = this.toFloat().dp


/**
 * sp转px
 */
inline val Double.sp: Float
    get() = toFloat().sp

inline val Float.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

inline val Int.sp: Float
    get() = this.toFloat().sp

inline val Long.sp: Float
    get() = toFloat().sp

/**
 * px转dp
 */
fun Double.px(): Int = toFloat().px()

/**
 * Divides by density and adds 0.5 before truncating, which rounds positive values to the nearest
 * integer; at density 2.0, 31f gives 15.5 + 0.5 = 16.
 */
fun Float.px(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()


fun Int.px(): Int = toFloat().px()

fun Long.px(): Int = toFloat().px()

/**
 * px转sp
 */

fun Double.physicalPx(): Int = toFloat().physicalPx()

/**
 * Uses scaledDensity, which includes the user's font scale; at scaledDensity 3.0, 40f gives 13.33
 * + 0.5 → 13.
 */
fun Float.physicalPx(): Int = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()


fun Int.physicalPx(): Int = toFloat().physicalPx()

fun Long.physicalPx(): Int = toFloat().physicalPx()
