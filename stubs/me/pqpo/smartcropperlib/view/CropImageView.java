// Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib.view, JitPack only): an ImageView that shows
// four crop corners (in bitmap pixels) over the picture and lets the user drag them.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws the four crop corners, kept in bitmap pixels, as an outline with round handles, and lets
 * one corner at a time be dragged inside the picture's bounds; unlike SmartCropper's own view it
 * shows no magnifier, guide lines or mask around the crop area.
 */
public class CropImageView extends AppCompatImageView {
    private Point[] cropPoints;
    private int dragIndex = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix inverse = new Matrix();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.parseColor("#00A0E9"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointPaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (cropPoints == null) {
            setFullImgCrop();
        }
    }

    public void setCropPoints(Point[] points) {
        if (points == null || points.length != 4) {
            setFullImgCrop();
            return;
        }
        cropPoints = new Point[4];
        for (int i = 0; i < 4; i++) {
            cropPoints[i] = points[i] == null ? null : new Point(points[i]);
        }
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    /** Crop corners at the corners of the whole picture. */
    public void setFullImgCrop() {
        Drawable d = getDrawable();
        if (d == null) {
            cropPoints = null;
            return;
        }
        int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        cropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null || getDrawable() == null) {
            return;
        }
        float[] pts = viewPoints();
        if (pts == null) {
            return;
        }
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i < 8; i += 2) {
            path.lineTo(pts[i], pts[i + 1]);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        float r = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 8; i += 2) {
            canvas.drawCircle(pts[i], pts[i + 1], r, pointPaint);
            canvas.drawCircle(pts[i], pts[i + 1], r, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropPoints == null || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragIndex = nearest(event.getX(), event.getY());
                return dragIndex >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0 && getImageMatrix().invert(inverse)) {
                    float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    inverse.mapPoints(p);
                    Drawable d = getDrawable();
                    int x = Math.round(Math.max(0, Math.min(d.getIntrinsicWidth(), p[0])));
                    int y = Math.round(Math.max(0, Math.min(d.getIntrinsicHeight(), p[1])));
                    cropPoints[dragIndex] = new Point(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearest(float x, float y) {
        float[] pts = viewPoints();
        if (pts == null) {
            return -1;
        }
        float limit = 32 * getResources().getDisplayMetrics().density;
        int best = -1;
        float bestDist = limit;
        for (int i = 0; i < 4; i++) {
            float d = (float) Math.hypot(pts[i * 2] - x, pts[i * 2 + 1] - y);
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best;
    }

    /** The corners in view coordinates, or null while any corner is unset. */
    private float[] viewPoints() {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            if (cropPoints[i] == null) {
                return null;
            }
            pts[i * 2] = cropPoints[i].x;
            pts[i * 2 + 1] = cropPoints[i].y;
        }
        getImageMatrix().mapPoints(pts);
        for (int i = 0; i < 8; i += 2) {
            pts[i] += getPaddingLeft();
            pts[i + 1] += getPaddingTop();
        }
        return pts;
    }
}
