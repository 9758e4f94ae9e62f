package node;

import com.google.ar.sceneform.Node;

/**
 * An empty scene node that carries a measurement label (a view renderable) at a point of the AR
 * scene.
 */
public class LabelNode extends Node {

    public LabelNode() {
        setName("label");
    }
}
