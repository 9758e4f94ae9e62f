// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.NoAd;

public class GMRewardAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
    }

    /** Every load answers that there is no ad. */
    public void loadAd(Object adSlot, GMRewardedAdLoadCallback callback) {
        if (callback != null) {
            NoAd.post(() -> callback.onRewardVideoLoadFail(AdError.noAd()));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showRewardAd(Activity activity) {
    }

    public void destroy() {
        listener = null;
    }
}
