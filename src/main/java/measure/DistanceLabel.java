/*
 * Turns the distance between two 3D points into a text bitmap and an OpenGL texture for display.
 * setStartPose or updateLabel computes the distance with AreaCalculator, formats it, and draws an
 * inflated TextView into a new bitmap. getTextureId uploads that bitmap through createTexture on
 * first request and caches the id until release, which recycles the bitmap and deletes the
 * texture. No method here sets endPose; it is read from the public field as it stands.
 */
package measure;

import tuple.Triple;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.View;
import android.widget.TextView;

import render.TextureHelper;

import zenritra.AreaCalculator;

import com.elvivan.ar.R;

import geometry.Point3D;

import util.ScreenUtil;

public class DistanceLabel {
    public Activity activity;

    public float distanceMeters;

    public Bitmap labelBitmap;

    public Point3D startPose;

    public Point3D endPose;

    public boolean visible;

    public DistanceLabel(Activity activity) {
        this.activity = activity;
    }

    public void updateLabel() {
        // Frees the previous bitmap and texture first, so the next getTextureId call uploads the
        // new text.
        release();

        float distance = (float) AreaCalculator.calculate(endPose, startPose);
        distanceMeters = distance;

        // Centimetres below one metre, metres from one metre on.
        String distanceText = String.format("%.2fcm", distanceMeters * 100);
        // Example: 0.5 gives "50.00cm", 1.234 gives "1.23m", and exactly 1 gives "1.00m";
        // String.format uses the default locale's decimal separator.
        if (distanceMeters >= 1) {
            distanceText = String.format("%.2fm", distanceMeters);
        }

        labelBitmap = renderText(distanceText);
    }

    public int textureId = -1;

    // Uploads the label bitmap as a GL texture on first use.
    public int getTextureId() {
        // Returns 0 both before the first update and after release.
        if (labelBitmap == null) {
            return 0;
        }

        // Both -1 (after release) and 0 (a rejected bitmap) lead to a new upload attempt.
        if (textureId <= 0) {
            textureId = createTexture(labelBitmap);
        }

        return textureId;
    }

    public void setStartPose(Point3D startPose, boolean isVisible) {
        this.startPose = startPose;

        visible = isVisible;

        // A null pose with the hidden flag frees everything and a set pose with the visible flag
        // rebuilds the label. The two mixed cases only store the values and keep the current
        // bitmap and texture.
        if (this.startPose == null && !visible) {
            release();
        } else if (this.startPose != null && visible) {
            updateLabel();
        }
    }

    public void release() {
        if (labelBitmap != null) {
            labelBitmap.recycle();
        }
        labelBitmap = null;

        // Runs even when textureId is still -1; the reset makes getTextureId upload again.
        TextureHelper.deleteTexture(textureId);
        textureId = -1;
    }

    /**
     * Returns null until both poses are set. The components are the differences of the poses' x, y
     * and z, in that order.
     */
    public final Triple<Float, Float, Float> getDelta() {
        if (endPose == null || startPose == null) {
            return null;
        }

        float dx = endPose.getX() - startPose.getX();
        float dy = endPose.getY() - startPose.getY();
        float dz = endPose.getZ() - startPose.getZ();

        return new Triple<>(dx, dy, dz);
    }

    /**
     * Same null rule and (x, y, z) component order as getDelta.
     */
    public Triple<Float, Float, Float> getMidpoint() {
        if (endPose == null || startPose == null) {
            return null;
        }

        float x = (endPose.getX() + startPose.getX()) / 2;
        float y = (endPose.getY() + startPose.getY()) / 2;
        float z = (endPose.getZ() + startPose.getZ()) / 2;

        return new Triple<>(x, y, z);
    }

    public int createTexture(Bitmap bitmap) {
        // Returns 0 instead of a generated name for a missing or empty bitmap. The GL calls need a
        // current context on the calling thread.
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {

            return 0;
        }

        int[] textureIds = new int[1];

        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);

        // Clamped wrapping on both axes keeps linear filtering from sampling the opposite edge of
        // the label.
        GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);

        GLUtils.texImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                bitmap,
                0);
        // Unbinding keeps later texture calls from changing this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        return textureIds[0];
    }

    public final boolean isReady() {
        return endPose != null && startPose != null && visible;
    }

    public final Bitmap renderText(String text) {
        // Inflated with no parent, so the view is only measured and drawn off-screen.
        TextView view = (TextView) activity.getLayoutInflater().inflate(
                R.layout.huawei_renderable_text, null, false);

        if (view == null) {
            return null;
        }

        // setTextSize with one argument takes scaled pixels, so this is 8 sp.
        float textSize = 8;

        view.setTextSize(textSize);
        // An empty string keeps whatever text the layout defines.
        if (!text.isEmpty()) {
            view.setText(text);
        }

        // With UNSPECIFIED the screen size is only a hint and the view takes its natural size.
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(), View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(), View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        int width = view.getWidth();
        int height = view.getHeight();

        // createBitmap throws if the measured width or height is zero.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        view.draw(c);

        return b;
    }
}
