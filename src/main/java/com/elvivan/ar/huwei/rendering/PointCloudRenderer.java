/*
 * Draws the session's feature points as 5-pixel cyan dots with the shared colour program. Each
 * point arrives as four floats; only the first three, the position, are copied into a new array
 * for drawing. Nothing is drawn before init, or when the cloud or its buffer is null.
 */
package com.elvivan.ar.huwei.rendering;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.huawei.hiar.ARPointCloud;

import java.nio.FloatBuffer;

/**
 * Draws the feature points the AR session found, as small cyan dots.
 */
public class PointCloudRenderer {
    private static final int POINT_COLOR = 0xFF1DE9B6;
    private int program;

    public void init(Context context) {
        program = GlPrograms.build(GlPrograms.COLOR_VERTEX, GlPrograms.COLOR_FRAGMENT);
    }

    public void draw(ARPointCloud pointCloud, float[] viewMatrix, float[] projectionMatrix) {
        if (pointCloud == null || program == 0) {
            return;
        }
        FloatBuffer points = pointCloud.getPoints();
        if (points == null) {
            return;
        }
        // Points come as x, y, z, confidence.
        int count = points.remaining() / 4;
        // A count of 0 makes an empty array and a draw of zero points. Leftover floats that don't
        // fill a whole group of four are dropped by the integer division.
        float[] xyz = new float[count * 3];
        for (int i = 0; i < count; i++) {
            // Absolute get reads relative to the current position without moving it, so the
            // cloud's buffer is left unchanged.
            xyz[i * 3] = points.get(points.position() + i * 4);
            xyz[i * 3 + 1] = points.get(points.position() + i * 4 + 1);
            xyz[i * 3 + 2] = points.get(points.position() + i * 4 + 2);
        }
        float[] mvp = new float[16];
        Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, viewMatrix, 0);
        GlPrograms.drawColored(program, mvp, GlPrograms.floats(xyz), count, GLES20.GL_POINTS, POINT_COLOR, 5f);
    }
}
