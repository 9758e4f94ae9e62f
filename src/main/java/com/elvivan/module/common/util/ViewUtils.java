/*
 * Small view helpers: one builds a GradientDrawable from an optional fill, corner radius and
 * stroke, the other detaches a view from its parent.
 */
package com.elvivan.module.common.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public class ViewUtils {
    public static Drawable createRoundedBackground(int strokeWidth, int strokeColor, int radius, int color) {
        GradientDrawable background = new GradientDrawable();
        // -1 means no fill, so opaque white (0xFFFFFFFF, also -1 as an int) cannot be set; a
        // radius or stroke width of zero or less likewise skips that setting.
        if (color != -1) {
            background.setColor(color);
        }
        if (radius > 0) {
            background.setCornerRadius(radius);
        }

        if (strokeWidth > 0) {
            background.setStroke(strokeWidth, strokeColor);
        }
        return background;
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only FrameLayout and LinearLayoutCompat parents are handled; a view with no parent or
        // another parent type stays attached.
        if (parent instanceof FrameLayout) {
            final FrameLayout adContainer = (FrameLayout) parent;
            adContainer.removeView(view);
        } else if (parent instanceof LinearLayoutCompat) {
            final LinearLayoutCompat adContainer = (LinearLayoutCompat) parent;
            adContainer.removeView(view);
        }
    }
}
