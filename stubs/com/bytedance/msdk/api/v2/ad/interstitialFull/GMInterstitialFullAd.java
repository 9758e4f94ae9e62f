// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.NoAd;

public class GMInterstitialFullAd {
    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    /** Every load answers that there is no ad. */
    public void loadAd(Object adSlot, GMInterstitialFullAdLoadCallback callback) {
        if (callback != null) {
            NoAd.post(() -> callback.onInterstitialFullLoadFail(AdError.noAd()));
        }
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(Activity activity) {
    }

    public void destroy() {
    }
}
