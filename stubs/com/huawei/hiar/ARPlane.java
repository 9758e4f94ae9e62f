// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

public abstract class ARPlane implements ARTrackable {
    public enum PlaneType {
        HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL_FACING, UNKNOWN_FACING
    }

    public abstract PlaneType getType();

    public abstract ARPose getCenterPose();

    public abstract float getExtentX();

    public abstract float getExtentZ();

    public abstract boolean isPoseInPolygon(ARPose pose);
}
