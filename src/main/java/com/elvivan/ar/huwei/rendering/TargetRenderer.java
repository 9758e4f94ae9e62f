package com.elvivan.ar.huwei.rendering;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;

import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARTarget;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Renderers for detected targets: one ShapeRenderer per target shape and the LabelRenderer for
 * their size labels. Also tells whether a touch hits a measuring point.
 */
public class TargetRenderer {
    /** A touch within this many pixels of a point selects it. */
    private static final float TOUCH_RADIUS_PX = 60f;
    private final Map<ARTarget.TargetShapeType, ShapeRenderer> shapeRenderers = new EnumMap<>(ARTarget.TargetShapeType.class);
    private final LabelRenderer labelRenderer = new LabelRenderer();
    private List<Bitmap> labelBitmaps;

    public void init() {
        for (ARTarget.TargetShapeType type : ARTarget.TargetShapeType.values()) {
            ShapeRenderer renderer = new ShapeRenderer(type);
            renderer.init();
            shapeRenderers.put(type, renderer);
        }
        labelRenderer.init(labelBitmaps);
    }

    public void setLabelBitmaps(List<Bitmap> bitmaps) {
        labelBitmaps = bitmaps;
    }

    public ShapeRenderer getShapeRenderer(ARTarget.TargetShapeType type) {
        ShapeRenderer renderer = shapeRenderers.get(type);
        if (renderer == null) {
            renderer = new ShapeRenderer(type);
            renderer.init();
            shapeRenderers.put(type, renderer);
        }
        return renderer;
    }

    public LabelRenderer getLabelRenderer() {
        return labelRenderer;
    }

    /** True when the touch lands within TOUCH_RADIUS_PX of the node's point on screen. */
    public boolean isTouched(float[] viewMatrix, float[] projectionMatrix, AnchorNode2 node, MotionEvent event) {
        if (node == null || event == null || node.getPose() == null) {
            return false;
        }
        ARPose pose = node.getPose();
        float[] mvp = new float[16];
        Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, viewMatrix, 0);
        float[] clip = new float[4];
        Matrix.multiplyMV(clip, 0, mvp, 0, new float[]{pose.tx(), pose.ty(), pose.tz(), 1f}, 0);
        if (clip[3] <= 0) {
            return false;
        }
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        float screenX = (clip[0] / clip[3] + 1f) / 2f * viewport[2];
        float screenY = (1f - clip[1] / clip[3]) / 2f * viewport[3];
        return Math.hypot(event.getX() - screenX, event.getY() - screenY) <= TOUCH_RADIUS_PX;
    }
}
