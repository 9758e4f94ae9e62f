/*
 * Draws a draggable on-screen ruler with a tick every millimetre and a thumb marking the measured
 * length. Attributes are read and paints built once in the constructor, and onSizeChanged then
 * lays out tick x positions from the left padding across the width. Touch moves change offset, the
 * thumb's pixel distance from the zero tick, through moveBy, which clamps it, reports centimetres
 * to the listener and invalidates. onDraw paints the ticks, then the shaded span up to the thumb,
 * then the thumb line and image, so later layers cover earlier ones.
 */
package com.elvivan.module.measure.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvivan.module.measure.R;

import java.util.ArrayList;

public class RulerView extends View {
    private Context context;
    private TextPaint textPaint;
    private float numberSize;//0刻度，标记数字大小
    private int numberColor;//0刻度，标记数字颜色
    private float numberPadding;//0刻度，标记数字边距

    private Paint tickPaint;
    private float tickMarkWidth;//刻度粗细
    private float longTickLength;//长刻度
    private float shortTickLength;//短刻度
    private float mediumTickLength;//中刻度
    private int tickMarkColor;//刻度颜色
    private float tickMarkLeftPadding;//最左边0刻度位置

    private Paint rectPaint;
    private int rectColor;//拖动时已经滑过的颜色
    private Paint baseLinePaint;//基线画笔
    private int baseLineColor;//基线颜色
    private float baseLineWidth;//基线宽度
    private Bitmap thumbBitmap;//滑块图片
    /**
     * Set once from mmToPx(1) during construction. It is both the tick gap and the divisor that
     * turns offset into millimetres.
     */
    private float pixelsPerUnit;//刻度间距（1毫米对应的像素）

    private int thumbWidth = 48, thumbHeight = 48;//滑块大小
    private int viewHeight;
    private int viewWidth;
    private ArrayList<Float> tickPositions = new ArrayList<>();
    /**
     * Pixel distance of the thumb from the zero tick. moveBy keeps it between 0 and viewWidth
     * minus the left padding, while setValue stores any value as given.
     */
    private int offset = 0;
    private float value = 0;
    private float lastTouchX = 0;
    private boolean antiAlias;

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    /**
     * The thumb line spans the full height at the zero tick plus offset, and the bitmap is centred
     * on it both ways. With a 48 px thumb, height 1000, padding 20 and offset 100, it is drawn at
     * left 96, top 476.
     */
    private void drawThumb(Canvas canvas) {
        //画线
        canvas.drawLine(offset + tickMarkLeftPadding, 0, offset + tickMarkLeftPadding, viewHeight, baseLinePaint);
        //画基线上的滑块
        int top = viewHeight / 2 - thumbHeight / 2;
        int left = offset + (int) tickMarkLeftPadding - thumbWidth / 2;
        canvas.drawBitmap(thumbBitmap, left, top, null);
    }

    /**
     * Tick i sits i millimetres right of zero. Every tenth tick is long and labelled with i / 10
     * centimetres, every other fifth tick is medium, and the rest are short. Each tick is drawn
     * twice, hanging from the top edge and rising from the bottom, with labels inside both; the
     * centred text align puts each label on its tick.
     */
    private void drawTicks(Canvas canvas) {
        if (tickPositions.size() == 0) {
            return;
        }
        ArrayList<Float> list = new ArrayList<>();
        list.addAll(tickPositions);
        for (int i = 0; i < list.size(); i++) {
            float index = list.get(i);
            if (i % 10 == 0) {//绘制长刻度以及数字
                canvas.drawLine(index, 0, index, longTickLength, tickPaint);
                // The top label's baseline sits one text size plus padding below the long tick, so
                // the text clears it. The bottom label's baseline sits padding above the bottom
                // tick.
                canvas.drawText(String.valueOf(i / 10), index, longTickLength + numberSize + numberPadding, textPaint);
                canvas.drawLine(index, viewHeight - longTickLength, index, viewHeight, tickPaint);
                canvas.drawText(String.valueOf(i / 10), index, viewHeight - longTickLength - numberPadding, textPaint);
            } else if (i % 5 == 0) {//绘制中刻度
                canvas.drawLine(index, 0, index, mediumTickLength, tickPaint);
                canvas.drawLine(index, viewHeight - mediumTickLength, index, viewHeight, tickPaint);
            } else {//绘制短刻度
                canvas.drawLine(index, 0, index, shortTickLength, tickPaint);
                canvas.drawLine(index, viewHeight - shortTickLength, index, viewHeight, tickPaint);
            }
        }
    }

    /**
     * Shades from the zero tick to the thumb over the full height. With offset 0 the rectangle
     * would be empty, so nothing is drawn.
     */
    private void drawSelectedArea(Canvas canvas) {
        if (offset == 0) {
            return;
        }
        RectF rect = new RectF();
        rect.top = 0;
        rect.left = tickMarkLeftPadding;
        rect.right = tickMarkLeftPadding + offset;
        rect.bottom = viewHeight;
        canvas.drawRect(rect, rectPaint);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        antiAlias = attributes.getBoolean(R.styleable.RulerView_rv_antiAlias, true);

        numberColor = attributes.getColor(R.styleable.RulerView_rv_numberColor, Color.BLACK);
        numberSize = attributes.getDimension(R.styleable.RulerView_rv_numberSize, 40f);
        numberPadding = attributes.getDimension(R.styleable.RulerView_rv_numberPadding, 20.0f);

        tickMarkWidth = attributes.getDimension(R.styleable.RulerView_rv_tickMarkWidth, 2f);
        longTickLength = attributes.getDimension(R.styleable.RulerView_rv_tickMarkHeight, 50f);
        // Short and medium ticks derive from the long length: the default 50 gives 25 and 37.5.
        shortTickLength = longTickLength / 2.0f;
        mediumTickLength = longTickLength * 3.0f / 4.0f;
        tickMarkColor = attributes.getColor(R.styleable.RulerView_rv_tickMarkColor, Color.GRAY);
        tickMarkLeftPadding = attributes.getDimension(R.styleable.RulerView_rv_tickMarkLeftPadding, 20.0f);

        rectColor = attributes.getColor(R.styleable.RulerView_rv_rectColor, ColorUtils.getColor(com.elvivan.module.common.R.color.c_67B2F6));
        baseLineColor = attributes.getColor(R.styleable.RulerView_rv_baseLineColor, ColorUtils.getColor(com.elvivan.module.common.R.color.c_3799FF));
        baseLineWidth = attributes.getDimension(R.styleable.RulerView_rv_baseLineWidth, 2.0f);
        int thumbId = attributes.getResourceId(R.styleable.RulerView_rv_baseLineThumb, R.mipmap.rv_ic_thumb);
        thumbWidth = (int) attributes.getDimension(R.styleable.RulerView_rv_baseLineThumb_width, 48);
        thumbHeight = (int) attributes.getDimension(R.styleable.RulerView_rv_baseLineThumb_height, 48);

        // The image is decoded and then scaled to the thumb size, so drawThumb's centring math
        // matches the drawn bitmap.
        thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbId);
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, thumbWidth, thumbHeight, false);
        pixelsPerUnit = RulerMetrics.mmToPx(1);
    }

    private void initPaints() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(antiAlias);
        textPaint.setTextSize(numberSize);
        textPaint.setColor(numberColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(antiAlias);
        tickPaint.setColor(tickMarkColor);
        tickPaint.setStrokeWidth(tickMarkWidth);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(antiAlias);
        rectPaint.setColor(rectColor);

        baseLinePaint = new Paint();
        baseLinePaint.setAntiAlias(antiAlias);
        baseLinePaint.setColor(baseLineColor);
        baseLinePaint.setStrokeWidth(baseLineWidth);
    }

    private void initView(AttributeSet attrs) {
        initAttributes(attrs);
        initPaints();
    }

    /**
     * Rebuilds from scratch on each size change. Positions start at the left padding and step by
     * one millimetre while still left of width, so a 2000 px view with padding 20 and 15.85 px per
     * mm gets 125 ticks.
     */
    private void initTickPositions(int width) {
        if (tickPositions.size() > 0) {
            tickPositions.clear();
        }
        float tickMarkMinGap = pixelsPerUnit;
        float posX = tickMarkLeftPadding;
        while (posX < width) {
            tickPositions.add(posX);
            posX += tickMarkMinGap;
        }
    }

    /**
     * 设置数值变化监听
     */
    public void setmOnChangeValueListener(OnChangeValueListener listener) {
        this.listener = listener;
    }

    private OnChangeValueListener listener;

    /**
     * Sets the offset directly, without moveBy's clamping. It returns early when the offset is
     * unchanged, so resetting an already zero ruler fires no listener call.
     */
    public void setValue(int offset) {
        if (this.offset == offset){
            return;
        }
        this.offset = offset;//改变偏移量
        if (listener != null)
            listener.onValueChanged(offset * 1f / pixelsPerUnit / 10);//更新ui
        invalidate();//重绘
    }

    public float getValue() {
        // Unlike the listener value, this is in millimetres, without the division by 10. It also
        // refreshes the value field.
        value = offset * 1f / pixelsPerUnit;
        return value;
    }

    /**
     * Adds a signed pixel delta, then clamps to 0 at the left and to viewWidth minus the left
     * padding at the right; with width 2000 and padding 20, offset 1990 becomes 1980. Zero deltas
     * are skipped, so sub-pixel moves neither notify nor redraw.
     */
    public void moveBy(int offset) {
        if (offset == 0) {
            return;
        }
        this.offset += offset;
        if (this.offset < 0) {
            this.offset = 0;
        }
        if (this.offset > viewWidth - tickMarkLeftPadding) {
            this.offset = viewWidth - (int) tickMarkLeftPadding;
        }
        if (listener != null)
            listener.onValueChanged(this.offset * 1f / pixelsPerUnit / 10);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
        drawSelectedArea(canvas);
        drawThumb(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact size, the view falls back to the full screen size, capped by any
        // AT_MOST limit.
        int measHeight = ScreenUtils.getScreenHeight();
        int measWidth = ScreenUtils.getScreenWidth();
        int width = RulerMetrics.measureSize(widthMeasureSpec, measWidth);
        int height = RulerMetrics.measureSize(heightMeasureSpec, measHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is saved for drawing and for moveBy's right-hand clamp.
        viewHeight = h;
        viewWidth = w;
        initTickPositions(w);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                // Anchors the drag at the press point. The offset itself is kept, so the thumb
                // moves on from where it was.
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                // The drag is relative to the previous event, so touching anywhere does not jump
                // the thumb. The delta is truncated to whole pixels and lastTouchX advances only by
                // the pixels used, so fractions under one pixel carry over to later events.
                float delta = touchX - lastTouchX;
                int pixelDelta = (int) delta;
                lastTouchX += pixelDelta;
                moveBy(pixelDelta);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnChangeValueListener {
        void onValueChanged(float value);
    }

}
