// Stand-in for com.lxj.xpopup.impl.FullScreenPopupView (li-xiaojun/XPopup, JitPack only): content
// fills the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) { super(context); }

    @Override
    protected void placeContent(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        content.setLayoutParams(lp);
    }
}
