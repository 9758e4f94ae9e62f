package com.elvivan.module.common.util;

import com.blankj.utilcode.util.LogUtils;

/**
 * Ad events of the splash screens, written to the log: which ad (1 first, 2 second), the network
 * that served it, the ad type, the event (1 request, 2 loaded, 3 shown, 4 failed, 5 clicked), its
 * eCPM and the load time.
 */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void report(int adIndex, String adnName, int adType, int event, String ecpm, String loadTime) {
        LogUtils.d("ad event: ad=" + adIndex + " adn=" + adnName + " type=" + adType + " event=" + event
                + " ecpm=" + ecpm + " loadTime=" + loadTime);
    }

    /** Milliseconds since startTime (System.currentTimeMillis()), as text. */
    public static String elapsedSince(long startTime) {
        return String.valueOf(System.currentTimeMillis() - startTime);
    }
}
