/*
 * Turns an AR target's center pose and half-extent box into four world-space corners of a
 * rectangle. It expands them into eight line endpoints and uploads those to a GL array buffer for
 * drawing the outline. updateTarget stores the corners in the vertices field and records width,
 * height and depth in meters. updateVertices takes a corner array in that layout, pairs each
 * corner with the next, and writes the pairs through vertexData into the buffer, doubling its
 * capacity when it is too small. describe reports width and depth in centimeters.
 */
package app.ar;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.huawei.hiar.ARTarget;

import java.nio.FloatBuffer;

public class RectTargetRenderer extends BaseTargetRenderer{
    public static final String TAG = "n8FI2B84RdnhWdrv2Fra";

    public static final int CM_PER_METER = 100;

    public static final int DEFAULT_SIZE = 150;

    /**
     * 12 * 150 gives a limit of 1800 vertices, and vertexData holds 4 floats for each, so 7200
     * floats.
     */
    private static final int MAX_VERTICES = 12 * DEFAULT_SIZE;

    public static final int COMPONENTS_PER_VERTEX = 4;
    public final float[] vertexData = new float[MAX_VERTICES * COMPONENTS_PER_VERTEX];

    /**
     * Update vertices to cache buffer.
     *
     * @param vertices new pose vertices which will be updated to vertex buffer object.
     */
    @Override
    public void updateVertices(float[] vertices) {

        // Write position in vertexData; it advances 3 floats per copied corner and ends at 24
        // after the four passes.
        int temp = 0;
        // Each of the 4 corners and the next one (wrapping around) form one line segment.
        for (int idx = 0; idx < 12; ) {
            System.arraycopy(vertices, idx, vertexData, temp, COMPONENTS_PER_VERTEX - 1);
            temp += COMPONENTS_PER_VERTEX - 1;
            idx += COMPONENTS_PER_VERTEX - 1;
            // On the last pass idx is 12, so idx % 12 is 0 and the fourth segment closes back to
            // the first corner; the source offset pairs are (0,3), (3,6), (6,9), (9,0).
            System.arraycopy(vertices, idx % 12, vertexData, temp, COMPONENTS_PER_VERTEX - 1);
            temp += COMPONENTS_PER_VERTEX - 1;
        }

        // Byte count of the input floats, e.g. 96 for the 24-float array from updateTarget; the
        // capacity check and upload then use dataSize * 12 bytes, 1152 in that case.
        dataSize = vertices.length * 4;
        Debug.INSTANCE.log(TAG, "before update");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        // The store only grows, never shrinks; glBufferData with null data drops the old contents,
        // which the sub-data upload below then rewrites.
        if (bufferCapacity < dataSize * 12) {
            // Buffer increase by 2 times each time.
            while (bufferCapacity < dataSize * 12) {
                bufferCapacity *= 2;
            }
            // Create an empty data store.
            GLES20.glBufferData(
                    GLES20.GL_ARRAY_BUFFER,
                    bufferCapacity,
                    null,
                    GLES20.GL_DYNAMIC_DRAW);
        }

        // Update the updatedVertices into the subData saved.
        FloatBuffer vertexBuffer = FloatBuffer.wrap(vertexData);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, dataSize * 12, vertexBuffer);
        // Unbinds so later GL calls from other code do not write into this buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        Debug.INSTANCE.log(TAG, "after update");
    }

    /**
     * Rect type hit result description.
     *
     * @return rect width and length.
     */
    @Override
    public String describe() {
        // Adding 0.5 before the int cast rounds to the nearest centimeter because width is never
        // negative, e.g. 0.374 m gives 37.9 and then 37; the second number shown is depth, not
        // height.
        int width = (int) (this.width*100 + 0.5F);
        int length = (int) (depth*100 + 0.5F);

        String label = getName();
        label = label.isEmpty() ? "RECT(cm)" : label;

        return label + System.lineSeparator() + width + "x" + length;
    }

    @Override
    public void updateTarget(ARTarget arTarget) {
        target = arTarget;

        final float[] modelMatrix = new float[16];
        // Fills a column-major 4x4 matrix that maps target-local points to world space.
        arTarget.getCenterPose().toMatrix(modelMatrix, 0);

        float[] halfSize = arTarget.getAxisAlignBoundingBox();

        width = 2 * Math.abs(halfSize[0]);
        height = 2 * Math.abs(halfSize[1]);
        depth = 2 * Math.abs(halfSize[2]);

        float[] outCenterPos= new float[4];
        float[] vertices = new float[24];
        float[] pose;
        // 计算矩形的4个角点
        pose = new float[] {halfSize[0], halfSize[1], -halfSize[2], 1};
        Matrix.multiplyMV(outCenterPos, 0, modelMatrix, 0,  pose, 0);
        // outCenterPos is reused for every corner, so each result goes to copyCorner before the
        // next multiply overwrites it.
        copyCorner(0, outCenterPos, vertices);

        pose = new float[] {halfSize[0], halfSize[1], halfSize[2], 1};
        Matrix.multiplyMV(outCenterPos, 0, modelMatrix, 0,  pose, 0);
        copyCorner(3, outCenterPos, vertices);

        pose = new float[] {-halfSize[0], halfSize[1], halfSize[2], 1};
        Matrix.multiplyMV(outCenterPos, 0, modelMatrix, 0,  pose, 0);
        copyCorner(6, outCenterPos, vertices);

        pose = new float[] {-halfSize[0], halfSize[1], -halfSize[2], 1};
        Matrix.multiplyMV(outCenterPos, 0, modelMatrix, 0,  pose, 0);
        copyCorner(9, outCenterPos, vertices);

        // Stores a clone, so later writes to the local array do not reach the field.
        this.vertices = vertices.clone();
    }

    @Override
    public int getVertexLimit() {
        return MAX_VERTICES;
    }
}
