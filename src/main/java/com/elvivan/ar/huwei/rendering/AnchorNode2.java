package com.elvivan.ar.huwei.rendering;

import com.huawei.hiar.ARAnchor;
import com.huawei.hiar.ARPose;

/**
 * A measuring point: an AR Engine anchor (or, for the preview point, a free pose) with its
 * colour (RGBA floats), and whether it is the active (being moved) or highlighted (selected) point.
 */
public class AnchorNode2 {
    private ARAnchor anchor;
    private ARPose pose;
    private final float[] color;
    private final float[] activeColor;
    private boolean active;
    private boolean highlighted;

    public AnchorNode2(ARAnchor anchor, float[] color) {
        this.anchor = anchor;
        this.color = color;
        this.activeColor = color;
    }

    public AnchorNode2(ARPose pose, float[] color, float[] activeColor) {
        this.pose = pose;
        this.color = color;
        this.activeColor = activeColor;
    }

    public ARAnchor getAnchor() {
        return anchor;
    }

    /** Replaces the anchor (a moved point) and detaches the old one. */
    public void setAnchor(ARAnchor anchor) {
        if (this.anchor != null && this.anchor != anchor) {
            this.anchor.detach();
        }
        this.anchor = anchor;
    }

    /** The anchor's pose when it has one, else the pose set for the preview. */
    public ARPose getPose() {
        return anchor != null ? anchor.getPose() : pose;
    }

    public void setPose(ARPose pose) {
        this.pose = pose;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /** The colour to draw with: the active colour while active or highlighted. */
    public float[] getColor() {
        return active || highlighted ? activeColor : color;
    }

    public void detach() {
        if (anchor != null) {
            anchor.detach();
        }
    }
}
