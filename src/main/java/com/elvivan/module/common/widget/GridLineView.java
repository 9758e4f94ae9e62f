/*
 * Draws a rule-of-thirds grid. For i = 1 and 2 it draws one vertical and one horizontal line at
 * i/3 of the width and height. The paint is set once: semi-transparent white, with a stroke one
 * density unit wide.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Camera preview overlay: two vertical and two horizontal lines splitting the view into thirds.
 */
public class GridLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridLineView(Context context) {
        this(context, null);
    }

    public GridLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.argb(160, 255, 255, 255));
        // The stroke is never thinner than 1 px; at density 0.75 it stays 1.
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        for (int i = 1; i < 3; i++) {
            // Dividing by 3f keeps fractions. A width of 1000 puts the lines at 333.33 and 666.67.
            float x = w * i / 3f;
            float y = h * i / 3f;
            canvas.drawLine(x, 0, x, h, paint);
            canvas.drawLine(0, y, w, y, paint);
        }
    }
}
