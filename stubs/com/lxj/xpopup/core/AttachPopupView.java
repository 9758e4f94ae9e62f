// Stand-in for com.lxj.xpopup.core.AttachPopupView (li-xiaojun/XPopup, JitPack only): content placed
// below (or, for PopupPosition.Top, above) the builder's atView, offset by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) { super(context); }

    @Override
    protected void placeContent(View content) { applySize(content, 0); }

    @Override
    protected void onShow() {
        super.onShow();
        post(this::attach);
    }

    private void attach() {
        View content = getContentContainer() != null ? getContentContainer() : getPopupImplView();
        if (content == null || popupInfo == null || popupInfo.atView == null) return;
        int[] at = new int[2];
        int[] me = new int[2];
        popupInfo.atView.getLocationOnScreen(at);
        getLocationOnScreen(me);
        int x = at[0] - me[0] + popupInfo.offsetX;
        if (popupInfo.isCenterHorizontal) x += (popupInfo.atView.getWidth() - content.getWidth()) / 2;
        // Unless PopupPosition.Top is set, the content always goes below atView here; XPopup's
        // attach popup also moves it above when there is no room below.
        int y = popupInfo.popupPosition == PopupPosition.Top
                ? at[1] - me[1] - content.getHeight() - popupInfo.offsetY
                : at[1] - me[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.leftMargin = Math.max(0, x);
        lp.topMargin = Math.max(0, y);
        content.setLayoutParams(lp);
    }
}
