// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): no 3D renderer here; the node tree
// and its positions are kept as plain data.
package com.google.ar.sceneform.ux;

import android.view.View;

/** Shows or hides the "move your phone" hint. */
public class PlaneDiscoveryController {
    private final View hint;

    public PlaneDiscoveryController(View hint) {
        this.hint = hint;
    }

    public void show() {
        if (hint != null) {
            hint.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (hint != null) {
            hint.setVisibility(View.GONE);
        }
    }
}
