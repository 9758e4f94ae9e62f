// Stand-in for com.lxj.xpopup.interfaces.OnImageViewerLongPressListener (li-xiaojun/XPopup, JitPack only).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
