// Stand-in for com.lxj.xpopup.enums.PopupAnimation (li-xiaojun/XPopup, JitPack only).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, ScrollAlphaFromTop, ScrollAlphaFromBottom, TranslateFromBottom, TranslateFromTop, NoAnimation
}
