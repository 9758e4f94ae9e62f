// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

import java.nio.FloatBuffer;

public abstract class ARPointCloud {
    public abstract FloatBuffer getPoints();

    public abstract long getTimestampNs();

    public abstract void release();
}
