// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): no 3D renderer here; the node tree
// and its positions are kept as plain data.
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }

    public boolean isShadowReceiver() {
        return shadowReceiver;
    }
}
