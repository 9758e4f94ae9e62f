/*
 * Draws a text bitmap as a quad in world space that always faces the camera and is 10 cm wide,
 * with its height following the bitmap's aspect ratio. init builds the textured program and one
 * texture, and uploads the first bitmap of the list if there is one. Every drawAt uploads the
 * bitmap it is given into that same texture, so one texture serves every label. The draw overloads
 * differ only in which matrix the ARCamera supplies. Until init runs, program stays 0 and nothing
 * is drawn.
 */
package com.elvivan.ar.huwei.rendering;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARTarget;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Draws a text label (a bitmap) in the scene at a pose, turned to face the camera, 10 cm wide.
 */
public class LabelRenderer {
    /**
     * Passes each vertex's texture coordinate through to the fragment stage, which samples
     * u_Texture with it.
     */
    private static final String VERTEX = "uniform mat4 u_Mvp;\nattribute vec4 a_Position;\nattribute vec2 a_TexCoord;\n"
            + "varying vec2 v_TexCoord;\nvoid main() {\n  gl_Position = u_Mvp * a_Position;\n  v_TexCoord = a_TexCoord;\n}\n";
    private static final String FRAGMENT = "precision mediump float;\nvarying vec2 v_TexCoord;\nuniform sampler2D u_Texture;\n"
            + "void main() {\n  gl_FragColor = texture2D(u_Texture, v_TexCoord);\n}\n";
    /**
     * Full label width in world units; drawAt uses half of it for each side.
     */
    private static final float LABEL_WIDTH_M = 0.1f;
    /**
     * Near and far clip distances used only when the camera builds the projection matrix in the
     * target overload.
     */
    private static final float NEAR = 0.1f;
    private static final float FAR = 100f;
    /**
     * One (u, v) pair per corner, in the order drawAt builds them: bottom-left, bottom-right,
     * top-left, top-right. v is flipped (1 at the bottom) because the bitmap's top row lies at v
     * 0.
     */
    private final FloatBuffer texCoords = GlPrograms.floats(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    private int program;
    private int textureId;

    /**
     * Must run on the GL thread before any draw. A null or empty list, or a null first bitmap,
     * leaves the texture empty until the first drawAt uploads one.
     */
    public void init(List<Bitmap> bitmaps) {
        program = GlPrograms.build(VERTEX, FRAGMENT);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Only the first bitmap is uploaded here; the others are never read by this method.
        if (bitmaps != null && !bitmaps.isEmpty() && bitmaps.get(0) != null) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmaps.get(0), 0);
        }
    }

    /** A label at a pose; the camera gives the view matrix. */
    public void draw(ARPose pose, Bitmap bitmap, ARCamera camera, float[] projectionMatrix) {
        // The caller's projectionMatrix is used as given; only the view matrix is read from the
        // camera.
        float[] viewMatrix = new float[16];
        camera.getViewMatrix(viewMatrix, 0);
        drawAt(new float[]{pose.tx(), pose.ty(), pose.tz()}, bitmap, viewMatrix, projectionMatrix);
    }

    /** A label at the centre of a detected target; the camera gives the projection matrix. */
    public void draw(ARTarget target, Bitmap bitmap, ARCamera camera, float[] viewMatrix) {
        // Here the caller's viewMatrix is used as given and the projection is built from the
        // camera with NEAR and FAR.
        float[] projectionMatrix = new float[16];
        camera.getProjectionMatrix(projectionMatrix, 0, NEAR, FAR);
        ARPose pose = target.getCenterPose();
        drawAt(new float[]{pose.tx(), pose.ty(), pose.tz()}, bitmap, viewMatrix, projectionMatrix);
    }

    /**
     * Same as the target overload of draw.
     */
    public void drawTargetLabel(ARTarget target, Bitmap bitmap, ARCamera camera, float[] viewMatrix) {
        draw(target, bitmap, camera, viewMatrix);
    }

    private void drawAt(float[] position, Bitmap bitmap, float[] viewMatrix, float[] projectionMatrix) {
        // A zero bitmap width would divide by zero in the half-height below, so such bitmaps are
        // skipped.
        if (program == 0 || bitmap == null || bitmap.getWidth() == 0) {
            return;
        }
        // The camera's right and up axes are the first two rows of the view matrix.
        float[] right = {viewMatrix[0], viewMatrix[4], viewMatrix[8]};
        // Taking the axes from the view matrix keeps the quad parallel to the screen, whichever
        // way the camera turns.
        float[] up = {viewMatrix[1], viewMatrix[5], viewMatrix[9]};
        float halfWidth = LABEL_WIDTH_M / 2f;
        // A 200 by 50 pixel bitmap gives a half-width of 0.05 and a half-height of 0.0125, so the
        // label spans 0.1 by 0.025.
        float halfHeight = halfWidth * bitmap.getHeight() / bitmap.getWidth();
        float[] quad = new float[12];
        // This corner order makes a triangle strip of two triangles covering the rectangle.
        float[][] corners = {{-1, -1}, {1, -1}, {-1, 1}, {1, 1}};
        for (int i = 0; i < 4; i++) {
            for (int axis = 0; axis < 3; axis++) {
                // Each vertex is the label centre moved by plus or minus halfWidth along right and
                // plus or minus halfHeight along up.
                quad[i * 3 + axis] = position[axis] + corners[i][0] * halfWidth * right[axis] + corners[i][1] * halfHeight * up[axis];
            }
        }
        float[] mvp = new float[16];
        // No model matrix is needed because the quad is already in world coordinates.
        Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, viewMatrix, 0);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The bitmap is uploaded again on every draw, so each call can show a different label.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // Blending lets the bitmap's transparent pixels show the scene behind; it is turned off
        // again after the draw so the other renderers draw opaque.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        int positionAttr = GLES20.glGetAttribLocation(program, "a_Position");
        int texAttr = GLES20.glGetAttribLocation(program, "a_TexCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_Mvp"), 1, false, mvp, 0);
        GLES20.glVertexAttribPointer(positionAttr, 3, GLES20.GL_FLOAT, false, 0, GlPrograms.floats(quad));
        GLES20.glVertexAttribPointer(texAttr, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(positionAttr);
        GLES20.glEnableVertexAttribArray(texAttr);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttr);
        GLES20.glDisableVertexAttribArray(texAttr);
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
