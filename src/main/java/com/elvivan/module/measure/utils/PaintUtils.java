package com.elvivan.module.measure.utils;

import android.graphics.Paint;

/**
 * Text measuring helpers.
 */
public final class PaintUtils {
    private PaintUtils() {
    }

    /** Height of one line of text drawn with the paint (descent minus ascent). */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
