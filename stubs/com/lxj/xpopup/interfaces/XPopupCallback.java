// Stand-in for com.lxj.xpopup.interfaces.XPopupCallback (li-xiaojun/XPopup, JitPack only).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** @return true when the back press was handled and the popup must stay. */
    boolean onBackPressed(BasePopupView popupView);
}
