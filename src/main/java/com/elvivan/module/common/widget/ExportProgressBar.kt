/*
 * Draws a circular progress ring: a full background circle with a progress arc on top, both taken
 * from XML attributes in init and changed later through setters. onMeasure works out the square
 * arc rectangle and re-applies any gradient shader from mColorArray, and onDraw uses that
 * rectangle, so a measure pass has to come before the first draw. Progress is a 0–100 value that
 * is either set at once or animated with an overshoot.
 */
package com.elvivan.module.common.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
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
import com.elvivan.module.common.R

class ExportProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Square bounds shared by both arcs; it is assigned only in onMeasure.
     */
    private var mRectF: RectF? = null
    private var mBackPaint: Paint? = null
    private var mProgressPaint: Paint? = null
    /**
     * Gradient colors for the progress arc; null means the paint's solid color is used.
     */
    private var mColorArray: IntArray? = null
    /**
     * Percentage in 0..100; onDraw turns it into a sweep angle.
     */
    private var mProgress = 0

    val progress get() = mProgress

    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ExportProgressBar)
        mBackPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = array.getDimension(R.styleable.ExportProgressBar_backWidth, 5f)
            color = array.getColor(R.styleable.ExportProgressBar_backColor, Color.LTGRAY)
        }
        val startColor: Int = array.getColor(R.styleable.ExportProgressBar_progressStartColor, Color.WHITE)
        val endColor: Int = array.getColor(R.styleable.ExportProgressBar_progressEndColor, Color.WHITE)
        mProgressPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = array.getDimension(R.styleable.ExportProgressBar_progressWidth, 10f)
            color = array.getColor(R.styleable.ExportProgressBar_progressColor, Color.BLUE)
            // White is the default for both attributes, so a gradient is set up only when both are
            // given as non-white colors; the shader itself is built later in onMeasure.
            if (startColor != Color.WHITE && endColor != Color.WHITE) mColorArray = intArrayOf(startColor, endColor)
        }
        mProgress = array.getInteger(R.styleable.ExportProgressBar_progress, 0)
        array.recycle()
    }

    /**
     * mProgress is written first, so the zero-duration call only triggers a redraw at the new
     * value.
     */
    fun setProgress(progress: Int) {
        mProgress = progress
        animateProgress(progress, 0L)
    }

    /**
     * With a positive duration the value animates from the current mProgress to the target, and
     * each frame writes mProgress and redraws; OvershootInterpolator can briefly carry it past the
     * target.
     */
    fun animateProgress(progress: Int, animTime: Long) {
        if (animTime > 0) ValueAnimator.ofInt(mProgress, progress).apply {
            addUpdateListener { mProgress = it.animatedValue as Int; invalidate() }
            interpolator = OvershootInterpolator(); duration = animTime; start()
        } else invalidate()
    }

    fun setProgColor(@ColorRes colorArray: IntArray) {
        // Arrays with fewer than two entries are ignored.
        if (colorArray.size < 2) return
        mColorArray = IntArray(colorArray.size).also {
            for (i in colorArray.indices) { it[i] = ContextCompat.getColor(context, colorArray[i]); }
        }
        // The gradient spans measuredWidth, which is 0 before the first measure; onMeasure
        // rebuilds the shader from mColorArray.
        mProgressPaint?.setShader(LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(), mColorArray!!, null, Shader.TileMode.MIRROR))
        invalidate()
    }

    fun setGradientColors(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        mColorArray = intArrayOf(ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor))
        mProgressPaint?.shader = LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(), mColorArray!!, null, Shader.TileMode.MIRROR)
        invalidate()
    }

    /**
     * Neither width setter redraws, and the arc rectangle only takes a new width into account on
     * the next measure.
     */
    fun setBackWidth(width: Float) { mBackPaint?.strokeWidth = width }
    fun setProgressWidth(width: Float) { mProgressPaint?.strokeWidth = width }
    fun setBackColor(@ColorRes color: Int) { mBackPaint?.color = ContextCompat.getColor(context, color); invalidate() }
    fun setProgressColor(@ColorRes color: Int) { mProgressPaint?.color = ContextCompat.getColor(context, color); invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawArc(mRectF!!, 0f, 360f, false, mBackPaint!!)
        // The arc starts at 275°, just past the top, since angles run clockwise from 3 o'clock.
        // The sweep uses integer math, so progress 33 gives 33*360/100 = 118°.
        canvas?.drawArc(mRectF!!, 275f, (mProgress * 360 / 100).toFloat(), false, mProgressPaint!!)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        // The ring fits the smaller side of the padded content area.
        val size = (if (width > height) height else width).toFloat()
        val strokeWidth = mBackPaint!!.strokeWidth
        val strokePaint = mProgressPaint!!
        // The wider of the two strokes is subtracted so that neither stroke is clipped. For
        // example, 200×200 content with strokes 5 and 10 gives a rectWidth of 190 and a left of
        // (200-190)/2 = 5.
        val paint = if (strokeWidth > strokePaint.strokeWidth) mBackPaint else mProgressPaint
        val rectWidth = size - paint!!.strokeWidth
        val left = paddingLeft + (width - rectWidth) / 2
        val top = paddingTop + (height - rectWidth) / 2
        mRectF = RectF(left, top, left + rectWidth, top + rectWidth)
        // The gradient runs vertically over a length of measuredWidth and mirrors beyond it.
        if (mColorArray != null && mColorArray!!.size > 1) strokePaint.setShader(
            LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(), mColorArray!!, null, Shader.TileMode.MIRROR)
        )
    }
}
