// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): no 3D renderer here; the node tree
// and its positions are kept as plain data.
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

/** Named material parameters; nothing draws them here. */
public class Material {
    private final Map<String, Object> params = new HashMap<>();

    public void setFloat3(String name, Color color) {
        params.put(name, new Color(color.r, color.g, color.b));
    }

    public void setFloat(String name, float value) {
        params.put(name, value);
    }

    public Object getParameter(String name) {
        return params.get(name);
    }

    public Material makeCopy() {
        Material m = new Material();
        m.params.putAll(params);
        return m;
    }
}
