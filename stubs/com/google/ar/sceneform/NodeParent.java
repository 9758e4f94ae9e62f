// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): no 3D renderer here; the node tree
// and its positions are kept as plain data.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Something that holds child nodes: the scene or a node. */
public abstract class NodeParent {
    final List<Node> children = new ArrayList<>();

    public List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public void addChild(Node child) {
        child.setParent(this);
    }

    public void removeChild(Node child) {
        if (children.contains(child)) {
            child.setParent(null);
        }
    }
}
