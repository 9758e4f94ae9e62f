/*
 * An arm at degree d ends at the centre plus r·cos d across and minus r·sin d down, because screen
 * y grows downward. Touches are turned into a degree with the same mapping. On press the nearer
 * arm is picked, and it follows the finger until release. Each change redraws the view and reports
 * the new angle to the listener.
 */
package com.elvivan.module.measure.protractor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A half-circle protractor drawn over the camera preview. Its centre sits at the middle of the
 * bottom edge; two arms start at 0 and 180 degrees and are dragged by touch. The angle between the
 * arms (0 to 180 degrees) is reported to the listener. While locked the arms do not move.
 */
public class ProtractorView extends View {

    public interface OnAngleChangeListener {
        void onAngleChanged(float angle);
    }

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint armPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /** Arm directions in degrees, 0 pointing right and 180 pointing left. */
    private float firstArm = 0f;
    private float secondArm = 180f;
    private boolean locked;
    /**
     * Index of the arm being dragged: 0 for firstArm, 1 for secondArm, -1 when no drag is active.
     */
    private int draggedArm = -1;
    private OnAngleChangeListener listener;

    public ProtractorView(Context context) {
        this(context, null);
    }

    public ProtractorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtractorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        scalePaint.setColor(Color.WHITE);
        scalePaint.setStyle(Paint.Style.STROKE);
        scalePaint.setStrokeWidth(density);
        armPaint.setColor(0xFF3799FF);
        armPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.listener = listener;
    }

    /** The angle between the two arms, 0 to 180 degrees. */
    public float getAngle() {
        // The arms can cross, so the absolute difference is taken; arms at 150 and 40 give 110.
        return Math.abs(secondArm - firstArm);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Clearing the dragged arm stops any drag that was in progress when the lock changed.
        draggedArm = -1;
    }

    /** Puts the arms back at 0 and 180 degrees. */
    public void reset() {
        firstArm = 0f;
        secondArm = 180f;
        invalidate();
        notifyAngle();
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        // The centre sits on the bottom edge, inside the bottom padding, so only the upper
        // half-circle is visible.
        return getHeight() - getPaddingBottom();
    }

    private float radius() {
        // The radius must fit both half the width and the full height, less a 24 dp margin, and
        // never goes below zero. A 1080 by 800 pixel view at density 3 gives min(540, 800) − 72 =
        // 468.
        return Math.max(0f, Math.min(getWidth() / 2f, getHeight()) - 24 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        // Canvas angles run clockwise from 3 o'clock, so starting at 180 and sweeping 180 draws
        // the upper half.
        canvas.drawArc(arcRect, 180, 180, false, scalePaint);
        for (int degree = 0; degree <= 180; degree++) {
            double rad = Math.toRadians(degree);
            // Ticks are 8% of the radius every 10 degrees, 5% every 5 degrees and 3% otherwise;
            // labels every 30 degrees sit at 84% of the radius.
            float tick = degree % 10 == 0 ? r * 0.08f : (degree % 5 == 0 ? r * 0.05f : r * 0.03f);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            canvas.drawLine(cx + r * cos, cy - r * sin, cx + (r - tick) * cos, cy - (r - tick) * sin, scalePaint);
            if (degree % 30 == 0) {
                float tr = r - r * 0.16f;
                canvas.drawText(String.valueOf(degree), cx + tr * cos, cy - tr * sin, textPaint);
            }
        }
        drawArm(canvas, cx, cy, r, firstArm);
        drawArm(canvas, cx, cy, r, secondArm);
    }

    private void drawArm(Canvas canvas, float cx, float cy, float r, float degree) {
        double rad = Math.toRadians(degree);
        canvas.drawLine(cx, cy, cx + r * (float) Math.cos(rad), cy - r * (float) Math.sin(rad), armPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false while locked leaves the touch unconsumed, so no later events of that
            // gesture arrive here.
            return false;
        }
        // The y difference is flipped to match the drawing: a touch 100 px left of and 100 px
        // above the centre gives atan2(100, −100) = 135 degrees. Any touch below the centre gives
        // a negative angle that the clamp turns into 0, even on the left side.
        float degree = (float) Math.toDegrees(Math.atan2(centerY() - event.getY(), event.getX() - centerX()));
        degree = Math.max(0f, Math.min(180f, degree));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer arm is chosen; on a tie the first arm wins.
                draggedArm = Math.abs(degree - firstArm) <= Math.abs(degree - secondArm) ? 0 : 1;
                moveArm(degree);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveArm(degree);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedArm = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveArm(float degree) {
        if (draggedArm == 0) {
            firstArm = degree;
        } else if (draggedArm == 1) {
            secondArm = degree;
        }
        invalidate();
        notifyAngle();
    }

    private void notifyAngle() {
        if (listener != null) {
            listener.onAngleChanged(getAngle());
        }
    }
}
