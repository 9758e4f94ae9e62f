/*
 * Listens to HotSplashActivity's second splash ad, writing the shared fields and reporting with
 * first argument 2. Each ending calls proceedAfterSplash(false), so the screen finishes rather
 * than starting another ad.
 */
package com.elvivan.scan.entrance.activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.elvivan.module.common.util.AdEventReporter;

class SplashAdListener implements GMSplashAdListener {
    final HotSplashActivity activity;

    SplashAdListener(HotSplashActivity activity) {
        this.activity = activity;
    }

    @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
    public void onAdClicked() {
        // Marks the click each time but reports it only once per load.
        activity.adClicked = true;
        if (activity.clickReported) {
            return;
        }
        AdEventReporter.report(2, "", 2, 5, "", "");
        activity.clickReported = true;
    }

    @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
    public void onAdDismiss() {
        LogUtils.e("\u5e7f\u544a\u6d88\u5931");
        // Dismissed while away after a click: pendingDoubleAd is cleared, so onResume opens
        // MainActivity instead of repeating the second ad.
        if (activity.paused && activity.adClicked) {
            activity.pendingDoubleAd = false;
            return;
        }
        activity.proceedAfterSplash(false);
    }

    @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
    public void onAdShow() {
        LogUtils.e("\u5e7f\u544a\u5c55\u793a");
        // doubleSplashAdManager is non-null here, because this listener is attached only after
        // loadSecondSplashAd creates the manager.
        if (activity.doubleSplashAdManager.getSplashAd() != null && !activity.ecpmReported) {
            GMAdEcpmInfo showEcpm = activity.doubleSplashAdManager.getSplashAd().getShowEcpm();
            if (showEcpm != null) {
                activity.ecpmReported = true;
                AdEventReporter.report(2, showEcpm.getAdnName(), 2, 3, showEcpm.getPreEcpm(), "");
            }
        }
    }

    @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
    public void onAdShowFail(@NonNull AdError msg) {
        LogUtils.e("\u5e7f\u544a\u5c55\u793a\u5931\u8d25");
        // A failed show ends the flow the same way a skip does.
        activity.proceedAfterSplash(false);
    }

    @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
    public void onAdSkip() {
        LogUtils.e("\u5e7f\u544a\u8df3\u8fc7");
        activity.proceedAfterSplash(false);
    }
}
