// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): no 3D renderer here; the node tree
// and its positions are kept as plain data.
package com.google.ar.sceneform;

import android.view.View;

/** The node tree shown in an ArSceneView. */
public class Scene extends NodeParent {
    private final View view;
    private final Camera camera;

    public Scene(View view) {
        this.view = view;
        this.camera = new Camera(this);
    }

    public Camera getCamera() {
        return camera;
    }

    public View getView() {
        return view;
    }

    int getWidth() {
        return view == null ? 0 : view.getWidth();
    }

    int getHeight() {
        return view == null ? 0 : view.getHeight();
    }
}
