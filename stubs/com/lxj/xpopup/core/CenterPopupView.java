// Stand-in for com.lxj.xpopup.core.CenterPopupView (li-xiaojun/XPopup, JitPack only): content centred.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) { super(context); }

    @Override
    protected int getMaxWidth() { return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f); }

    @Override
    protected void placeContent(View content) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        applySize(content, 0);
    }
}
