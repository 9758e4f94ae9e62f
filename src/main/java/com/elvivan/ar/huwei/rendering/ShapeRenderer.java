/*
 * Turns one detected target into the 12 edges of a box around its centre and into a size label.
 * update computes both from the target's centre pose and its axis-aligned bounding box; draw then
 * renders the stored edges as GL_LINES. If the bounding box is missing or shorter than three
 * values, the radius is used instead: a flat square on the x-z plane, with a one-number label.
 */
package com.elvivan.ar.huwei.rendering;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARTarget;

import java.util.Locale;

/**
 * Draws a detected target (box, circle or rectangle) as the outline of its axis-aligned bounding
 * box, and gives the label with its size.
 */
public class ShapeRenderer {
    private static final int OUTLINE_COLOR = 0xFF3799FF;
    private final ARTarget.TargetShapeType shapeType;
    private int program;
    private float[] outline = new float[0];
    /**
     * Label from the last update; empty until update runs.
     */
    private String label = "";

    public ShapeRenderer(ARTarget.TargetShapeType shapeType) {
        this.shapeType = shapeType;
    }

    void init() {
        program = GlPrograms.build(GlPrograms.COLOR_VERTEX, GlPrograms.COLOR_FRAGMENT);
    }

    public void update(ARTarget target) {
        ARPose center = target.getCenterPose();
        float[] box = target.getAxisAlignBoundingBox();
        float cx = center.tx();
        float cy = center.ty();
        float cz = center.tz();
        // Half extents are half of each box size; without a usable box, x and z take the radius
        // and y is 0, which gives a flat square.
        float hx = box != null && box.length >= 3 ? box[0] / 2f : target.getRadius();
        float hy = box != null && box.length >= 3 ? box[1] / 2f : 0f;
        float hz = box != null && box.length >= 3 ? box[2] / 2f : target.getRadius();
        float[][] c = new float[8][];
        for (int i = 0; i < 8; i++) {
            // Bit 0 of i picks the x side, bit 1 the y side and bit 2 the z side, so corner 5
            // (binary 101) is (+hx, -hy, +hz).
            c[i] = new float[]{cx + ((i & 1) == 0 ? -hx : hx), cy + ((i & 2) == 0 ? -hy : hy), cz + ((i & 4) == 0 ? -hz : hz)};
        }
        // The first four pairs are the low-z face, the next four the high-z face, and the last
        // four join the two faces.
        int[][] edges = {{0, 1}, {1, 3}, {3, 2}, {2, 0}, {4, 5}, {5, 7}, {7, 6}, {6, 4}, {0, 4}, {1, 5}, {2, 6}, {3, 7}};
        outline = new float[edges.length * 6];
        for (int e = 0; e < edges.length; e++) {
            System.arraycopy(c[edges[e][0]], 0, outline, e * 6, 3);
            System.arraycopy(c[edges[e][1]], 0, outline, e * 6 + 3, 3);
        }
        // Radius times 200 doubles the radius and scales by 100: a radius of 0.05 gives "10.0cm".
        // Box sizes are only scaled by 100.
        if (shapeType == ARTarget.TargetShapeType.TARGET_SHAPE_CIRCLE || box == null || box.length < 3) {
            label = String.format(Locale.getDefault(), "%.1fcm", target.getRadius() * 200f);
        } else {
            label = String.format(Locale.getDefault(), "%.1f x %.1f x %.1fcm", box[0] * 100f, box[1] * 100f, box[2] * 100f);
        }
    }

    public void updateTarget(ARTarget target) {
        update(target);
    }

    public void draw(float[] projectionMatrix, float[] viewMatrix) {
        if (program == 0 || outline.length == 0) {
            return;
        }
        float[] mvp = new float[16];
        Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, viewMatrix, 0);
        GLES20.glLineWidth(4f);
        // 12 edges of two vertices give 72 floats, drawn as 24 vertices.
        GlPrograms.drawColored(program, mvp, GlPrograms.floats(outline), outline.length / 3, GLES20.GL_LINES, OUTLINE_COLOR, 1f);
    }

    public String getLabel() {
        return label;
    }
}
