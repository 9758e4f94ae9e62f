// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

public abstract class ARPoint implements ARTrackable {
    public enum OrientationMode {
        INITIALIZED_TO_IDENTITY, ESTIMATED_SURFACE_NORMAL
    }

    public abstract OrientationMode getOrientationMode();

    public abstract ARPose getPose();
}
