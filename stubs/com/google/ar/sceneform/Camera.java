// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): no 3D renderer here; the node tree
// and its positions are kept as plain data.
package com.google.ar.sceneform;

import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/** The scene's camera; with no live tracking here it stays at the origin looking forward. */
public class Camera extends Node {
    private final Scene scene;

    Camera(Scene scene) {
        this.scene = scene;
    }

    /** A ray from the camera through a screen point, with a 60 degree vertical field of view. */
    public Ray screenPointToRay(float x, float y) {
        int w = Math.max(1, scene.getWidth()), h = Math.max(1, scene.getHeight());
        float tan = (float) Math.tan(Math.toRadians(30));
        float ndcX = (2f * x / w - 1) * tan * w / h;
        float ndcY = (1 - 2f * y / h) * tan;
        Vector3 dir = Quaternion.rotateVector(getWorldRotation(), new Vector3(ndcX, ndcY, -1));
        return new Ray(getWorldPosition(), dir);
    }
}
