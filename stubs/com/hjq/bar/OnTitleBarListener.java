// Stand-in for com.hjq.bar.OnTitleBarListener (getActivity/TitleBar, JitPack only).
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
