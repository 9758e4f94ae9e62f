// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): no 3D renderer here; the node tree
// and its positions are kept as plain data.
package com.google.ar.sceneform;

import android.content.Context;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

/** The AR camera view; no ARCore session runs here, so there is never a frame. */
public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene(this);
    private Session session;

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }

    public Session getSession() {
        return session;
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Frame getArFrame() {
        return null;
    }

    public void pause() {
    }

    public void destroy() {
    }
}
