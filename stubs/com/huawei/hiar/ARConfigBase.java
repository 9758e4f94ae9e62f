// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

public abstract class ARConfigBase {
    public static final int LIGHT_MODE_NONE = 0;
    public static final int LIGHT_MODE_AMBIENT_INTENSITY = 1;
    public static final int LIGHT_MODE_ENVIRONMENT_LIGHTING = 2;
    public static final int LIGHT_MODE_ENVIRONMENT_TEXTURE = 4;
    public static final int LIGHT_MODE_ALL = 0xffff;

    public enum FocusMode {
        AUTO_FOCUS, FIXED_FOCUS
    }

    private FocusMode focusMode = FocusMode.FIXED_FOCUS;
    private int lightingMode = LIGHT_MODE_AMBIENT_INTENSITY;
    private int semanticMode;

    public void setFocusMode(FocusMode focusMode) {
        this.focusMode = focusMode;
    }

    public FocusMode getFocusMode() {
        return focusMode;
    }

    public void setLightingMode(int lightingMode) {
        this.lightingMode = lightingMode;
    }

    public int getLightingMode() {
        return lightingMode;
    }

    public void setSemanticMode(int semanticMode) {
        this.semanticMode = semanticMode;
    }

    public int getSemanticMode() {
        return semanticMode;
    }
}
