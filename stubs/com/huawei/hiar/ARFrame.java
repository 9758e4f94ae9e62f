// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.util.List;

public abstract class ARFrame {
    public abstract ARCamera getCamera();

    public abstract ARLightEstimate getLightEstimate();

    public abstract ARPointCloud acquirePointCloud();

    public abstract List<ARHitResult> hitTest(float x, float y);

    public abstract List<ARHitResult> hitTest(MotionEvent event);

    public abstract long getTimestampNs();

    public abstract boolean hasDisplayGeometryChanged();

    public abstract void transformDisplayUvCoords(FloatBuffer uvCoords, FloatBuffer outUvCoords);
}
