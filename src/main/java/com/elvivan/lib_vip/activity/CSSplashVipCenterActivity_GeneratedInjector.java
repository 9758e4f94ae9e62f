package com.elvivan.lib_vip.activity;

/** Entry point for injecting CSSplashVipCenterActivity (its presenter), on the activity component. */
public interface CSSplashVipCenterActivity_GeneratedInjector {
    void injectCSSplashVipCenterActivity(CSSplashVipCenterActivity activity);
}
