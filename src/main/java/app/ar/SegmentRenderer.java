/*
 * Draws white straight lines between the start and end poses of labels. fillBuffer writes the x,
 * y, z of each label's end pose and then its start pose into a direct float buffer and counts the
 * points. draw multiplies projection by camera and renders those points as GL_LINES, so each
 * consecutive pair is one segment. initLocations must run first, with a current GL context, to
 * build the program and look up its attribute and uniform locations.
 */
package app.ar;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

public class SegmentRenderer {
    public int program = -1;
    public int vertexCount;

    public int positionLocation = -1;
    public int colorLocation = -1;
    public int mvpLocation = -1;

    /**
     * 1200 bytes hold 300 floats, so 100 points or 50 segments; absolute puts past index 299 throw
     * IndexOutOfBoundsException.
     */
    public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(1200)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();

    public final float[] mvpMatrix = new float[16];

    public final void updateSegments(List<Geometry.Label> labels) {
        fillBuffer(labels);
    }

    public final void draw(float[] cameraMatrix, float[] projectionMatrix) {
        // No model matrix is used, so the buffered positions are taken as world coordinates.
        Matrix.multiplyMM(mvpMatrix,
                0,
                projectionMatrix,
                0,
                cameraMatrix,
                0);

        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionLocation);

        // 映射顶点属性
        GLES20.glVertexAttribPointer(
                positionLocation,// 顶点着色器顶点属性位置
                3,// 顶点属性的大小
                GLES20.GL_FLOAT,// 顶点属性的类型
                false,// 是否归一化
                0,//每个顶点数据的总字节大小
                vertexBuffer);// Buffer

        // 设置颜色，透明度
        GLES20.glUniform4f(colorLocation, 1.0f, 1.0f, 1.0f, 1.0f);
        // 设置MVP矩阵
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
        // GL clamps widths outside the range the implementation supports.
        GLES20.glLineWidth(8);


        // 画线
        GLES20.glDrawArrays(GLES20.GL_LINES, 0, vertexCount);
        // 禁用顶点属性
        GLES20.glDisableVertexAttribArray(positionLocation);
    }

    public final void initLocations(Context context) {
        program = ShaderUtil.createLineProgram();
        positionLocation = GLES20.glGetAttribLocation(program, "v_position");
        colorLocation = GLES20.glGetUniformLocation(program, "u_color");
        mvpLocation = GLES20.glGetUniformLocation(program, "u_mvpMatrix");
    }

    public final void fillBuffer(List<Geometry.Label> labels){
        int i=0;
        // A label with only one pose adds a single point, which shifts the GL_LINES pairing for
        // every label after it.
        vertexCount = 0;
        for (Geometry.Label label : labels) {
            if (label.endPose != null) {
                vertexBuffer.put(i++,label.endPose.getX());
                vertexBuffer.put(i++,label.endPose.getY());
                vertexBuffer.put(i++,label.endPose.getZ());
                vertexCount++;
            }
            if (label.startPose != null) {
                vertexBuffer.put(i++,label.startPose.getX());
                vertexBuffer.put(i++,label.startPose.getY());
                vertexBuffer.put(i++,label.startPose.getZ());
                vertexCount++;
            }
        }
    }
}
