// Stand-in for the Intsig scanner SDK's log helper (com.intsig.scanner.utils.LogUtils): writes to android.util.Log.
package com.intsig.scanner.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ScannerSDK";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
