// Stand-in for com.binioter.guideview.Guide (binioter/GuideView, not on Maven Central): a dimmed
// full-window overlay with the target area cut out and the components placed by it; a tap dismisses.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class Guide {
    final List<Component> components = new ArrayList<>();
    View targetView;
    int alpha = 255;
    int corner;
    int padding;
    GuideBuilder.OnVisibilityChangedListener listener;
    private Overlay overlay;

    public void show(Activity activity) {
        if (overlay != null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay = new Overlay(activity);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(activity);
        RectF target = overlay.targetRect();
        int[] at = new int[2];
        content.getLocationInWindow(at);
        target.offset(-at[0], -at[1]);
        float dp = activity.getResources().getDisplayMetrics().density;
        for (Component c : components) {
            View v = c.getView(inflater);
            if (v == null) continue;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // As the library places it: beside the target on the anchor's side (over it for ANCHOR_OVER),
            // lined up with the target's start, centre or end, then moved by the offsets in dp.
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight(), anchor = c.getAnchor(), fit = c.getFitPosition();
            boolean side = anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT;
            float along = fit == Component.FIT_START ? 0 : fit == Component.FIT_END ? 1 : 0.5f;
            float x = anchor == Component.ANCHOR_LEFT ? target.left - w : anchor == Component.ANCHOR_RIGHT ? target.right
                    : anchor == Component.ANCHOR_OVER ? target.centerX() - w / 2f : target.left + (target.width() - w) * along;
            float y = anchor == Component.ANCHOR_TOP ? target.top - h : anchor == Component.ANCHOR_BOTTOM ? target.bottom
                    : side ? target.top + (target.height() - h) * along : target.centerY() - h / 2f;
            lp.leftMargin = Math.max(0, (int) (x + c.getXOffset() * dp));
            lp.topMargin = Math.max(0, (int) (y + c.getYOffset() * dp));
            overlay.addView(v, lp);
        }
        if (listener != null) listener.onShown();
    }

    public void dismiss() {
        if (overlay == null) return;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
        if (listener != null) listener.onDismiss();
    }

    private class Overlay extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Any tap on the overlay dismisses it, and this stub has no setting to stop that,
            // whereas the library's GuideBuilder lets automatic dismissal be turned off.
            setClickable(true);
            setOnClickListener(v -> dismiss());
        }

        RectF targetRect() {
            RectF r = new RectF();
            if (targetView == null) return r;
            int[] t = new int[2];
            int[] o = new int[2];
            targetView.getLocationInWindow(t);
            ((View) targetView.getRootView()).getLocationInWindow(o);
            r.set(t[0] - padding, t[1] - padding, t[0] + targetView.getWidth() + padding, t[1] + targetView.getHeight() + padding);
            return r;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            if (targetView != null) {
                RectF r = targetRect();
                int[] me = new int[2];
                getLocationInWindow(me);
                r.offset(-me[0], -me[1]);
                // Only a rounded rectangle is cut around the target in this stub, whereas the
                // library can also cut a circle.
                canvas.drawRoundRect(r, corner, corner, clear);
            }
        }
    }
}
