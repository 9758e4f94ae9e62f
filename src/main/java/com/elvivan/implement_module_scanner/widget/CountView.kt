/*
 * Draws numbered ellipses over an image area for counting. Results passed to setList are drawn
 * first with the blue stroke and numbered from 1. User-added marks follow with the red stroke and
 * continue the numbering. Model coordinates from LocationiInfo are multiplied by scale to get view
 * pixels, and taps divide by scale to go back, so setScale must run before setList or
 * updateNewList. User marks live in two parallel lists, newList and newRectList, and undo and redo
 * move the last pair between those and the recover lists before postInvalidate triggers a repaint.
 */
package com.elvivan.implement_module_scanner.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ui.viewColor
import app.ui.viewDimen
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.bean.CountResult
import com.elvivan.module.bean.LocationiInfo
import me.charity.core.R

class CountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Last list passed to setList; only rectList, built from it, is drawn.
     */
    var mList: List<CountResult>? = null

    private var onCountListener: OnCountListener? = null

    //是否允许点击添加标注
    var canEdit = false

    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val textPaint = Paint()

    /**
     * Multiplier from model units to view pixels; the default 1 means no scaling.
     */
    private var scale = 1f

    private val redStrokePaint = Paint()

    /**
     * View-space ellipse bounds of the results from setList, kept sorted by top.
     */
    var rectList = mutableListOf<RectF>()

    /**
     * User-added results in model units; entry i matches newRectList[i].
     */
    var newList = mutableListOf<CountResult>()

    var newRectList = mutableListOf<RectF>()

    /**
     * Marks removed by undo, kept in the same order as recoverRectList so redo restores matching
     * pairs.
     */
    var recoverList = mutableListOf<CountResult>()

    var recoverRectList = mutableListOf<RectF>()

    /**
     * 重做
     */
    fun redo() {
        // Requires at least one undone mark: lastIndex is -1 on an empty list and the lookup
        // throws.
        newRectList.add(recoverRectList[recoverRectList.lastIndex])
        recoverRectList.removeAt(recoverRectList.lastIndex)

        newList.add(recoverList[recoverList.lastIndex])
        recoverList.removeAt(recoverList.lastIndex)
        postInvalidate()
    }

    /**
     * 撤销
     */
    fun undo() {
        // Requires at least one user mark, for the same reason as redo.
        recoverRectList.add(newRectList[newRectList.lastIndex])
        newRectList.removeAt(newRectList.lastIndex)
        recoverList.add(newList[newList.lastIndex])
        newList.removeAt(newList.lastIndex)
        postInvalidate()
    }

    /**
     * 清除所有标注数据
     */
    fun clearAll() {
        newRectList.clear()
        recoverRectList.clear()
        newList.clear()
        recoverList.clear()
        postInvalidate()
    }

    /**
     * 更新数据
     */
    fun updateNewList(dataList: MutableList<CountResult>) {
        // Keeps the caller's list object itself, so later taps and undo change that list too.
        newList = dataList
        newRectList.clear()
        dataList.forEach {
            //获取边框数据
            val left = it.locationiInfo.left * scale
            val top = it.locationiInfo.top * scale
            val right = it.locationiInfo.width * scale + left
            val bottom = it.locationiInfo.height * scale + top
            newRectList.add(RectF(left, top, right, bottom))
        }
        postInvalidate()
    }


    init {
        fillPaint.color = viewColor(R.color.black)
        // Half-transparent black, so the image stays visible under each ellipse.
        fillPaint.alpha = 128

        val stokeWidth = viewDimen(R.dimen.dp_2)
        strokePaint.strokeWidth = stokeWidth
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = viewColor(com.elvivan.module.res.R.color.c_3799FF_res)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = viewColor(R.color.white)

        redStrokePaint.strokeWidth = stokeWidth
        redStrokePaint.style = Paint.Style.STROKE
        redStrokePaint.color = viewColor(com.elvivan.module.res.R.color.c_F24641)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rectList.forEachIndexed { index, rectF ->
            val currentIndex = index + 1
            canvas?.drawOval(rectF, fillPaint)
            canvas?.drawOval(rectF, strokePaint)
            // Text fits the short side: a 100 by 40 rect is more than twice as wide as high, so
            // the size is 40, while a 100 by 60 rect gets half its width, 50.
            val textSize: Int = if (rectF.width() > rectF.height()) {
                if (rectF.width() / rectF.height() > 2f) (rectF.height().toInt()) else (rectF.width() / 2).toInt()
            } else {
                if (rectF.height() / rectF.width() > 2f) (rectF.width().toInt()) else (rectF.height() / 2).toInt()
            }
            textPaint.textSize = textSize.toFloat()
            val fontMetrics = textPaint.fontMetrics
            // Offset from the centre line to the baseline, so the digits sit vertically centred in
            // the ellipse.
            val baseLineHeight = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            val baseline = rectF.centerY() + baseLineHeight
            canvas?.drawText(currentIndex.toString(), rectF.centerX(), baseline, textPaint)

        }
        newRectList.forEachIndexed { index, rectF ->
            val currentIndex = rectList.size + index + 1
            canvas?.drawOval(rectF, fillPaint)
            canvas?.drawOval(rectF, redStrokePaint)
            val textSize: Int = if (rectF.width() > rectF.height()) {
                if (rectF.width() / rectF.height() > 2f) (rectF.height().toInt()) else (rectF.width() / 2).toInt()
            } else {
                if (rectF.height() / rectF.width() > 2f) (rectF.width().toInt()) else (rectF.height() / 2).toInt()
            }
            textPaint.textSize = textSize.toFloat()
            val fontMetrics = textPaint.fontMetrics
            val baseLineHeight = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            val baseline = rectF.centerY() + baseLineHeight
            canvas?.drawText(currentIndex.toString(), rectF.centerX(), baseline, textPaint)

        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only a finger lift adds a mark, and only while canEdit is set; every event is still
        // consumed by returning true.
        if (event != null && event.action == MotionEvent.ACTION_UP && canEdit) {
            val radius = 30f
            val rectF =
                RectF(
                    event.x - radius,
                    event.y - radius,
                    event.x + radius,
                    event.y + radius
                )
            newRectList.add(rectF)

            // Equals the diameter of the touch rect (2 × 30). Example: a tap at (100, 100) with
            // scale 2 gives the rect (70, 70, 130, 130) and LocationiInfo(35, 35, 30, 30).
            val scope = 60f
            newList.add(
                CountResult(
                    LocationiInfo(
                        (rectF.left / scale).toInt(),
                        (rectF.top / scale).toInt(),
                        (scope / scale).toInt(),
                        (scope / scale).toInt()
                    ), "", 1.0
                )
            )

            postInvalidate()

            // Fires after the mark is in both lists, so the listener can read the new count.
            onCountListener?.onCountChanged()
        }
        return true
    }

    fun setList(list: List<CountResult>) {
        mList = list
        rectList.clear()
        LogUtils.e("看看这个东西", "3333", scale)
        mList?.forEachIndexed { index, countResult ->
            //获取边框数据
            val left = countResult.locationiInfo.left * scale
            val top = countResult.locationiInfo.top * scale
            val right = countResult.locationiInfo.width * scale + left
            val bottom = countResult.locationiInfo.height * scale + top
            if (index == 45) {
                LogUtils.e("看看这个东西", "4444", countResult.locationiInfo.left, countResult.locationiInfo.top)
                LogUtils.e("看看这个东西", "5555", left, top)
            }
            rectList.add(RectF(left, top, right, bottom))
            //按top从小到大排序
            rectList.sortBy { it.top }
        }
        postInvalidate()
    }

    fun setOnCountListener(listener: OnCountListener) {
        onCountListener = listener
    }

    /**
     * Only stores the value; existing rects are not recomputed or redrawn until setList or
     * updateNewList runs again.
     */
    fun setScale(scale: Float) {
        this.scale = scale
    }

    /**
     * Fired only when a tap adds a mark; undo, redo and clearAll do not call it.
     */
    interface OnCountListener {
        fun onCountChanged()
    }

}
