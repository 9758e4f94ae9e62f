/*
 * Draws the camera image as a full-screen quad. init must run first, with the GL context current,
 * to create the external texture and the shader program. After that, draw runs once per frame,
 * refreshes the texture coordinates only when the frame reports a display geometry change, and
 * draws with depth testing and depth writes off. The texture name from getTextureId is -1 until
 * init runs.
 */
package com.elvivan.ar.huwei.rendering;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.huawei.hiar.ARFrame;

import java.nio.FloatBuffer;

/**
 * Draws the camera picture (the external texture the AR session writes into) over the whole
 * view, behind everything else.
 */
public class BackgroundRenderer {
    private static final String VERTEX = "attribute vec4 a_Position;\nattribute vec2 a_TexCoord;\nvarying vec2 v_TexCoord;\n"
            + "void main() {\n  gl_Position = a_Position;\n  v_TexCoord = a_TexCoord;\n}\n";
    /**
     * Samples an external OES texture, which needs the GL_OES_EGL_image_external extension and
     * samplerExternalOES instead of sampler2D.
     */
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
            + "varying vec2 v_TexCoord;\nuniform samplerExternalOES u_Texture;\n"
            + "void main() {\n  gl_FragColor = texture2D(u_Texture, v_TexCoord);\n}\n";
    /**
     * Four corners in clip space, in triangle-strip order: bottom-left, bottom-right, top-left,
     * top-right.
     */
    private final FloatBuffer quad = GlPrograms.floats(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    /**
     * Texture coordinates with v flipped against the quad, so corner (-1,-1) samples (0,1); these
     * stay fixed as the input to the transform.
     */
    private final FloatBuffer baseTexCoords = GlPrograms.floats(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    /**
     * Starts equal to the base values, is overwritten by the frame's transform, and is then reused
     * on every draw until the geometry changes again.
     */
    private final FloatBuffer texCoords = GlPrograms.floats(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
    private int textureId = -1;
    private int program;
    private int width;
    private int height;

    public void init() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        program = GlPrograms.build(VERTEX, FRAGMENT);
    }

    public int getTextureId() {
        return textureId;
    }

    public void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onSurfaceChanged(int width, int height) {
        setViewSize(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    public void onDrawFrame(ARFrame frame) {
        draw(frame);
    }

    public void draw(ARFrame frame) {
        // Skips drawing when there is no frame or when init has not yet set program.
        if (frame == null || program == 0) {
            return;
        }
        if (frame.hasDisplayGeometryChanged()) {
            frame.transformDisplayUvCoords(baseTexCoords, texCoords);
        }
        // Turned off so the background writes no depth and cannot hide later drawings; both are
        // restored at the end.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        int texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }
}
