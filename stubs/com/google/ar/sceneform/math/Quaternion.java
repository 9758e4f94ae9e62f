// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): plain vector math, written out here.
package com.google.ar.sceneform.math;

/** Unit rotation quaternion (x, y, z, w). */
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public Quaternion(Quaternion q) {
        set(q.x, q.y, q.z, q.w);
    }

    /** Rotation of angleDegrees about axis. */
    public Quaternion(Vector3 axis, float angleDegrees) {
        Quaternion q = axisAngle(axis, angleDegrees);
        set(q.x, q.y, q.z, q.w);
    }

    /**
     * Stores the four values exactly as given and does not normalize them. The four-value
     * constructor also goes through here. This differs from Sceneform, whose set and four-value
     * constructor normalize the quaternion. A non-unit input such as (0, 0, 0, 2) therefore stays
     * at length 2 until normalized() is called.
     */
    public void set(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public static Quaternion identity() {
        return new Quaternion();
    }

    public static Quaternion axisAngle(Vector3 axis, float angleDegrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(angleDegrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    public Quaternion normalized() {
        float len = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        if (MathHelper.almostEqualRelativeAndAbs(len, 0)) {
            return identity();
        }
        return new Quaternion(x / len, y / len, z / len, w / len);
    }

    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    /** a * b: b is applied first. */
    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Vector3 u = new Vector3(q.x, q.y, q.z);
        Vector3 c = Vector3.cross(u, v);
        Vector3 cc = Vector3.cross(u, c);
        return Vector3.add(v, Vector3.add(c.scaled(2 * q.w), cc.scaled(2)));
    }

    /** Rotation that turns the forward axis (0, 0, -1) to forwardInWorld, keeping upInWorld up. */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 upInWorld) {
        Vector3 back = forwardInWorld.negated().normalized();
        Vector3 right = Vector3.cross(upInWorld, back).normalized();
        if (MathHelper.almostEqualRelativeAndAbs(right.lengthSquared(), 0)) {
            right = Vector3.cross(Vector3.right().equals(back) ? Vector3.up() : Vector3.right(), back).normalized();
        }
        Vector3 up = Vector3.cross(back, right);
        // Columns of the rotation matrix are right, up, back.
        float m00 = right.x, m01 = up.x, m02 = back.x;
        float m10 = right.y, m11 = up.y, m12 = back.y;
        float m20 = right.z, m21 = up.z, m22 = back.z;
        float trace = m00 + m11 + m22;
        Quaternion q = new Quaternion();
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            q.set((m21 - m12) / s, (m02 - m20) / s, (m10 - m01) / s, 0.25f * s);
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1 + m00 - m11 - m22) * 2;
            q.set(0.25f * s, (m01 + m10) / s, (m02 + m20) / s, (m21 - m12) / s);
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1 + m11 - m00 - m22) * 2;
            q.set((m01 + m10) / s, 0.25f * s, (m12 + m21) / s, (m02 - m20) / s);
        } else {
            float s = (float) Math.sqrt(1 + m22 - m00 - m11) * 2;
            q.set((m02 + m20) / s, (m12 + m21) / s, 0.25f * s, (m10 - m01) / s);
        }
        return q.normalized();
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
