// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

/** Posts a load result on the main thread, as the SDK answers its callbacks there. */
public final class NoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAd() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
