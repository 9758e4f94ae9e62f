// Stand-in for Sceneform (com.google.ar.sceneform, archived, Google maven only): plain vector math, written out here.
package com.google.ar.sceneform.math;

public class MathHelper {
    static final float FLT_EPSILON = 1.19209290E-07f;
    static final float MAX_DELTA = 1.0E-10f;

    private MathHelper() {
    }

    public static boolean almostEqualRelativeAndAbs(float a, float b) {
        float diff = Math.abs(a - b);
        if (diff <= MAX_DELTA) {
            return true;
        }
        float largest = Math.max(Math.abs(a), Math.abs(b));
        return diff <= largest * FLT_EPSILON;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }
}
