/*
 * Draws a circular progress ring: a full background circle with a foreground arc over it, whose
 * sweep grows with currentProgress on a 0–100 scale. init builds both paints from styled
 * attributes. onMeasure then computes the square arcRect and reapplies any gradient, and onDraw
 * depends on arcRect already being set. Progress changes go through animateProgress. It either
 * only invalidates, or runs a ValueAnimator whose updates write currentProgress and redraw.
 */
package com.elvivan.lib_common_new.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.elvivan.module.common_new.R

class ExportProgressBar @JvmOverloads constructor(

    // 上下文
    context: Context,
    // 属性集合
    attributeSet: AttributeSet? = null,
    // 默认样式
    defaultAttr: Int = 0

) : View(context, attributeSet, defaultAttr) {
    /**画背景进度的画笔  */
    private var backPaint: Paint? = null

    /**画前景进度的画笔  */
    private var progressPaint: Paint? = null

    /**前景圆弧颜色数组 (渐变色)  */
    private var gradientColors: IntArray? = null

    /**前景进度条圈的 矩形区域  */
    private var arcRect: RectF? = null

    /**设置当前的前景进度百分比 默认是0  */
    private var currentProgress = 0
        private set


    /**
     * 设置当前前景进度（不显示动画）
     */
    var progress: Int
        get() = currentProgress
        set(value) {
            currentProgress = value
            // With duration 0, animateProgress only invalidates, so currentProgress has to be
            // written first, as the line above does.
            animateProgress(value, 0)
        }

    /**
     * 设置背景画笔颜色
     *
     * @param resId 要设置的颜色
     */
    fun setBackColor(@ColorRes resId: Int) {
        // Both paints are assigned in init, so after construction this check always passes.
        if (backPaint != null) {
            backPaint!!.color = ContextCompat.getColor(context, resId)
        }
        invalidate()
    }

    /**
     * 设置背景画笔宽度
     *
     * @param width 要设置的宽度
     */
    fun setBackWidth(width: Float) {
        // There is no invalidate or relayout here. arcRect is inset by stroke width only in
        // onMeasure, so the new width shows on the next draw but changes the inset only after the
        // next measure.
        if (backPaint != null) {
            backPaint!!.strokeWidth = width
        }
    }

    /**
     * 设置前景渐变色
     *
     * @param colorArray 至少2个颜色表达渐变色
     */
    fun setProgColor(@ColorRes colorArray: IntArray) {
        // Arrays with fewer than two entries are ignored entirely, leaving the paint and any
        // earlier gradient unchanged.
        if (colorArray.size < 2) return
        gradientColors = IntArray(colorArray.size)
        var index = 0
        for (resId in colorArray) {
            gradientColors!![index++] = ContextCompat.getColor(context, resId)
        }
        if (progressPaint != null) {
            // The gradient runs vertically, from y=0 to y=measuredWidth, and mirrors beyond that.
            // gradientColors is stored, so onMeasure rebuilds this shader with the final size.
            progressPaint!!.shader = LinearGradient(
                0f,
                0f,
                0f,
                measuredWidth.toFloat(),
                gradientColors!!,
                null,
                Shader.TileMode.MIRROR
            )
        }
        invalidate()
    }

    /**
     * 设置前景画笔颜色 (该方法与 [ExportProgressBar.setProgColor] 冲突, 使用时注意 使用一个就好)
     *
     * @param res 要设置的颜色
     */
    fun setProgressColor(@ColorRes res: Int) {
        if (progressPaint != null) {
            // While a shader is set, Paint uses it instead of this color, so this has no visible
            // effect once a gradient exists.
            progressPaint!!.color = ContextCompat.getColor(context, res)
        }
        invalidate()
    }

    /**
     * 设置前景画笔宽度
     *
     * @param width 要设置的宽度
     */
    fun setProgressWidth(width: Float) {
        if (progressPaint != null) {
            progressPaint!!.strokeWidth = width
        }
    }

    private fun applyAnimatedProgress(progressBar: ExportProgressBar, animation: ValueAnimator) {
        // The cast holds because the animator is created with ValueAnimator.ofInt.
        progressBar.currentProgress = animation.animatedValue as Int
        progressBar.invalidate()
    }

    /**
     * 设置渐变色渲染
     */
    fun setGradientColors(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        // Unlike setProgColor, this needs no size check, because it always builds exactly two
        // colors.
        gradientColors = intArrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        )
        progressPaint?.shader = LinearGradient(
            0f, 0f, 0f,
            measuredWidth.toFloat(),
            gradientColors!!, null,
            Shader.TileMode.MIRROR
        )

        invalidate()
    }

    /**
     * 动画过渡进度的实现方法
     *
     * @param progress 目标进度值
     * @param duration 动画执行的时间
     */
    fun animateProgress(progress: Int, duration: Long) {
        if (duration > 0) {
            // The animation starts from the currently displayed value, so a mid-animation call
            // continues from wherever the ring is.
            ValueAnimator.ofInt(currentProgress, progress).apply {
                addUpdateListener { animation -> applyAnimatedProgress(this@ExportProgressBar, animation) }
                // The overshoot interpolator briefly passes the target, so currentProgress can go
                // past it, for example above 100, before settling.
                interpolator = OvershootInterpolator()
                this.duration = duration
            }.start()
        } else {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawArc(arcRect!!, 0f, 360f, false, backPaint!!)

        // Integer arithmetic truncates, so progress 33 gives 360*33/100 = 11880/100 = 118 degrees.
        val drawProgress = 360 * currentProgress / 100
        // Android measures angles clockwise from 3 o'clock, so 275 sits just past 12 o'clock and
        // the sweep runs clockwise from there.
        val progressStartAngle = 275f

        canvas.drawArc(arcRect!!, progressStartAngle, drawProgress.toFloat(), false, progressPaint!!)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val contentWidth: Int = measuredWidth - paddingLeft - paddingRight
        val contentHeight: Int = measuredHeight - paddingTop - paddingBottom
        // The ring fits the shorter side of the padded content area.
        val originLength: Float = (if (contentWidth > contentHeight) contentHeight else contentWidth).toFloat()

        val widerStrokePaint = if (backPaint!!.strokeWidth > progressPaint!!.strokeWidth) backPaint!! else progressPaint!!
        // The shrink is by the wider stroke: half its width on each side, so neither stroke is
        // clipped. For example, content 200x150 with strokes 5 and 10 gives diameter 140 and rect
        // (30, 5, 170, 145).
        val targetDiameter = originLength - widerStrokePaint.strokeWidth

        val mLeft = paddingLeft + (contentWidth - targetDiameter) / 2
        val mTop = paddingTop + (contentHeight - targetDiameter) / 2
        arcRect = RectF(mLeft, mTop, mLeft + targetDiameter, mTop + targetDiameter)

        // The gradient is rebuilt here because measuredWidth is only final after measuring.
        if (gradientColors != null && gradientColors!!.size > 1) {
            progressPaint!!.shader = LinearGradient(
                0f, 0f, 0f,
                measuredWidth.toFloat(),
                gradientColors!!, null,
                Shader.TileMode.MIRROR
            )
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the null
     * assignments above run before this. Moving init above them would wipe the paints.
     */
    init {
        // 初始化属性
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ExportProgressBar)

        // 初始化背景画笔
        backPaint = Paint().apply {
            style = Paint.Style.STROKE

            strokeCap = Paint.Cap.ROUND

            isAntiAlias = true

            // 开启抖动
            isDither = true

            // getDimension returns pixels, so the defaults of 5 and 10 are raw pixels, not dp.
            strokeWidth = typedArray.getDimension(R.styleable.ExportProgressBar_backWidth, 5f)

            color = typedArray.getColor(R.styleable.ExportProgressBar_backColor, Color.LTGRAY)
        }

        // 初始化前景画笔
        progressPaint = Paint().apply {
            style = Paint.Style.STROKE

            strokeCap = Paint.Cap.ROUND

            isAntiAlias = true

            // 开启抖动
            isDither = true

            strokeWidth = typedArray.getDimension(R.styleable.ExportProgressBar_progressWidth, 10f)

            color = typedArray.getColor(R.styleable.ExportProgressBar_progressColor, Color.BLUE)

            // 如果传递了起始色和结束色, 则使用渐变色
            val startColor = typedArray.getColor(R.styleable.ExportProgressBar_progressStartColor, -1)

            val endColor = typedArray.getColor(R.styleable.ExportProgressBar_progressEndColor, -1)

            // -1 acts as the "not given" marker, so a gradient is used only when both colors are
            // supplied.
            if (startColor != -1 && endColor != -1) {
                gradientColors = intArrayOf(
                    startColor,
                    endColor
                )
            }

            // 读取进度, 默认是0
            currentProgress = typedArray.getInteger(R.styleable.ExportProgressBar_progress, 0)
        }

        // 回收缓存的属性
        typedArray.recycle()
    }

}
