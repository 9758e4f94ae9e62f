// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

public class ARWorldTrackingConfig extends ARConfigBase {
    public static final int SEMANTIC_NONE = 0;
    public static final int SEMANTIC_PLANE = 1;
    public static final int SEMANTIC_TARGET = 2;

    public ARWorldTrackingConfig(ARSession session) {
    }
}
