/*
 * One static call sizes a bitmap from the view and draws the view into it through a Canvas.
 */
package com.elvivan.module.measure.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Renders a laid-out view into a bitmap of its size.
 */
public final class ViewBitmapUtils {
    private ViewBitmapUtils() {
    }

    public static Bitmap createBitmap(View view) {
        // Sizes are raised to at least 1 because Bitmap.createBitmap rejects zero; a view not yet
        // laid out yields a blank 1 by 1 bitmap.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
