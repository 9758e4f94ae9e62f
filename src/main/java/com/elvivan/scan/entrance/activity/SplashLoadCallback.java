/*
 * Handles loading of HotSplashActivity's second splash ad. Success reports the elapsed load time
 * and shows the ad in the activity's container. Failure reports and finishes the screen through
 * proceedAfterSplash(false).
 */
package com.elvivan.scan.entrance.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.elvivan.module.common.util.AdEventReporter;

class SplashLoadCallback implements GMSplashAdLoadCallback {
    final HotSplashActivity activity;

    SplashLoadCallback(HotSplashActivity activity) {
        this.activity = activity;
    }

    @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
    public void onAdLoadTimeout() {
        LogUtils.e("\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
    }

    @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
    public void onSplashAdLoadFail(@NonNull AdError msg) {
        LogUtils.e(msg.toString());
        AdEventReporter.report(2, "", 2, 4, "", "");
        // Passing false means a failed second load never triggers another ad.
        activity.proceedAfterSplash(false);
    }

    @Override // com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
    public void onSplashAdLoadSuccess() {
        // Elapsed time is measured from loadStartTime, which loadSecondSplashAd sets just before
        // loadAd.
        AdEventReporter.report(2, "", 2, 2, "", AdEventReporter.elapsedSince(activity.loadStartTime));
        // With no ad object, adLayout keeps its current visibility and nothing is shown.
        if (activity.doubleSplashAdManager.getSplashAd() != null) {
            activity.getMBinding().adLayout.setVisibility(View.VISIBLE);
            activity.doubleSplashAdManager.getSplashAd().showAd(activity.getMBinding().adContainer);
        }
    }
}
