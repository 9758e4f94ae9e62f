// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

import android.content.Context;

import com.huawei.hiar.exceptions.ARUnavailableServiceNotInstalledException;

import java.util.Collection;

/** Never made here (the constructor throws), so the other members are never reached. */
public class ARSession {
    public enum EnvironmentTextureUpdateMode {
        AUTO, EXTERNAL
    }

    /** The AR Engine service is not present here, so no session can be made. */
    public ARSession(Context context) {
        throw new ARUnavailableServiceNotInstalledException();
    }

    public void configure(ARConfigBase config) {
        throw new IllegalStateException("no AR Engine session");
    }

    public void resume() {
        throw new IllegalStateException("no AR Engine session");
    }

    public void pause() {
        throw new IllegalStateException("no AR Engine session");
    }

    public void stop() {
        throw new IllegalStateException("no AR Engine session");
    }

    public ARFrame update() {
        throw new IllegalStateException("no AR Engine session");
    }

    public <T extends ARTrackable> Collection<T> getAllTrackables(Class<T> type) {
        throw new IllegalStateException("no AR Engine session");
    }

    public int getSupportedSemanticMode() {
        throw new IllegalStateException("no AR Engine session");
    }

    public void setEnvironmentTextureProbe(float[] boundBox) {
        throw new IllegalStateException("no AR Engine session");
    }

    public void setEnvironmentTextureUpdateMode(EnvironmentTextureUpdateMode mode) {
        throw new IllegalStateException("no AR Engine session");
    }

    public void setCameraTextureName(int textureId) {
        throw new IllegalStateException("no AR Engine session");
    }

    public void setDisplayGeometry(int rotation, int width, int height) {
        throw new IllegalStateException("no AR Engine session");
    }
}
