// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.NoAd;

public class GMUnifiedNativeAd {
    public GMUnifiedNativeAd(Context context, String adUnitId) {
    }

    /** Every load answers that there is no ad. */
    public void loadAd(Object adSlot, GMNativeAdLoadCallback callback) {
        if (callback != null) {
            NoAd.post(() -> callback.onAdLoadedFail(AdError.noAd()));
        }
    }

    public void destroy() {
    }
}
