// Stand-in for com.lxj.xpopup.interfaces.OnSrcViewUpdateListener (li-xiaojun/XPopup, JitPack only).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
