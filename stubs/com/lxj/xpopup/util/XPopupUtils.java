// Stand-in for com.lxj.xpopup.util.XPopupUtils (li-xiaojun/XPopup, JitPack only).
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {
    private XPopupUtils() {}

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getAppWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }

    public static int getAppHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }
}
