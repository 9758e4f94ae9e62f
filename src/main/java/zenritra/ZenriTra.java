/*
 * Static helpers for AR screen and image work: reading the display's real size, reporting whether
 * Huawei AR Engine or ARCore can be used, converting packed RGB bytes to ARGB pixels and a Bitmap,
 * and turning a screen point into a world pose. Both pose methods unproject the point at the near
 * and far planes with unprojectScreenPoint, take the midpoint and wrap it in an ARCore Pose or an
 * AR Engine ARPose. createBitmapFromRgb builds on rgbToArgbColors. No state is kept between calls.
 */
package zenritra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.MathHelper;
import com.google.ar.sceneform.math.Vector3;
import com.huawei.hiar.AREnginesApk;
import com.huawei.hiar.ARPose;

import java.util.Optional;

public class ZenriTra {

    /**
     * Tag passed to the logging helper on every failure path in this class.
     */
    public static final String TAG = "mUThLOdaadWBWLfIWLZO";

    public static int getScreenHeight(Context context) {
        // getRealSize gives the full display size including system bars; -1 is returned when no
        // window manager service is available.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point outPoint = new Point();
        wm.getDefaultDisplay().getRealSize(outPoint);
        return outPoint.y;
    }

    // Pose halfway between the near and far plane along the ray through the screen point.
    public static Pose screenPointToPose(float posX, float posY, float[] projectionMatrix,
                                         float[] viewMatrix, int width, int height) {
        final Vector3 cameraPosition = new Vector3();
        final Vector3 farPlanePoint = new Vector3();

        unprojectScreenPoint(posX, posY, 0.0f, cameraPosition, projectionMatrix,
                viewMatrix, width, height);
        unprojectScreenPoint(posX, posY, 1.0f, farPlanePoint, projectionMatrix,
                viewMatrix, width, height);

        final Vector3 direction = Vector3.subtract(farPlanePoint, cameraPosition);
        // Half of the near-to-far vector added to the near point gives the midpoint; e.g. near z =
        // -0.1 and far z = -100.1 give z = -50.1.
        final Vector3 pt = Vector3.add(cameraPosition, direction.scaled(0.5f));
        return Pose.makeTranslation(pt.x, pt.y, pt.z);
    }

    /**
     * Packs every three bytes as R, G, B into one opaque ARGB int; a null array is logged and
     * yields an empty array rather than throwing.
     */
    public static int[] rgbToArgbColors(byte[] rgbData) {
        if (rgbData == null) {
            FfhhhmZWeTT8hZ5d8Trm.M8JnJIL5TavBe5MWBTaF(TAG, "rgbData is null.");
            return new int[0];
        }
        // Integer division drops one or two trailing bytes, so 7 bytes give 2 colors.
        int colorLength = rgbData.length / 3;
        int[] colors = new int[colorLength];
        for (int i = 0; i < colorLength; ++i) {
            // Bytes are signed, so each shifted value is masked to its own channel; e.g. byte 0xC8
            // shifts to 0xFFC80000 and the mask keeps 0x00C80000, while alpha is fixed at 0xFF.
            colors[i] = 0xFF000000
                    | (rgbData[i * 3] << 16 & 0x00FF0000)
                    | (rgbData[i * 3 + 1] << 8 & 0x0000FF00)
                    | (rgbData[i * 3 + 2] & 0x000000FF);
        }
        return colors;
    }

    // Same as screenPointToPose, but for the Huawei AR Engine.
    public static ARPose screenPointToArPose(float posX, float posY, float[] projectionMatrix,
                                              float[] viewMatrix, int width, int height) {
        final Vector3 cameraPosition = new Vector3();
        final Vector3 farPlanePoint = new Vector3();

        unprojectScreenPoint(posX, posY, 0.0f, cameraPosition, projectionMatrix,
                viewMatrix, width, height);
        unprojectScreenPoint(posX, posY, 1.0f, farPlanePoint, projectionMatrix,
                viewMatrix, width, height);

        final Vector3 direction = Vector3.subtract(farPlanePoint, cameraPosition);
        final Vector3 pt = Vector3.add(cameraPosition, direction.scaled(0.5f));
        return ARPose.makeTranslation(pt.x, pt.y, pt.z);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Optional<Bitmap> createBitmapFromRgb(byte[] rgb, int width, int height) {
        // An empty array here means rgb was null or shorter than three bytes; both cases end in
        // Optional.empty.
        int[] colors = ZenriTra.rgbToArgbColors(rgb);
        if (colors.length == 0) {
            FfhhhmZWeTT8hZ5d8Trm.M8JnJIL5TavBe5MWBTaF(TAG, "colors length is 0.");
            return Optional.empty();
        }
        try {
            // createBitmap throws IllegalArgumentException when width or height is not positive or
            // there are fewer colors than width times height; that case becomes an empty Optional.
            return Optional.ofNullable(Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888));
        } catch (IllegalArgumentException ex) {
            FfhhhmZWeTT8hZ5d8Trm.nvvn55rvM815vdJvBoOU(TAG, "Exception on the createBitmap.");
            return Optional.empty();
        }
    }

    // Maps a screen point at depth z (0 = near plane, 1 = far plane) back into world space.
    public static boolean unprojectScreenPoint(
            float screenX,
            float screenY,
            float z,
            Vector3 result,
            float[] projectionMatrix,
            float[] viewMatrix,
            int screenWidth,
            int screenHeight) {

        // Projection times view maps world space to clip space; the inverse computed next maps
        // normalized device coordinates back to world space.
        float[] viewProjectionMatrix = new float[16];
        android.opengl.Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        float[] worldToScreen = new float[16];
        android.opengl.Matrix.invertM(worldToScreen, 0, viewProjectionMatrix, 0);

        // Screen pixels are mapped to the -1..1 range, with y flipped because screen y grows
        // downward; e.g. (540, 0) on a 1080x2000 screen gives (0, 1).
        float normalizedX = screenX / screenWidth * 2.0f - 1.0f;
        float normalizedY = (screenHeight - screenY) / screenHeight * 2.0f - 1.0f;
        float normalizedZ = z * 2.0f - 1.0f;

        // Multiplies the column-major inverse by the point (x, y, z, 1); indices 12 to 14 hold the
        // translation column.
        result.x =
                worldToScreen[0] * normalizedX
                        + worldToScreen[4] * normalizedY
                        + worldToScreen[8] * normalizedZ
                        + worldToScreen[12];
        result.y =
                worldToScreen[1] * normalizedX
                        + worldToScreen[5] * normalizedY
                        + worldToScreen[9] * normalizedZ
                        + worldToScreen[13];
        result.z =
                worldToScreen[2] * normalizedX
                        + worldToScreen[6] * normalizedY
                        + worldToScreen[10] * normalizedZ
                        + worldToScreen[14];

        float w =
                worldToScreen[3] * normalizedX
                        + worldToScreen[7] * normalizedY
                        + worldToScreen[11] * normalizedZ
                        + worldToScreen[15];
        // A w near zero has no finite perspective divide, so the result is zeroed and false is
        // returned.
        if (MathHelper.almostEqualRelativeAndAbs(w, 0.0f)) {
            result.set(0, 0, 0);
            return false;
        }
        result.set(result.scaled(1.0f / w));
        return true;
    }

    // 1: AR Engine ready, 0: ARCore installed, -2: ARCore not installed, -3: ARCore too old, -1: otherwise.
    public static int getArAvailability(Context context) {
        // AR Engine is checked first, so a device where it is ready reports 1 even if ARCore works
        // too; other ARCore states fall through to -1.
        if (AREnginesApk.isAREngineApkReady(context)) {
            return 1;
        }
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(context);
        if (availability == ArCoreApk.Availability.SUPPORTED_INSTALLED) {
            return 0;
        } else if (availability == ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED) {
            return -2;
        } else if (availability == ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD) {
            return -3;
        }
        return -1;
    }

    public static int getScreenWidth(Context context) {
        // Mirrors getScreenHeight, returning the real display width, or -1 when no window manager
        // service is available.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point outPoint = new Point();
        wm.getDefaultDisplay().getRealSize(outPoint);
        return outPoint.x;
    }

}
