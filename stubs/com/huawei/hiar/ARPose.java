// Stand-in for the Huawei AR Engine SDK (com.huawei.hiar, Huawei maven only): the engine is never present here,
// so AREnginesApk reports it not ready and an ARSession cannot be made (the device counts as unsupported).
package com.huawei.hiar;

/** A rigid transform: translation plus unit rotation quaternion (x, y, z, w). Plain math, written out here. */
public class ARPose {
    public static final ARPose IDENTITY = new ARPose(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1});

    private final float tx, ty, tz;
    private final float qx, qy, qz, qw;

    public ARPose(float[] translation, float[] rotation) {
        tx = translation[0];
        ty = translation[1];
        tz = translation[2];
        float n = (float) Math.sqrt(rotation[0] * rotation[0] + rotation[1] * rotation[1]
                + rotation[2] * rotation[2] + rotation[3] * rotation[3]);
        if (n == 0) {
            n = 1;
        }
        qx = rotation[0] / n;
        qy = rotation[1] / n;
        qz = rotation[2] / n;
        qw = rotation[3] / n;
    }

    public static ARPose makeTranslation(float x, float y, float z) {
        return new ARPose(new float[]{x, y, z}, new float[]{0, 0, 0, 1});
    }

    public static ARPose makeTranslation(float[] t) {
        return makeTranslation(t[0], t[1], t[2]);
    }

    public static ARPose makeRotation(float x, float y, float z, float w) {
        return new ARPose(new float[]{0, 0, 0}, new float[]{x, y, z, w});
    }

    public static ARPose makeRotation(float[] q) {
        return makeRotation(q[0], q[1], q[2], q[3]);
    }

    public float tx() {
        return tx;
    }

    public float ty() {
        return ty;
    }

    public float tz() {
        return tz;
    }

    public float qx() {
        return qx;
    }

    public float qy() {
        return qy;
    }

    public float qz() {
        return qz;
    }

    public float qw() {
        return qw;
    }

    public float[] getTranslation() {
        return new float[]{tx, ty, tz};
    }

    public void getTranslation(float[] dest, int offset) {
        dest[offset] = tx;
        dest[offset + 1] = ty;
        dest[offset + 2] = tz;
    }

    public float[] getRotationQuaternion() {
        return new float[]{qx, qy, qz, qw};
    }

    public void getRotationQuaternion(float[] dest, int offset) {
        dest[offset] = qx;
        dest[offset + 1] = qy;
        dest[offset + 2] = qz;
        dest[offset + 3] = qw;
    }

    public ARPose extractTranslation() {
        return makeTranslation(tx, ty, tz);
    }

    public ARPose extractRotation() {
        return makeRotation(qx, qy, qz, qw);
    }

    /** this * other: other is applied first. */
    public ARPose compose(ARPose o) {
        float[] t = rotateVector(new float[]{o.tx, o.ty, o.tz});
        float[] q = {
                qw * o.qx + qx * o.qw + qy * o.qz - qz * o.qy,
                qw * o.qy - qx * o.qz + qy * o.qw + qz * o.qx,
                qw * o.qz + qx * o.qy - qy * o.qx + qz * o.qw,
                qw * o.qw - qx * o.qx - qy * o.qy - qz * o.qz};
        return new ARPose(new float[]{t[0] + tx, t[1] + ty, t[2] + tz}, q);
    }

    public ARPose inverse() {
        ARPose rot = makeRotation(-qx, -qy, -qz, qw);
        float[] t = rot.rotateVector(new float[]{-tx, -ty, -tz});
        return new ARPose(t, new float[]{-qx, -qy, -qz, qw});
    }

    public float[] rotateVector(float[] v) {
        // v' = v + 2w(q x v) + 2 q x (q x v)
        float cx = qy * v[2] - qz * v[1];
        float cy = qz * v[0] - qx * v[2];
        float cz = qx * v[1] - qy * v[0];
        float ccx = qy * cz - qz * cy;
        float ccy = qz * cx - qx * cz;
        float ccz = qx * cy - qy * cx;
        return new float[]{v[0] + 2 * (qw * cx + ccx), v[1] + 2 * (qw * cy + ccy), v[2] + 2 * (qw * cz + ccz)};
    }

    public float[] transformPoint(float[] p) {
        float[] r = rotateVector(p);
        return new float[]{r[0] + tx, r[1] + ty, r[2] + tz};
    }

    public float[] getXAxis() {
        return rotateVector(new float[]{1, 0, 0});
    }

    public float[] getYAxis() {
        return rotateVector(new float[]{0, 1, 0});
    }

    public float[] getZAxis() {
        return rotateVector(new float[]{0, 0, 1});
    }

    /** Writes the pose's axis (0 x, 1 y, 2 z), scaled, into dest. */
    public void getTransformedAxis(int axis, float scale, float[] dest, int offset) {
        float[] unit = new float[3];
        unit[axis] = 1;
        float[] r = rotateVector(unit);
        dest[offset] = r[0] * scale;
        dest[offset + 1] = r[1] * scale;
        dest[offset + 2] = r[2] * scale;
    }

    /** Column-major 4x4 matrix, as OpenGL takes it. */
    public void toMatrix(float[] dest, int offset) {
        float xx = qx * qx, yy = qy * qy, zz = qz * qz;
        float xy = qx * qy, xz = qx * qz, yz = qy * qz;
        float wx = qw * qx, wy = qw * qy, wz = qw * qz;
        dest[offset] = 1 - 2 * (yy + zz);
        dest[offset + 1] = 2 * (xy + wz);
        dest[offset + 2] = 2 * (xz - wy);
        dest[offset + 3] = 0;
        dest[offset + 4] = 2 * (xy - wz);
        dest[offset + 5] = 1 - 2 * (xx + zz);
        dest[offset + 6] = 2 * (yz + wx);
        dest[offset + 7] = 0;
        dest[offset + 8] = 2 * (xz + wy);
        dest[offset + 9] = 2 * (yz - wx);
        dest[offset + 10] = 1 - 2 * (xx + yy);
        dest[offset + 11] = 0;
        dest[offset + 12] = tx;
        dest[offset + 13] = ty;
        dest[offset + 14] = tz;
        dest[offset + 15] = 1;
    }

    @Override
    public String toString() {
        return "t:[" + tx + ", " + ty + ", " + tz + "], q:[" + qx + ", " + qy + ", " + qz + ", " + qw + "]";
    }
}
