/*
 * Gives Fragment, View and BaseQuickAdapter short calls for strings, fonts, colors, dimensions and
 * drawables. The Fragment and View string calls read resources directly, and every other call
 * forwards to the Context functions lower down, which are the only ones that use Resources and
 * ResourcesCompat. A top-level helper parses color strings.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter

fun Fragment.fragmentString(@StringRes id: Int): String {
    return resources.getString(id)
}

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so the fragment
 * calls must not run before attach or after detach.
 */
fun Fragment.fragmentFont(@FontRes id: Int): Typeface? = requireContext().contextFont(id)

@ColorInt
fun Fragment.fragmentColor(@ColorRes id: Int): Int = requireContext().contextColor(id)

fun Fragment.fragmentDimen(@DimenRes id: Int): Float = requireContext().contextDimen(id)

fun Fragment.fragmentDimenPixelSize(@DimenRes id: Int): Int =
    requireContext().contextDimenPixelSize(id)

fun Fragment.fragmentDrawable(@DrawableRes id: Int): Drawable? =
    requireContext().contextDrawable(id)

fun View.viewString(@StringRes id: Int): String = resources.getString(id)

fun View.viewFont(@FontRes id: Int): Typeface? = context.contextFont(id)

/**
 * The top-level viewColor below needs its JvmName because it and this extension would both compile
 * to viewColor(View, int) and clash.
 */
@ColorInt
fun View.viewColor(@ColorRes id: Int): Int = context.contextColor(id)

/** The same, with the view passed in (callers inside the view's apply block). */
@JvmName("viewColorOf")
fun viewColor(view: View, @ColorRes id: Int): Int = view.viewColor(id)

fun View.viewDimen(@DimenRes id: Int): Float = context.contextDimen(id)

fun View.viewDimenPixelSize(@DimenRes id: Int): Int = context.contextDimenPixelSize(id)

fun View.viewDrawable(@DrawableRes id: Int): Drawable? = context.contextDrawable(id)

fun BaseQuickAdapter<*, *>.adapterString(@StringRes id: Int): String = context.contextString(id)

fun BaseQuickAdapter<*, *>.adapterFont(@FontRes id: Int): Typeface? = context.contextFont(id)

@ColorInt
fun BaseQuickAdapter<*, *>.adapterColor(@ColorRes id: Int): Int = context.contextColor(id)

fun BaseQuickAdapter<*, *>.adapterDimen(@DimenRes id: Int): Float = context.contextDimen(id)

fun BaseQuickAdapter<*, *>.adapterDimenPixelSize(@DimenRes id: Int): Int =
    context.contextDimenPixelSize(id)

fun BaseQuickAdapter<*, *>.adapterDrawable(@DrawableRes id: Int): Drawable? = context.contextDrawable(id)

fun Context.contextString(@StringRes id: Int): String = resources.getString(id)

fun Context.contextFont(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)

/**
 * With a null theme, color state lists resolve without any theme attributes.
 */
@ColorInt
fun Context.contextColor(@ColorRes id: Int): Int = ResourcesCompat.getColor(resources, id, null)

/**
 * getDimension returns the scaled float and getDimensionPixelSize below rounds it, so 10dp at
 * density 2.625 gives 26.25f here and 26 there.
 */
fun Context.contextDimen(@DimenRes id: Int): Float = resources.getDimension(id)

fun Context.contextDimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.contextDrawable(@DrawableRes id: Int): Drawable? = ResourcesCompat.getDrawable(resources, id, null)

/**
 * 解析颜色字符串
 */
@ColorInt
fun parseColorString(colorString: String): Int {
    // parseColor accepts #RRGGBB or #AARRGGBB, so "#80FF0000" is red at alpha 0x80, and it throws
    // IllegalArgumentException for text it cannot parse.
    return Color.parseColor(colorString)
}
