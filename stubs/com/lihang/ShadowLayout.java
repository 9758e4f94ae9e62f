// Stand-in for com.lihang.ShadowLayout (lihangleo2/ShadowLayout, JitPack only): a FrameLayout that
// draws its children over a plain rounded card (elevation gives the shadow).
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) { this(context, null); }

    public ShadowLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getElevation() == 0f) setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
