package com.elvivan.module.measure.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmaps for the area tool's magnifier.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * The magnifier lens: the square crop under the finger drawn as a circle with a white rim and a
     * cross at its centre marking the touch point.
     */
    public static Bitmap createMagnifierBitmap(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        float radius = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(radius, radius, radius, paint);
        Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
        rim.setStyle(Paint.Style.STROKE);
        rim.setColor(Color.WHITE);
        rim.setStrokeWidth(Math.max(2f, size / 60f));
        canvas.drawCircle(radius, radius, radius - rim.getStrokeWidth() / 2f, rim);
        float cross = size / 10f;
        canvas.drawLine(radius - cross, radius, radius + cross, radius, rim);
        canvas.drawLine(radius, radius - cross, radius, radius + cross, rim);
        return out;
    }
}
