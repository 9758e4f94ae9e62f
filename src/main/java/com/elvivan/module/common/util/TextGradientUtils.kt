/*
 * Colours AppCompatTextView text with a two-colour linear gradient by setting a LinearGradient
 * shader on the view's TextPaint. It removes the gradient by nulling that shader. The public apply
 * methods post their work, so it runs after pending layout, when measuredWidth is set.
 * clearGradient acts at once, so an apply already posted will still run after it and restore a
 * gradient.
 */
package com.elvivan.module.common.util

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import me.charity.core.ext.getViewColor

object TextGradientUtils {
    @JvmStatic
    fun applyHorizontalGradient(
        textView: AppCompatTextView,
        @ColorRes startColor: Int,
        @ColorRes endColor: Int
    ) {
        textView.post {
            applyHorizontalGradientNow(textView, startColor, endColor)
        }
    }

    private fun applyHorizontalGradientNow(
        tv: AppCompatTextView,
        startColor: Int,
        endColor: Int
    ) {
        // When the view has no colour list, the start colour is set as a solid text colour before
        // the shader is added.
        if (tv.textColors == null) {
            tv.setTextColor(tv.getViewColor(startColor))
        }
        val paint: TextPaint = tv.paint
        val startX: Float = 0f
        // The gradient runs from the view's left edge across its width. For example, width 200
        // gives 0 to 200. REPEAT tiles it beyond that range.
        val endX = startX + tv.measuredWidth

        paint.shader = LinearGradient(
            startX, 0f, endX, 0f,
            tv.getViewColor(startColor),
            tv.getViewColor(endColor),
            Shader.TileMode.REPEAT
        )
        tv.invalidate()
    }

    @JvmStatic
    fun applyVerticalGradient(
        textView: AppCompatTextView,
        @ColorRes startColor: Int,
        @ColorRes endColor: Int
    ) {
        textView.post {
            applyVerticalGradientNow(textView, startColor, endColor)
        }
    }

    /**
     * 设置文字竖直渐变。起点是在textView的上方，终点是竖直项下
     * @param tv 文本控件
     * @param startColor 开始颜色值
     * @param endColor 结束颜色值
     */
    private fun applyVerticalGradientNow(
        tv: AppCompatTextView,
        startColor: Int,
        endColor: Int
    ) {
        // The gradient spans one line height, descent minus ascent. For example, ascent -30 and
        // descent 8 give 0 to 38, and REPEAT restarts it every 38 px downward.
        tv.paint.shader = LinearGradient(
            0f,  // x0
            0f,  // y0
            0f,  // x1
            tv.paint.descent() - tv.paint.ascent(),  // y1
            tv.getViewColor(startColor),
            tv.getViewColor(endColor),
            Shader.TileMode.REPEAT
        )
        tv.invalidate()
    }

    fun clearGradient(textView: AppCompatTextView) {
        val paint: TextPaint = textView.paint
        paint.shader = null
        textView.invalidate()
    }
}
