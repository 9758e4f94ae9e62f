// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

import java.nio.ByteBuffer;

public abstract class ARLightEstimate {
    public enum State {
        NOT_VALID, VALID
    }

    public enum LightShadowType {
        NONE, HARD, SOFT
    }

    public abstract State getState();

    public abstract float getPixelIntensity();

    public abstract float getPrimaryLightIntensity();

    public abstract float[] getPrimaryLightDirection();

    public abstract float[] getPrimaryLightColor();

    public abstract LightShadowType getLightShadowType();

    public abstract float getShadowStrength();

    public abstract float[] getSphericalHarmonicCoefficients();

    public abstract ByteBuffer acquireEnvironmentTexture();
}
