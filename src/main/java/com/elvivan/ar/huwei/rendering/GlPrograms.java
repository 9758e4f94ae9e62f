/*
 * Builds OpenGL ES 2 programs from shader source, wraps float arrays in direct buffers, and draws
 * position-only geometry in one flat colour. build compiles each stage through compile, links
 * them, and throws GlException carrying the GL info log when either step fails. drawColored looks
 * up every attribute and uniform by name on each call, so the program it gets must declare
 * a_Position, u_Mvp, u_PointSize and u_Color, as COLOR_VERTEX and COLOR_FRAGMENT do. Every method
 * that calls GLES20 needs a current GL context on the calling thread.
 */
package com.elvivan.ar.huwei.rendering;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import ar.calnovan.GlException;

/**
 * Small OpenGL ES 2 helpers shared by the AR Engine renderers of this package.
 */
final class GlPrograms {
    /** Position-only program with a uniform colour and point size. */
    static final String COLOR_VERTEX = "uniform mat4 u_Mvp;\nuniform float u_PointSize;\nattribute vec4 a_Position;\n"
            + "void main() {\n  gl_Position = u_Mvp * a_Position;\n  gl_PointSize = u_PointSize;\n}\n";
    /**
     * gl_PointSize comes from u_PointSize, so the same program draws lines (point size ignored)
     * and sized GL_POINTS dots.
     */
    static final String COLOR_FRAGMENT = "precision mediump float;\nuniform vec4 u_Color;\n"
            + "void main() {\n  gl_FragColor = u_Color;\n}\n";

    private GlPrograms() {
    }

    /**
     * Both shaders are attached before linking; if the link status reads 0, the program is deleted
     * before the exception leaves, and the caller gets no handle.
     */
    static int build(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new GlException("link failed: " + log);
        }
        return program;
    }

    /**
     * Returns the shader handle on success; on a zero compile status the shader is deleted and the
     * log goes into the GlException message.
     */
    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new GlException("compile failed: " + log);
        }
        return shader;
    }

    static FloatBuffer floats(float[] values) {
        // Each float takes 4 bytes, so 6 values need 24 bytes; GL reads the buffer directly in the
        // device's byte order, and the position goes back to 0 so reading starts at the first
        // value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Colour int (ARGB) as the four floats a u_Color uniform takes. */
    static float[] rgba(int color) {
        // Red, green and blue come from bits 16, 8 and 0, and alpha from the top byte, each
        // divided by 255: 0xFF3799FF gives about 0.216, 0.6, 1.0, 1.0.
        return new float[]{((color >> 16) & 0xff) / 255f, ((color >> 8) & 0xff) / 255f, (color & 0xff) / 255f, ((color >>> 24) & 0xff) / 255f};
    }

    /** Draws vertices (x, y, z triples) with the colour program. */
    static void drawColored(int program, float[] mvp, FloatBuffer vertices, int count, int mode, int color, float pointSize) {
        drawColored(program, mvp, vertices, count, mode, rgba(color), pointSize);
    }

    /**
     * count is a number of vertices, not floats. The attribute array is disabled after the draw so
     * that a later draw with another program doesn't read this buffer.
     */
    static void drawColored(int program, float[] mvp, FloatBuffer vertices, int count, int mode, float[] rgba, float pointSize) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_Mvp"), 1, false, mvp, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_PointSize"), pointSize);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "u_Color"), 1, rgba, 0);
        GLES20.glEnableVertexAttribArray(position);
        // Three floats per vertex, tightly packed (stride 0), matching the x, y, z triples in
        // vertices.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glDrawArrays(mode, 0, count);
        GLES20.glDisableVertexAttribArray(position);
    }
}
