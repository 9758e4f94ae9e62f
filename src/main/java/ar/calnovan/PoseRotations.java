/*
 * Turns an AR pose's rotation into a new rotation quaternion that adds a turn of a given number of
 * degrees. rotatePoseBy keeps only the rotation part of the pose and converts its quaternion to
 * Euler angles with toEulerAngles. It then rebuilds a quaternion from half-angle sines and cosines
 * combining those angles with the requested turn, and returns the four values read back from an
 * ARPose built from them. The class holds only constants.
 */
package ar.calnovan;

import com.huawei.hiar.ARPose;

/**
 * Helps with pose rotations.
 */

public class PoseRotations {
    private static final int QUATERNION_LENGTH = 4;
    private static final String TAG = "d";

    private static final int X_INDEX = 0;
    private static final int Y_INDEX = 1;
    private static final int Z_INDEX = 2;

    private static final float EPSILON = 0.0000001f;
    private static final float RIGHT_ANGLE_DEGREES = 90F;
    private static final float STRAIGHT_ANGLE_DEGREES = 180F;
    private static final float ONE = 1;
    private static final float MINUS_ONE = -1;

    /**
     * Returns {heading, bank, attitude} in radians; heading stays 0 in both pole branches.
     */
    private static float[] toEulerAngles(ARPose pose) {
        float[] quaternion = new float[3];
        quaternion[0] = pose.qx();
        quaternion[1] = pose.qy();
        quaternion[2] = pose.qz();
        float scalar = pose.qw();

        //直接四元素转欧拉角
        float heading = 0.0f;
        float attitude = 0.0f;
        float bank = 0.0f;

        final float scalarSquared = scalar * scalar;
        final float quaternionXSquared = quaternion[X_INDEX] * quaternion[X_INDEX];
        final float quaternionYSquared = quaternion[Y_INDEX] * quaternion[Y_INDEX];
        final float quaternionZSquared = quaternion[Z_INDEX] * quaternion[Z_INDEX];

        // In the general branch bank is asin(test), so test is the sine of bank; near ±1 the pole
        // branches fix bank at ±π/2 and derive attitude alone. For the identity pose (qw 1, rest
        // 0), test is 0 and all three angles are 0.
        final float test =
                -2 * (((-scalar * quaternion[X_INDEX]) + (quaternion[Y_INDEX] * quaternion[Z_INDEX])));

        // EPSILON widens the pole bands so values that rounding pushes past ±1 never reach asin.
        if (test < MINUS_ONE + EPSILON) {
            //North pole singularity.
            bank = (float) (-Math.PI / 2);
            attitude =
                    (float)
                            Math.atan2((-(quaternion[Y_INDEX] * quaternion[X_INDEX]) + scalar * quaternion[Z_INDEX]) * 2,
                                    scalarSquared + quaternionXSquared - quaternionYSquared - quaternionZSquared);
        } else if (test > ONE - EPSILON) {
            //South pole singularity.
            bank = (float) (Math.PI / 2);
            attitude =
                    (float)
                            Math.atan2(
                                    (-(quaternion[Y_INDEX] * quaternion[X_INDEX]) + (scalar * quaternion[Z_INDEX])) * 2,
                                    scalarSquared + quaternionXSquared - quaternionYSquared - quaternionZSquared);
        } else {
            heading =
                    (float)
                            -Math.atan2(
                                    (-2 * (quaternion[Y_INDEX] * scalar + quaternion[X_INDEX] * quaternion[Z_INDEX])),
                                    scalarSquared + quaternionZSquared - quaternionYSquared - quaternionXSquared);
            bank = (float) Math.asin(test);
            attitude =
                    (float)
                            Math.atan2(
                                    (2 * (scalar * quaternion[Z_INDEX] + quaternion[Y_INDEX] * quaternion[X_INDEX])),
                                    scalarSquared + quaternionYSquared - quaternionXSquared - quaternionZSquared);
        }

        return new float[]{heading, bank, attitude};
    }

    public static float[] rotatePoseBy(ARPose pose, float rotationAmountDegrees) {
        float[] raw_result;
        ARPose base_angle_pose = pose;
        // A null pose, or a null rotation from extractRotation, yields null instead of a
        // quaternion.
        if (base_angle_pose == null) {
            return null;
        }
        base_angle_pose = base_angle_pose.extractRotation();
        if (base_angle_pose == null) {
            return null;
        }
        //转欧拉角
        float[] base_euler = toEulerAngles(base_angle_pose);
        // Built from bank and halved again inside the trig calls below.
        float attitude = (float) (Math.PI / 2) - base_euler[1] / 2;
        // 转角度后再转回弧度, 取半角
        double pitch = base_euler[0] * 57.295776f / 57.295776f / 2;
        double rotationRadians = rotationAmountDegrees / 57.295776f / 2; // 半角(弧度)
        //四元素相乘
        raw_result = new float[]{
                (float) Math.sin(pitch) * (float) Math.sin(rotationRadians) * (float) Math.cos(attitude / 2)
                        + (float) Math.cos(pitch) * (float) Math.cos(rotationRadians) * (float) Math.sin(attitude / 2),
                (float) Math.sin(pitch) * (float) Math.cos(rotationRadians) * (float) Math.cos(attitude / 2)
                        + (float) Math.cos(pitch) * (float) Math.sin(rotationRadians) * (float) Math.sin(attitude / 2),
                (float) Math.cos(pitch) * (float) Math.sin(rotationRadians) * (float) Math.cos(attitude / 2) -
                        (float) Math.sin(pitch) * (float) Math.cos(rotationRadians) * (float) Math.sin(attitude / 2),
                (float) Math.cos(pitch) * (float) Math.cos(rotationRadians) * (float) Math.cos(attitude / 2)
                        - (float) Math.sin(pitch) * (float) Math.sin(rotationRadians) * (float) Math.sin(attitude / 2)
        };

        // The quaternion goes through ARPose and is read back into a new four-element array, which
        // becomes the result.
        ARPose resulting_pose = ARPose.makeRotation(raw_result);
        //取旋转四元数
        float[] results = new float[QUATERNION_LENGTH];
        resulting_pose.getRotationQuaternion(results, 0);
        return results;
    }
}
