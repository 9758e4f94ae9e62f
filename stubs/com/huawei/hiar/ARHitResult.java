// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

public abstract class ARHitResult {
    public abstract ARPose getHitPose();

    public abstract ARTrackable getTrackable();

    public abstract ARAnchor createAnchor();

    public abstract float getDistance();
}
