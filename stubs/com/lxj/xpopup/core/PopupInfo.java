// Stand-in for com.lxj.xpopup.core.PopupInfo (li-xiaojun/XPopup, JitPack only): a popup's settings.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x6F000000;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
    public com.lxj.xpopup.animator.PopupAnimator customAnimator;
    public boolean isCenterHorizontal;
    public boolean isClickThrough;
    public boolean isDestroyOnDismiss;
    public boolean isRequestFocus = true;
    public boolean isLightStatusBar;
    public int offsetX;
    public int offsetY;
    public int navigationBarColor;
    public boolean isLightNavigationBar;
    public int statusBarBgColor;
    public boolean enableDrag = true;
    public Boolean autoDismiss = true;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
}
