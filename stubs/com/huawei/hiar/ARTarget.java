// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

public abstract class ARTarget implements ARTrackable {
    public enum TargetShapeType {
        TARGET_SHAPE_INVALID, TARGET_SHAPE_CIRCLE, TARGET_SHAPE_RECT, TARGET_SHAPE_BOX
    }

    public abstract TargetShapeType getShapeType();

    public abstract ARPose getCenterPose();

    /** Half extents along x, y and z. */
    public abstract float[] getAxisAlignBoundingBox();

    public abstract float getRadius();
}
