/*
 * Scales ViewPager2 pages by their offset from the centre. The centred page is full size and a
 * page one width away shrinks to minScale. The pivot slides toward the edge facing the centre, so
 * shrunken neighbours stay close to it.
 */
package com.elvivan.implement_module_scanner.utils.scan;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    public static final float DEFAULT_MIN_SCALE = 0.5f;
    public static final float DEFAULT_MAX_SCALE = 0.85f;
    public final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(pageWidth / 2f);

        if (position < -1) { // [-Infinity,-1)
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // Scale grows linearly from minScale at -1 to 1 at 0. With minScale 0.5 and
                // position -0.5, this gives 0.5*0.5+0.5=0.75, and the pivot sits at 0.75 of the
                // width.
                float scaleFactor = (1 + position) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (0.5f + 0.5f * (-position)));
            } else {
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Mirror of the left side: at position 1 the pivot reaches the left edge, which
                // faces the centre page.
                page.setPivotX(pageWidth * (0.5f * (1 - position)));
            }
        } else { // (1,+Infinity]
            page.setPivotX(0f);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
