// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

import android.content.Context;

public class AREnginesApk {
    private AREnginesApk() {
    }

    /** The AR Engine service is not installed here. */
    public static boolean isAREngineApkReady(Context context) {
        return false;
    }
}
