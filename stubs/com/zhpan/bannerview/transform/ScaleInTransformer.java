// Stand-in for com.zhpan.bannerview.transform.ScaleInTransformer (zhpanvip/BannerViewPager, JitPack
// only): pages beside the current one shrink towards minScale.
package com.zhpan.bannerview.transform;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private final float mMinScale;

    public ScaleInTransformer() { this(0.85f); }

    public ScaleInTransformer(float minScale) { mMinScale = minScale; }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() / 2f);
        float abs = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - mMinScale) * abs;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
