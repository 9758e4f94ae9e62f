// Stand-in for com.noober.background.drawable.DrawableCreator (JavaNoober/BackgroundLibrary, JitPack
// only): builds a rounded solid/gradient GradientDrawable, or a selected/unselected StateListDrawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {
    public static class Builder {
        private Integer solidColor;
        private int[] gradientColors;
        private int gradientAngle;
        private float cornersRadius;
        private float[] corners;
        private Drawable selectedDrawable;
        private Drawable unSelectedDrawable;

        public Builder setSolidColor(int color) { solidColor = color; return this; }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[] {startColor, endColor};
            return this;
        }

        public Builder setGradientAngle(int angle) { gradientAngle = angle; return this; }

        public Builder setCornersRadius(float radius) { cornersRadius = radius; return this; }

        /** Corners bottom-left, bottom-right, top-left, top-right. */
        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            corners = new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setSelectedDrawable(Drawable drawable) { selectedDrawable = drawable; return this; }

        public Builder setUnSelectedDrawable(Drawable drawable) { unSelectedDrawable = drawable; return this; }

        public Drawable build() {
            if (selectedDrawable != null || unSelectedDrawable != null) {
                StateListDrawable states = new StateListDrawable();
                if (selectedDrawable != null) states.addState(new int[] {android.R.attr.state_selected}, selectedDrawable);
                if (unSelectedDrawable != null) states.addState(new int[] {-android.R.attr.state_selected}, unSelectedDrawable);
                return states;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                drawable.setColors(gradientColors);
                drawable.setOrientation(orientation(gradientAngle));
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (corners != null) drawable.setCornerRadii(corners); else drawable.setCornerRadius(cornersRadius);
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45: return GradientDrawable.Orientation.BL_TR;
                case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135: return GradientDrawable.Orientation.BR_TL;
                case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225: return GradientDrawable.Orientation.TR_BL;
                case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
