// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

public abstract class ARCamera {
    public abstract ARPose getPose();

    public abstract ARPose getDisplayOrientedPose();

    public abstract ARTrackable.TrackingState getTrackingState();

    public abstract void getProjectionMatrix(float[] dest, int offset, float near, float far);

    public abstract void getViewMatrix(float[] dest, int offset);
}
