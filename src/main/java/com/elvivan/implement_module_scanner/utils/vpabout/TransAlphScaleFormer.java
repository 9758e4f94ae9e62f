/*
 * Scales and fades ViewPager2 pages by their offset from the centred page. Pages more than one
 * page away stay at MIN_SCALE and MIN_ALPHA.
 */
package com.elvivan.implement_module_scanner.utils.vpabout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class TransAlphScaleFormer implements ViewPager2.PageTransformer {

    public static float MIN_SCALE = 0.8f;
    public static float MIN_ALPHA = 0.5f;
    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // Both branches below give 1 - 0.2·|position|, which reaches 0.8 at ±1. scale only
            // drives the alpha, and it hits its 0.8 floor at |position| 0.2: position 0.1 gives
            // alpha 0.75 and page scale 0.98.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            if (position < 0) {
                float scaleX = 1 + 0.2f * position;
                page.setScaleX(scaleX);
                page.setScaleY(scaleX);
            } else {
                float scaleX = 1 - 0.2f * position;
                page.setScaleX(scaleX);
                page.setScaleY(scaleX);
            }
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
