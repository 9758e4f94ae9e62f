// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): plain vector math, written out here.
package com.google.ar.sceneform.math;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public Vector3(Vector3 v) {
        set(v);
    }

    public void set(Vector3 v) {
        set(v.x, v.y, v.z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vector3 zero() {
        return new Vector3();
    }

    public static Vector3 one() {
        return new Vector3(1, 1, 1);
    }

    public static Vector3 up() {
        return new Vector3(0, 1, 0);
    }

    public static Vector3 down() {
        return new Vector3(0, -1, 0);
    }

    public static Vector3 forward() {
        return new Vector3(0, 0, -1);
    }

    public static Vector3 back() {
        return new Vector3(0, 0, 1);
    }

    public static Vector3 right() {
        return new Vector3(1, 0, 0);
    }

    public static Vector3 left() {
        return new Vector3(-1, 0, 0);
    }

    public float lengthSquared() {
        return x * x + y * y + z * z;
    }

    public float length() {
        return (float) Math.sqrt(lengthSquared());
    }

    public Vector3 normalized() {
        float len = length();
        if (MathHelper.almostEqualRelativeAndAbs(len, 0)) {
            return zero();
        }
        return scaled(1f / len);
    }

    public Vector3 scaled(float a) {
        return new Vector3(x * a, y * a, z * a);
    }

    public Vector3 negated() {
        return new Vector3(-x, -y, -z);
    }

    public static Vector3 add(Vector3 a, Vector3 b) {
        return new Vector3(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    public static Vector3 subtract(Vector3 a, Vector3 b) {
        return new Vector3(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    public static float dot(Vector3 a, Vector3 b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    public static Vector3 cross(Vector3 a, Vector3 b) {
        return new Vector3(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }

    public static Vector3 lerp(Vector3 a, Vector3 b, float t) {
        return new Vector3(MathHelper.lerp(a.x, b.x, t), MathHelper.lerp(a.y, b.y, t), MathHelper.lerp(a.z, b.z, t));
    }

    /** Angle between two vectors in degrees. */
    public static float angleBetweenVectors(Vector3 a, Vector3 b) {
        float len = a.length() * b.length();
        if (MathHelper.almostEqualRelativeAndAbs(len, 0)) {
            return 0;
        }
        float cos = MathHelper.clamp(dot(a, b) / len, -1, 1);
        return (float) Math.toDegrees(Math.acos(cos));
    }

    public static boolean equals(Vector3 a, Vector3 b) {
        return MathHelper.almostEqualRelativeAndAbs(a.x, b.x)
                && MathHelper.almostEqualRelativeAndAbs(a.y, b.y)
                && MathHelper.almostEqualRelativeAndAbs(a.z, b.z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector3 && equals(this, (Vector3) o);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 * 31 + Float.floatToIntBits(y) * 31 + Float.floatToIntBits(z);
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
