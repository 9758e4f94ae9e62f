/*
 * Extension functions that fetch colours, drawables, fonts, dimensions and strings from a Context,
 * View or Fragment. View variants go through the view's context, and Fragment variants go through
 * requireContext(), which throws IllegalStateException while the fragment is not attached. Colour
 * and drawable lookups pass a null theme to ResourcesCompat, so no theme is applied when they
 * resolve.
 */
package me.charity.core.ext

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

/**
 * Context
 */
@ColorInt
fun Context.getContextColor(@ColorRes id: Int): Int = ResourcesCompat.getColor(resources, id, null)

@ColorInt
fun View.getViewColor(@ColorRes id: Int): Int = context.getContextColor(id)

/**
 * Call only while the fragment is attached, because requireContext() throws otherwise.
 */
@ColorInt
fun Fragment.getFragmentColor(@ColorRes id: Int): Int = requireContext().getContextColor(id)

/**
 * The result is nullable because ResourcesCompat.getDrawable declares a nullable return.
 */
fun Context.getContextDrawable(@DrawableRes id: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, id, null)

fun View.getViewDrawable(@DrawableRes id: Int): Drawable? = context.getContextDrawable(id)

fun Fragment.getFragmentDrawable(@DrawableRes id: Int): Drawable? =
    requireContext().getContextDrawable(id)


/**
 * ResourcesCompat.getFont loads the font synchronously on the calling thread.
 */
fun Context.getFont(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)

fun View.getViewFont(@FontRes id: Int): Typeface? = context.getFont(id)

fun Fragment.getFragmentFont(@FontRes id: Int): Typeface? = requireContext().getFont(id)

/**
 * This returns the raw pixel value as a Float, without rounding.
 */
fun Context.getDimen(@DimenRes id: Int): Float = resources.getDimension(id)

fun View.getViewDimen(@DimenRes id: Int): Float = context.getDimen(id)

fun Fragment.getFragmentDimen(@DimenRes id: Int): Float = requireContext().getDimen(id)

/**
 * getDimensionPixelSize rounds to the nearest pixel and turns any positive size below one pixel
 * into 1. For example, 10.6px gives 11 and 0.3px gives 1.
 */
fun Context.getDimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.getViewDimenPixelSize(@DimenRes id: Int): Int = context.getDimenPixelSize(id)

fun Fragment.getFragmentDimenPixelSize(@DimenRes id: Int): Int = requireContext().getDimenPixelSize(id)

fun Context.getContextString(@StringRes id: Int): String = resources.getString(id)

fun View.getViewString(@StringRes id: Int): String = resources.getString(id)

/**
 * Fragment.resources also needs an attached fragment.
 */
fun Fragment.getFragmentString(@StringRes id: Int): String = resources.getString(id)

@ColorInt
fun parseColor(colorString: String): Int {
    return Color.parseColor(colorString)
}

/** Colour of [id], in the call forms getColor(context, id) and context.getColor(id). */
fun getColor(context: Context, @ColorRes id: Int): Int = context.getContextColor(id)

/**
 * Both this extension and the top-level getColor compile to a static getColor(Context, int). The
 * JvmName gives this one a different JVM name so the signatures do not clash.
 */
@JvmName("contextColor")
fun Context.getColor(@ColorRes id: Int): Int = getContextColor(id)

fun getString2(context: Context, @StringRes id: Int): String = context.getContextString(id)
