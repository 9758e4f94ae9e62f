/*
 * Draws a row of item names around the selected one and turns taps and swipes into selection
 * changes. onDraw places item i at center + (i - selectedIndex) * itemWidth, and onTouchEvent maps
 * a touch back to an index with the same spacing. select() is the touch path and notifies the
 * listener, while selectIndex() changes the selection without telling it. Text size is 14 dp and
 * the item spacing 80 dp, both scaled by density.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvivan.module.common.bean.CommonItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal mode picker under the camera preview: the selected item sits in the middle, its
 * neighbours to each side; tapping an item (or swiping) selects it and tells the listener.
 */
public class WheelView extends View {

    public interface OnWheelItemSelectedListener {
        void onWheelItemSelected(WheelView wheelView, int position);

        void onWheelItemChanged(WheelView wheelView, int position);
    }

    /**
     * setItems copies into this list, but getItems returns it live, so outside changes appear on
     * the next redraw.
     */
    private final List<CommonItemBean> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private float itemWidth;
    private float downX;
    private OnWheelItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemWidth = 80 * density;
    }

    public void setItems(List<CommonItemBean> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // An index past the new end is clamped to the last item, or to 0 for an empty list. For
        // example, index 4 with three new items becomes 2.
        if (selectedIndex >= items.size()) {
            selectedIndex = Math.max(0, items.size() - 1);
        }
        invalidate();
    }

    public List<CommonItemBean> getItems() {
        return items;
    }

    /** Moves the selection without telling the listener; out-of-range indexes are ignored. */
    public void selectIndex(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        // An unchanged or out-of-range index returns with no callback. Otherwise both callbacks
        // fire, "changed" before "selected".
        if (index < 0 || index >= items.size() || index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        invalidate();
        if (listener != null) {
            listener.onWheelItemChanged(this, index);
            listener.onWheelItemSelected(this, index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A drag longer than half an item moves exactly one step, whatever its length; a
                // leftward drag (dx < 0) selects the next item. With itemWidth 240 px, a -150 px
                // drag selects the next one.
                if (Math.abs(dx) > itemWidth / 2) {
                    select(selectedIndex + (dx < 0 ? 1 : -1));
                } else {
                    float center = getWidth() / 2f;
                    // A tap is measured from the center in whole items. With itemWidth 240, a tap
                    // 300 px right gives round(1.25) = 1, the next item, while 100 px gives 0, no
                    // change.
                    int offset = Math.round((event.getX() - center) / itemWidth);
                    select(selectedIndex + offset);
                }
                // The click is reported on every release, even when the selection did not change.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getWidth() / 2f;
        // ascent is negative, so this centres the text height vertically. With ascent -40 and
        // descent 10, the baseline sits 15 px below the middle.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(i == selectedIndex ? Color.WHITE : Color.argb(150, 255, 255, 255));
            paint.setFakeBoldText(i == selectedIndex);
            // Items past the edges are drawn off-canvas and clipped instead of being skipped.
            canvas.drawText(items.get(i).getName(), center + (i - selectedIndex) * itemWidth, baseline, paint);
        }
    }
}
