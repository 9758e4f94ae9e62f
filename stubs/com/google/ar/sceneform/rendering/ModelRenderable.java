// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): no 3D renderer here; the node tree
// and its positions are kept as plain data.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

/** A simple shape (sphere or box) with its material. */
public class ModelRenderable extends Renderable {
    private final String shape;
    private final Vector3 size;
    private final Vector3 center;
    private Material material;

    ModelRenderable(String shape, Vector3 size, Vector3 center, Material material) {
        this.shape = shape;
        this.size = size;
        this.center = center;
        this.material = material;
    }

    public String getShape() {
        return shape;
    }

    public Vector3 getSize() {
        return new Vector3(size);
    }

    public Vector3 getCenter() {
        return new Vector3(center);
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }
}
