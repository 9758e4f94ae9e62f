// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.api.v2.ad.draw;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.NoAd;

public class GMUnifiedDrawAd {
    public GMUnifiedDrawAd(Context context, String adUnitId) {
    }

    /** Every load answers that there is no ad. */
    public void loadAd(Object adSlot, GMDrawAdLoadCallback callback) {
        if (callback != null) {
            NoAd.post(() -> callback.onAdLoadFail(AdError.noAd()));
        }
    }

    public void destroy() {
    }
}
