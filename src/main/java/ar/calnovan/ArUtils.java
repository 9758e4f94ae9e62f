/*
 * Turns packed RGB bytes into Android bitmaps, maps a screen point into AR world space, and reads
 * the display size. screenPointToPose calls unproject at the near and far depths, using the
 * caller's projection and view matrices and a screen size such as getScreenWidth and
 * getScreenHeight give. It then returns a translation-only pose midway between the two points.
 * createBitmap relies on rgbToArgb yielding one color per three bytes.
 */
package ar.calnovan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.Matrix;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.google.ar.sceneform.math.MathHelper;
import com.google.ar.sceneform.math.Vector3;
import com.huawei.hiar.ARPose;

import java.util.Optional;

/**
 * 工具类
 */
public class ArUtils {

    private static final String TAG = "c";

    private ArUtils() {

    }

    /**
     * rgb转argb。
     *
     * @return rgb转为argb的颜色数组
     */
    private static int[] rgbToArgb(byte[] rgbData) {
        if (rgbData == null) {
            LogUtils.e(TAG, "rgbData is null.");
            return new int[]{};
        }
        // Three bytes per pixel in R, G, B order; trailing bytes past a multiple of three are
        // dropped, and fewer than three bytes give an empty array, which createBitmap treats like
        // null.
        int argbLength = rgbData.length / 3;
        int index = 0;
        int[] colors = new int[argbLength];
        for (int i = 0; i < argbLength; i++) {
            // Alpha is fixed at 255 and each byte is masked to unsigned before shifting, so 0x12,
            // 0x34, 0x56 become 0xFF123456.
            colors[i] =
                    255 << 24
                            | (rgbData[index++] & 0xFF) << 16
                            | (rgbData[index++] & 0xFF) << 8
                            | (rgbData[index++] & 0xFF);
        }
        return colors;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Optional<Bitmap> createBitmap(byte[] rgbData, int imgWidth, int imgHeight) {
        int[] colors = rgbToArgb(rgbData);
        if (colors.length == 0) {
            LogUtils.e(TAG, "colors length is 0.");
            return Optional.empty();
        }
        try {
            // Android throws IllegalArgumentException when fewer than width times height colors
            // exist, and the catch turns that into an empty Optional.
            return Optional.ofNullable(Bitmap.createBitmap(colors, imgWidth, imgHeight, Bitmap.Config.ARGB_8888));
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "Exception on the createBitmap.");
            return Optional.empty();
        }
    }

    public static ARPose screenPointToPose(float x2d, float y2d, float[] projmtx, float[] viewmtx, int screenWidth, int screenHeight) {
        Vector3 near = new Vector3();
        Vector3 far = new Vector3();
        // 用近平面的点
        unproject(x2d, y2d, 0, near, projmtx, viewmtx, screenWidth, screenHeight);
        // 用远平面的点
        unproject(x2d, y2d, 1, far, projmtx, viewmtx, screenWidth, screenHeight);

        // The near point plus half the near-to-far vector is the segment's midpoint; a failed
        // unproject leaves its point at the origin.
        Vector3 dir = Vector3.subtract(far, near);
        dir = dir.scaled(0.5f);
        Vector3 add = Vector3.add(near, dir);
        return ARPose.makeTranslation(add.x, add.y, add.z);
    }

    public static int getScreenHeight(Context context) {
        WindowManager winMgr = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (winMgr != null) {
            Point pt = new Point();
            // From API 17 getRealSize includes the system bars, while older releases use getSize;
            // -1 below means no WindowManager was available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                winMgr.getDefaultDisplay().getRealSize(pt);
            } else {
                winMgr.getDefaultDisplay().getSize(pt);
            }
            return pt.y;
        }
        return -1;
    }

    public static int getScreenWidth(Context context) {
        WindowManager winMgr = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (winMgr != null) {
            Point pt = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                winMgr.getDefaultDisplay().getRealSize(pt);
            } else {
                winMgr.getDefaultDisplay().getSize(pt);
            }
            return pt.x;
        }
        return -1;
    }

    /**
     * 把屏幕坐标系中的一个坐标(x, y)连同一个深度a（near 0 到 far 1），转换成世界坐标系中的一个点。
     *
     * @param x      屏幕x坐标
     * @param y      屏幕y坐标
     * @param a      深度(0为近平面, 1为远平面)
     * @param obj    输出的世界坐标点
     * @param P      投影矩阵
     * @param L      视图矩阵
     * @param width  屏幕宽度
     * @param height 屏幕高度
     * @return w分量接近0时返回false, 否则返回true
     */
    public static boolean unproject(
            float x, float y, float a, Vector3 obj,
            float[] P, float[] L,
            int width, int height) {
        float[] T = new float[16];//变换矩阵
        // android.opengl.Matrix is column-major, so P·L maps world to clip space and its inverse
        // maps back.
        Matrix.multiplyMM(T, 0, P, 0, L, 0);
        Matrix.invertM(T, 0, T, 0);

        float tx = x / width * 2 - 1;
        // Screen y grows downward, so it is flipped: with height 1920, y 0 maps to 1 and y 1920 to
        // -1, while x 540 on width 1080 maps to 0.
        float ty = (height - y) / height * 2 - 1;
        float tz = 2 * a - 1;
        float tw = 1;

        obj.x = T[0] * tx + T[4] * ty + T[8] * tz + T[12] * tw;
        obj.y = T[1] * tx + T[5] * ty + T[9] * tz + T[13] * tw;
        obj.z = T[2] * tx + T[6] * ty + T[10] * tz + T[14] * tw;
        tw = T[3] * tx + T[7] * ty + T[11] * tz + T[15] * tw;
        if (MathHelper.almostEqualRelativeAndAbs(tw, 0f)) {
            obj.set(0, 0, 0);
            return false;
        }
        // Dividing by the w from the fourth row completes the perspective divide back to world
        // coordinates.
        float s = 1.0f / tw;
        obj.set(obj.scaled(s));
        return true;
    }
}
