package com.elvivan.ar.huwei.rendering;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.huawei.hiar.ARPose;

/**
 * Draws the measuring points: a dot at each anchor in the anchor's colour, sized by the scale
 * given. It also keeps the box (around the points drawn) that the session uses as the
 * environment texture probe.
 */
public class ModelRenderer {
    private static final float POINT_SIZE_PX = 28f;
    private final float[] probe = {-1f, -1f, -1f, 1f, 1f, 1f};
    private int program;
    private int width;
    private int height;

    public void init(Context context) {
        program = GlPrograms.build(GlPrograms.COLOR_VERTEX, GlPrograms.COLOR_FRAGMENT);
    }

    public void onSurfaceChanged(int width, int height) {
        setViewSize(width, height);
    }

    public void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The box (min x, y, z, max x, y, z) around the points drawn so far. */
    public float[] getEnvironmentProbe() {
        return probe.clone();
    }

    public void draw(float[] viewMatrix, float[] projectionMatrix, float scale, AnchorNode2 node) {
        if (node == null || program == 0) {
            return;
        }
        ARPose pose = node.getPose();
        if (pose == null) {
            return;
        }
        float[] mvp = new float[16];
        Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, viewMatrix, 0);
        float[] point = {pose.tx(), pose.ty(), pose.tz()};
        for (int i = 0; i < 3; i++) {
            probe[i] = Math.min(probe[i], point[i] - 1f);
            probe[i + 3] = Math.max(probe[i + 3], point[i] + 1f);
        }
        GlPrograms.drawColored(program, mvp, GlPrograms.floats(point), 1, GLES20.GL_POINTS, node.getColor(), POINT_SIZE_PX * Math.max(0.1f, scale * 2f));
    }
}
