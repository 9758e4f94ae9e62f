/*
 * Builds a settings row in code from two text views in a frame. The title sits at the start,
 * vertically centred, and the value sits at the end. The title is read once from the layout's
 * android:text at construction. After that, both texts change through the setters, which return
 * the bar so calls can chain.
 */
package me.charity.core.frame

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A settings row: a title on the left (the layout's android:text) and an optional value on the right. */
class SettingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftView = TextView(context)
    private val rightView = TextView(context)

    init {
        // This is 16dp of side padding in pixels; at a density of 3 it is 48px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        leftView.setTextColor(Color.parseColor("#333333"))
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightView.setTextColor(Color.parseColor("#999999"))
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // Only android:text is requested, so getText(0) reads it at index 0 of the one-item array.
        // recycle releases the typed array once the text is copied.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            leftView.text = getText(0)
            recycle()
        }
    }

    /**
     * Returning the bar allows chains such as setLeftText(a).setRightText(b).
     */
    fun setLeftText(text: CharSequence?): SettingBar = apply { leftView.text = text }

    fun getLeftText(): CharSequence = leftView.text

    fun setRightText(text: CharSequence?): SettingBar = apply { rightView.text = text }

    fun getRightText(): CharSequence = rightView.text

    fun getLeftView(): TextView = leftView

    fun getRightView(): TextView = rightView

    /** Icons before and after the right-hand value (a switch's on/off image). */
    fun setRightDrawable(start: android.graphics.drawable.Drawable?, end: android.graphics.drawable.Drawable?): SettingBar =
        apply { rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null) }
}
