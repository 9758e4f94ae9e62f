/*
 * Draws one white line, 6 pixels wide, between the positions last given to setPoints, using the
 * shared colour program. setPoints keeps only the translation of each pose. draw returns early
 * until init has built the program.
 */
package com.elvivan.ar.huwei.rendering;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.huawei.hiar.ARPose;

/**
 * Draws the measured segment between two poses as a white line.
 */
public class LineRenderer {
    private static final int LINE_COLOR = 0xFFFFFFFF;
    /**
     * Start x, y, z then end x, y, z; until setPoints is called both ends are the origin.
     */
    private final float[] points = new float[6];
    private int program;

    public void init() {
        program = GlPrograms.build(GlPrograms.COLOR_VERTEX, GlPrograms.COLOR_FRAGMENT);
    }

    public void setPoints(ARPose start, ARPose end) {
        points[0] = start.tx();
        points[1] = start.ty();
        points[2] = start.tz();
        points[3] = end.tx();
        points[4] = end.ty();
        points[5] = end.tz();
    }

    public void draw(float[] viewMatrix, float[] projectionMatrix) {
        if (program == 0) {
            return;
        }
        float[] mvp = new float[16];
        Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, viewMatrix, 0);
        // The line width is GL state, so it stays set for any later line drawing that doesn't set
        // its own.
        GLES20.glLineWidth(6f);
        GlPrograms.drawColored(program, mvp, GlPrograms.floats(points), 2, GLES20.GL_LINES, LINE_COLOR, 1f);
    }
}
