// Stand-in for com.lxj.xpopup.enums.PopupPosition (li-xiaojun/XPopup, JitPack only).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
