// Stand-in for SmartCropper (me.pqpo.smartcropperlib, JitPack only; its edge detection is native OpenCV):
// scan answers the whole image's corners (no edge detection), crop does a real four-point perspective crop.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public class SmartCropper {
    private SmartCropper() {
    }

    /** Corners top-left, top-right, bottom-right, bottom-left; here always the image's own corners. */
    public static Point[] scan(Bitmap bitmap) {
        if (bitmap == null) {
            return new Point[4];
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /** Maps the quadrilateral given by the four points (same order as scan) onto an upright rectangle. */
    public static Bitmap crop(Bitmap source, Point[] points) {
        if (source == null || points == null || points.length != 4) {
            return source;
        }
        for (Point p : points) {
            if (p == null) {
                return source;
            }
        }
        Point lt = points[0], rt = points[1], rb = points[2], lb = points[3];
        int width = Math.max(1, Math.round((dist(lt, rt) + dist(lb, rb)) / 2));
        int height = Math.max(1, Math.round((dist(lt, lb) + dist(rt, rb)) / 2));
        float[] src = {lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return source;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    private static float dist(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
