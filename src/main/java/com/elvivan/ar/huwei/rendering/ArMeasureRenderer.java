/*
 * Runs a distance-measuring AR view on the GL thread, built on Huawei AR Engine. Each onDrawFrame
 * call follows the same path: it updates the session and draws the camera background, then applies
 * at most one queued "add point" request at a fixed screen point. Next it draws a preview anchor
 * where that point hits a plane or surface point, and every placed anchor with its segment and
 * distance label. Last, it draws a live segment from an unpaired anchor to the preview. Placed
 * anchors are kept in anchorGroups as groups of one or two: addAnchorAtCenter fills them, while
 * undoLast and clearAll shrink them. Results reach the activity only through runOnUiThread posts,
 * and onDrawFrame reads displayRotationManager and arConfig, so their setters are expected before
 * frames are drawn.
 */
package com.elvivan.ar.huwei.rendering;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARHitResult;
import com.huawei.hiar.ARLightEstimate;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARPoint;
import com.huawei.hiar.ARPointCloud;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTarget;
import com.huawei.hiar.ARTrackable;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.elvivan.ar.activity.ARActivity;

import ar.calnovan.ArUtils;
import ar.calnovan.GlException;
import ar.calnovan.Polygons;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import me.charity.core.R;
import me.charity.core.ext.ResourceExtKt;

public class ArMeasureRenderer implements GLSurfaceView.Renderer {
    /**
     * Only processQueuedAction reads this flag; startDetection and stopDetection switch it.
     */
    private boolean detecting = true;
    private static final int INDEX_NONE = 0;
    private static final float NEAR_PLANE = 0.1f;
    private static final float FAR_PLANE = 100.0f;
    private static final float INVALID_VALUE = -1.0f;
    private static final float INVALID_TIME = -1.0f;
    private static final int ENV_TEXTURE_SIZE = 128;
    /**
     * 128 × 128 × 3 = 49,152 bytes.
     */
    private static final int ENV_TEXTURE_HALF_BYTES = ENV_TEXTURE_SIZE * ENV_TEXTURE_SIZE * 3;
    /**
     * Six times the value above, 294,912 bytes. captureEnvironmentTexture copies exactly this
     * many, so a buffer with fewer remaining bytes makes ByteBuffer.get throw
     * BufferUnderflowException, which onDrawFrame then logs.
     */
    private static final int ENV_TEXTURE_BYTES = ENV_TEXTURE_SIZE * ENV_TEXTURE_SIZE * 3 * 6;
    /**
     * Bit flags tested with & against arConfig.getLightingMode(); LIGHT_ALL is PIXEL_INTENSITY |
     * PRIMARY (0x01 | 0x02 = 0x03).
     */
    public static final int LIGHT_PIXEL_INTENSITY = 0x01;
    public static final int LIGHT_PRIMARY = 0x02;
    public static final int LIGHT_ALL = 0x03;
    public static final int LIGHT_ENVIRONMENT = 0x04;
    private static final String TAG = ArMeasureRenderer.class.getSimpleName();
    private static final float[] PLANE_COLOR_A = new float[]{66.0f, 133.0f, 244.0f, 255.0f};
    private static final float[] PLANE_COLOR_B = new float[]{66.0f, 244.0f, 133.0f, 255.0f};
    private BackgroundRenderer backgroundRenderer = new BackgroundRenderer();
    private HudRenderer hudRenderer = new HudRenderer();
    private LabelRenderer labelRenderer = new LabelRenderer();
    private ModelRenderer anchorRenderer = new ModelRenderer();
    private PointCloudRenderer pointCloudRenderer = new PointCloudRenderer();
    /**
     * Type-3 touch events re-anchor this node; type-4 and type-5 events deactivate it and set it
     * back to null.
     */
    private AnchorNode2 activeAnchor = null;
    /**
     * Each inner list is one measurement of one or two anchors in placement order. The last list
     * is the one being filled, and a list left empty by undo is removed.
     */
    private ArrayList<ArrayList<AnchorNode2>> anchorGroups = new ArrayList<>();
    private TargetRenderer targetRenderers = new TargetRenderer();
    private boolean envProbeSet = false;
    /**
     * Counts frames between environment-texture copies; captureEnvironmentTexture copies when it
     * is a multiple of 10.
     */
    private int envFrameCounter = 0;
    private DisplayRotationManager displayRotationManager;
    private ARWorldTrackingConfig arConfig;
    /**
     * processMotionEvents takes at most one event from this queue per call.
     */
    private ArrayBlockingQueue<TouchAction> motionEventQueue;
    /**
     * fps, lastFpsTimeMs and frameCount are the state of updateFps; fps only changes once more
     * than half a second has passed.
     */
    private float fps;
    private long lastFpsTimeMs;
    private int frameCount = 0;

    private LineRenderer lineRenderer = new LineRenderer();

    /**
     * Reset to null and then set each frame by updatePreviewAnchor to the last non-null hit it
     * examined.
     */
    private ARHitResult lastHitResult = null;
    /**
     * Created on the first frame, then re-posed every frame instead of being rebuilt.
     */
    private AnchorNode2 previewAnchor = null;
    private final float[] anchorColor = new float[]{66.0f, 133.0f, 244.0f, 255.0f};
    private final float[] previewColor = new float[]{204.0f, 204.0f, 204.0f, 225.0f};
    private ARSession arSession;
    /**
     * Integers polled one per frame by processQueuedAction; the value 1 places an anchor at the
     * touch point.
     */
    private ArrayBlockingQueue<Integer> queuedActions;
    private ARActivity activity;
    private  Context context;

    private int mode;
    /**
     * screenHeight is the screen height minus the dp_138 dimension, so touchX/touchY is the centre
     * of that reduced area. For a 1080 × 2340 screen with the dimension at 414 px, the height is
     * 1926 and the point is (540, 963).
     */
    private int screenWidth;
    private int screenHeight;
    protected float touchX;
    protected float touchY;

    /**
     * The cast requires an ARActivity and throws ClassCastException for any other Activity.
     */
    public ArMeasureRenderer(Activity view, Context context) {
        activity = (ARActivity) view;
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight() - ResourceExtKt.getDimenPixelSize(view, R.dimen.dp_138);
        touchX = screenWidth * 1.0f / 2;
        touchY = screenHeight * 1.0f / 2;
    }


    /**
     * Posts hideControls to the UI thread. onDrawFrame and updatePreviewAnchor call it on every
     * frame where a plane or surface point qualifies, so the post repeats.
     */
    private void notifyPlaneDetected(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideControls();
            }
        });

    }

    /**
     * Prefers planes: a qualifying plane hit ends the search at once. A qualifying point hit is
     * kept but can be replaced by a later qualifying hit, so with no plane the last qualifying
     * point wins, and with none the method returns null.
     */
    private ARHitResult findHitResult(ARFrame frame, ARCamera arCamera, MotionEvent event) {
        ARHitResult result = null;
        List<ARHitResult> hitResults = frame.hitTest(event);
        for (int j = 0; j < hitResults.size(); ++j) {
            ARHitResult hitResult = hitResults.get(j);
            if (hitResult == null) {
                continue;
            }

            ARTrackable trackable =  hitResult.getTrackable();
            // A plane hit counts only if it lies inside the plane's polygon and the camera is on
            // the side its normal points to.
            boolean trackingPlane = trackable instanceof ARPlane
                    && ((ARPlane) trackable).isPoseInPolygon(hitResult.getHitPose())
                    && (computeAlignment(hitResult.getHitPose(), arCamera.getPose()) > 0);
            // Point hits count only when the engine estimated a surface normal for them.
            boolean trackingPoint =  trackable instanceof ARPoint
                    && ((ARPoint) trackable).getOrientationMode()
                    == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;

            if (trackingPlane || trackingPoint) {
                result = hitResult;
                if (trackable instanceof ARPlane) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Precondition: anchors is the last group and is not empty, since get(size - 1) throws on an
     * empty list. The node is detached before it is removed, and the group itself is dropped once
     * it empties so that the last group is always the one being filled.
     */
    private void undoLastAnchor(final ArrayList<AnchorNode2> anchors){
        anchors.get(anchors.size() - 1).detach();
        anchors.remove(anchors.size() - 1);
        if (anchors.size() == 0) {
            anchorGroups.remove(anchorGroups.size() - 1);
        }
        // Computed before posting, while the lists are not being changed. Because
        // findFullGroupIndex returns 0 when no group is full, this tests whether some group has
        // two anchors, or else whether group 0 does. Example: [[a,b],[c]] undone leaves [[a,b]],
        // so hasFullGroup is true and the tip becomes TIP_WARNING.
        final boolean hasFullGroup = anchorGroups.size() > 0
                && anchorGroups.get(findFullGroupIndex()).size() == 2;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The photo button is disabled only when neither the current group nor any full
                // group is left to show.
                if (anchors.size() < 2 && !hasFullGroup){
                    activity.setTakePhotoEnabled(false);
                }
                if (anchors.size() == 1) {
                    activity.showTipText(2);
                }
                if (anchors.size() == 0) {
                    activity.showTipText(hasFullGroup ? ARActivity.TIP_WARNING : 1);
                }
            }
        });

    }

    private void releaseResources() {
    }


    private void onHitResult(ARHitResult result) {
    }

    private void applyEnvironmentTexture(byte[] envTextureBytes) {
    }

    /**
     * Runs once per renderer, on the first frame after arSession.update. envProbeSet keeps it from
     * resetting the probe and update mode every frame.
     */
    private void setupEnvironmentProbe() {
        if(!envProbeSet){
            float[] shm = anchorRenderer.getEnvironmentProbe();
            arSession.setEnvironmentTextureProbe(shm);
            LogUtils.d(TAG, "setEnvironmentTextureProbe = " + Arrays.toString(shm));
            arSession.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            envProbeSet = true;
        }
    }

    /**
     * The distance is computed inside the Runnable, using the two poses captured when the post was
     * made.
     */
    private void showDistance(ARPose pose0, ARPose pose1){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double distance = Polygons.translationDistance(pose0, pose1);
                activity.showMeasuredLength(distance);
            }
        });
    }

    private void showLabel(final String message, final float clientX, final float clientY) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * FPS is always appended. The light fields are appended only for a VALID estimate, each block
     * gated by its bit in the lighting mode.
     */
    private void appendDebugInfo(ARFrame frame, StringBuilder text) {

        final float fps = updateFps();
        text.append("FPS=").append(fps).append(System.lineSeparator());

        ARLightEstimate estimate = frame.getLightEstimate();
        if (estimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }
        final int mode = arConfig.getLightingMode();
        if ((mode & LIGHT_PIXEL_INTENSITY) != 0 ) {
            text.append("PixelIntensity=").append(estimate.getPixelIntensity()).append(System.lineSeparator());
        }
        if ((mode & LIGHT_PRIMARY) != 0 ) {
            text.append("PrimaryLightIntensity=").append(estimate.getPrimaryLightIntensity())
                    .append(System.lineSeparator());
            text.append("PrimaryLightDirection=")
                    .append(Arrays.toString(estimate.getPrimaryLightDirection()))
                    .append(System.lineSeparator());
            text.append("PrimaryLightColor=").append(Arrays.toString(estimate.getPrimaryLightColor()))
                    .append(System.lineSeparator());
            text.append("LightShadowType=").append(estimate.getLightShadowType())
                    .append(System.lineSeparator());
            text.append("LightShadowStrength=").append(estimate.getShadowStrength())
                    .append(System.lineSeparator());
            text.append("LightSphericalHarmonicCoefficients=")
                    .append(Arrays.toString(estimate.getSphericalHarmonicCoefficients()))
                    .append(System.lineSeparator());
        }
    }

    /**
     * Dot product of the hit pose's axis 1 (its Y axis, expressed in world space) with the vector
     * from the hit to the camera. The sign tells which side of the surface the camera is on.
     * Example: normal (0,1,0), hit at y = 0, camera at y = 1.5 gives 1.5, which is accepted; a
     * camera at y = -0.3 gives -0.3, which is rejected.
     */
    private static float computeAlignment(ARPose hitPose, ARPose cameraPose) {
        float[] planeNormal = new float[3];
        hitPose.getTransformedAxis(1, 1.0f, planeNormal, 0);

        // Vector from the hit pose to the camera.
        float dx = cameraPose.tx() - hitPose.tx();
        float dy = cameraPose.ty() - hitPose.ty();
        float dz = cameraPose.tz() - hitPose.tz();

        return planeNormal[0] * dx + planeNormal[1] * dy + planeNormal[2] * dz;
    }


    /**
     * Averages over windows longer than 0.5 s and returns the last average in between. Example: 30
     * frames over 0.6 s gives 50. On the first call lastFpsTimeMs is 0, so the window is the whole
     * epoch time and the result is near 0.
     */
    private float updateFps() {
        final float timeConstant = 0.5f;
        frameCount++;
        long now = System.currentTimeMillis();
        float deltaTime = (now - lastFpsTimeMs) / 1000f;
        if (deltaTime > timeConstant) {
            fps = frameCount / deltaTime;
            frameCount = 0;
            lastFpsTimeMs = now;
        }
        return fps;
    }

    /**
     * Deactivates and forgets activeAnchor; placed groups are not touched.
     */
    private void clearPendingAnchor(float[] viewmtx, float[] prjmtx, TouchAction event) {
        if(activeAnchor != null){
            activeAnchor.setActive(false);
            activeAnchor = null;
        }

    }

    /**
     * Anchors that are not TRACKING are skipped when drawing markers, but their segments are still
     * drawn.
     */
    private void drawMeasurements(final ArrayList<AnchorNode2> anchors, int groupIndex, float[] viewmtx, float[] prjmtx,
            ARCamera camera) {
        int anchorNums = anchors.size();
        for (int i = 0; i< anchorNums; i++) {
            AnchorNode2 anchorNode = anchors.get(i);
            if (anchorNode.getAnchor().getTrackingState() != ARTrackable.TrackingState.TRACKING) {
                continue;
            }
            anchorRenderer.draw(viewmtx, prjmtx, 0.5f, anchorNode);
        }

        // Each anchor is joined to the next one.
        for (int i = 0; i< anchorNums; ) {
            // Stops and hides the measured result while nothing is ready: no groups, or a single
            // group with fewer than two anchors.
            if(anchorGroups.size() == 0 || (anchorGroups.size() == 1 && anchorGroups.get(0).size() < 2)){
                notifyNotReady();
                break;
            }
            AnchorNode2 anchorNode0 = anchors.get(i);
            // i advances inside the body, so the pairs (0,1), (1,2), … are each drawn once; a
            // group of two draws one segment.
            if (++i >= anchors.size()) {
                break;
            }
            AnchorNode2 anchorNode1 = anchors.get(i);

            drawSegment(anchorNode0.getAnchor().getPose(), anchorNode1.getAnchor().getPose(), viewmtx, prjmtx, camera, true);

            // Only the group that findFullGroupIndex picks pushes its distance to the UI, so with
            // several full groups the latest full one is shown.
            if (findFullGroupIndex() == groupIndex) {
                showDistance(anchorNode0.getPose(), anchorNode1.getPose());
            }
        }

    }



    /**
     * Groups are drawn first and the live segment last, so finalizeMeasure sees anchors added
     * earlier in the same frame.
     */
    private void drawAllMeasurements(float[] viewmtx, float[] prjmtx, ARCamera camera){
        for(int i = 0; i < anchorGroups.size(); ++i){
            drawMeasurements(anchorGroups.get(i), i, viewmtx, prjmtx, camera);
        }
        finalizeMeasure(viewmtx, prjmtx, camera);
    }

    /**
     * The pose comes from the hit when there is one, otherwise from the screen-derived pose. found
     * only switches the node between its active and preview look.
     */
    private void updateCurrentAnchor(final ARHitResult result, boolean found, ARPose point,
            float[] viewmtx, float[] prjmtx, float lightIntensity) {
        ARPose pose = point;
        if (result != null) {
            pose = result.getHitPose();
        }
        if(previewAnchor == null){
            previewAnchor = new AnchorNode2(pose, previewColor, anchorColor);
        } else {
            previewAnchor.setPose(pose);
        }
        if(found){
            previewAnchor.setActive(true);
        } else {
            previewAnchor.setActive(false);
        }

        anchorRenderer.draw(viewmtx, prjmtx, 0.5f, previewAnchor);
    }

    /**
     * lastHitResult is assigned before the qualification check. When nothing qualifies, the
     * preview therefore sits at the last non-null candidate in an inactive state, and it uses
     * screenPointToPose only when the list has no non-null hit.
     */
    private void updatePreviewAnchor(ARFrame frame, ARCamera camera, final float[] viewmtx,
            final float[] prjmtx, float lightIntensity) {
        float x = touchX;
        float y = touchY;

        List<ARHitResult> hitResults = frame.hitTest(x, y);
        boolean found = false;

        ARPose pose = ArUtils
                .screenPointToPose(x, y, prjmtx, viewmtx, screenWidth, screenHeight);
        lastHitResult = null;
        for (int j = 0; j < hitResults.size(); ++j) {
            ARHitResult result = hitResults.get(j);
            if (result == null) {
                continue;
            }
            ARTrackable trackable =  result.getTrackable();
            boolean trackingPlane = trackable instanceof ARPlane
                    && ((ARPlane) trackable).isPoseInPolygon(result.getHitPose())
                    && (computeAlignment(result.getHitPose(), camera.getPose()) > 0);
            boolean trackingPoint =  trackable instanceof ARPoint
                    && ((ARPoint) trackable).getOrientationMode()
                    == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            lastHitResult = result;
            if (trackingPlane || trackingPoint) {
                found = true;
                notifyPlaneDetected();
                break;
            }
        }

        updateCurrentAnchor(lastHitResult, found, pose, viewmtx, prjmtx, lightIntensity);

    }

    /**
     * The live segment is drawn only while the last group has an odd count, which means a single
     * anchor. Otherwise, including when there are no groups or no preview yet, the live distance
     * is hidden on every frame.
     */
    private void finalizeMeasure(float[] viewmtx, float[] prjmtx, ARCamera camera){
        int groupNums = anchorGroups.size();
        if (groupNums == 0 || previewAnchor == null
                || anchorGroups.get(groupNums - 1).size() % 2 == 0) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideLiveDistance();
                }
            });

            return;
        }
        ArrayList<AnchorNode2> anchors = anchorGroups.get(groupNums - 1);
        AnchorNode2 anchorNode = anchors.get(anchors.size() - 1);

        if (anchorNode == null) {
            return;
        }

        // The start point is the placed anchor's pose and the end point is the moving preview.
        ARPose pose0 = anchorNode.getAnchor().getPose(), pose1 = previewAnchor.getPose();
        drawSegment(pose0, pose1, viewmtx, prjmtx, camera, false);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double distance = Polygons.translationDistance(pose0, pose1);
                activity.showLiveDistance(distance);
            }
        });

    }

    /**
     * The line is always drawn. The label is built only when captureLabel is true, which is the
     * case for placed segments and not for the live one.
     */
    private void drawSegment(ARPose pose0, ARPose pose1, float[] viewmtx, float[] prjmtx, ARCamera camera, boolean captureLabel){
        lineRenderer.setPoints(pose0, pose1);
        lineRenderer.draw(viewmtx, prjmtx);

        if (!captureLabel){
            return;
        }

        // translationDistance is treated as metres. Example: 0.4567 gives "45.67cm". At 1 or more
        // the metre form is used instead, so 1.234 gives "1.23m". String.format uses the default
        // locale, so the decimal separator can be a comma.
        double distance = Polygons.translationDistance(pose0, pose1);
        double distanceCm = distance * 100;
        String distanceCmString = String.format("%.2f", distanceCm);
        distanceCmString += "cm";
        String distanceMString = null;
        if (distance >= 1) {
            distanceMString = String.format("%.2f", distance);
            distanceMString += "m";
        }

        List<Bitmap> listBmp = createLabelBitmaps((null == distanceMString) ? distanceCmString :
                distanceMString);
        // Midpoint lifted 0.02 in y and 0.01 in z. For (0,0,0)–(1,0,0) the label goes at (0.5,
        // 0.02, 0.01).
        ARPose labelPose = ARPose.makeTranslation((pose1.tx() - pose0.tx()) / 2 + pose0.tx(),
                (pose1.ty() - pose0.ty()) / 2 + pose0.ty() + 0.02f,
                (pose1.tz() - pose0.tz()) / 2 + pose0.tz() + 0.01f);
        // Only the first bitmap is used; createLabelBitmaps makes a new one for each segment on
        // each frame.
        labelRenderer.draw(labelPose, listBmp.get(0), camera, prjmtx);

    }

    /**
     * Nothing is drawn unless the camera is tracking. Targets that are not tracking, have an
     * invalid shape, or have no shape renderer are skipped.
     */
    private void drawTargets(Collection<ARTarget> targets, ARCamera camera, float[] projectionMatrix,
            float[] viewMatrix) {
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            LogUtils.w(TAG, "ARCamera isn't TRACKING.");
            return;
        }
        for (ARTarget target : targets){
            if((target.getTrackingState() != ARTrackable.TrackingState.TRACKING) ||
                    target.getShapeType() == ARTarget.TargetShapeType.TARGET_SHAPE_INVALID){
                continue;
            }
            ShapeRenderer shapeRenderer = targetRenderers.getShapeRenderer(target.getShapeType());
            if (null == shapeRenderer) {
                continue;
            }
            shapeRenderer.update(target);
            shapeRenderer.draw(projectionMatrix, viewMatrix);
            List<Bitmap> listBmp = createLabelBitmaps(shapeRenderer.getLabel());

            targetRenderers.getLabelRenderer().draw(target, listBmp.get(0), camera, viewMatrix);
        }
    }

    private void captureEnvironmentTexture(ARLightEstimate lightEstimate){
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }
        // The ByteBuffer is not passed on; a copied array is what crosses to the UI thread.
        if ((arConfig.getLightingMode() & LIGHT_ENVIRONMENT) != 0){
            final ByteBuffer envMapTexture = lightEstimate.acquireEnvironmentTexture();
            if(null == envMapTexture){
                return;
            }
            // A copy is made on the first frame, when the counter is 0. envFrameCounter keeps
            // growing on the GL thread and is reset to 0 only once the UI Runnable runs, so the
            // spacing between copies depends on when that happens.
            if(envFrameCounter % 10 == 0){
                final byte[] envMaptextureData = new byte[ENV_TEXTURE_BYTES];
                envMapTexture.get(envMaptextureData);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyEnvironmentTexture(envMaptextureData);
                        envFrameCounter = 0;
                    }
                });
            }
            envFrameCounter++;
        }
    }

    /**
     * Returns 1.0 unless the pixel-intensity bit is set in the lighting mode.
     */
    private float getLightIntensity(ARLightEstimate lightEstimate){

        float lightIntensity = 1.0f;
        if ((arConfig.getLightingMode() & LIGHT_PIXEL_INTENSITY) != 0) {

            lightIntensity = lightEstimate.getPixelIntensity();
            LogUtils.d(TAG, "onDrawFrame: lightEstimate getPixelIntensity =" + lightIntensity);
        }
        return lightIntensity;
    }


    /**
     * Creates a mirrored bitmap of the TextView with {@code textViewResourceId}.
     */
    private Bitmap createViewBitmap(int textViewResourceId) {

        TextView labelView = activity.findViewById(textViewResourceId);
        // The drawing cache is enabled before measure and layout so that getDrawingCache can
        // produce the bitmap at the measured size.
        labelView.setDrawingCacheEnabled(true);
        labelView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        labelView.layout(0, 0, labelView.getMeasuredWidth(), labelView.getMeasuredHeight());

        // Creates a bitmap from the TextView drawing cache.
        Bitmap bitmap = labelView.getDrawingCache();

        // Scaling by -1 on both axes turns the image by 180 degrees, which mirrors it horizontally
        // and vertically.
        Matrix m  =new Matrix();
        m.setScale(-1,-1);

        if (null != bitmap) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }

        return bitmap;
    }

    private ArrayList<Bitmap> createEmptyBitmapList() {
        return new ArrayList<>();
    }

    /**
     * Scans from the last group backwards and returns the index of the latest group that has two
     * anchors. It returns 0 when none does, so callers cannot tell that apart from "group 0 is
     * full". Example: sizes [2,2,1] give 1, and [1] gives 0.
     */
    private int findFullGroupIndex(){
        for(int i = anchorGroups.size() - 1; i >= 0; --i){
            ArrayList<AnchorNode2> anchors = anchorGroups.get(i);
            if(anchors.size() == 2){
                return i;
            }
        }
        return 0;
    }


    /**
     * A new TextView is inflated on every call. setTextSize(8) is in sp. An empty text keeps
     * whatever text the layout defines.
     */
    private ArrayList<Bitmap> createLabelBitmaps(String text) {
        ArrayList<Bitmap> listBmp = new ArrayList<>(1);
        TextView renderText = (TextView) activity.getLayoutInflater()
                .inflate(com.elvivan.ar.R.layout.huawei_renderable_text, null, false);
        if (null == renderText) {
            return listBmp;
        }
        renderText.setTextSize(8);
        if(!text.isEmpty()){
            renderText.setText(text);
        }
        renderText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        renderText.layout(0, 0, renderText.getMeasuredWidth(), renderText.getMeasuredHeight());
        renderText.setDrawingCacheEnabled(true);
        // The old cache is destroyed and rebuilt so that the bitmap shows the text just set.
        renderText.destroyDrawingCache();
        renderText.buildDrawingCache();
        Bitmap bitmap = renderText.getDrawingCache();

        Matrix m  =new Matrix();
        m.setScale(-1,-1);

        if (null != bitmap) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }

        // The list always holds one element, which is null when the drawing cache could not be
        // built.
        listBmp.add(bitmap);
        return listBmp;
    }

    private void processMotionEvents(final ARFrame frame, final ARCamera camera,
            final float[] prjmtx, final float[] viewmtx) {
        // The event is taken off the queue before the tracking check, so an event polled while the
        // camera is not tracking is dropped.
        TouchAction event = motionEventQueue.poll();

        if (null == event) {
            return;
        }

        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }

        // Type 4 places a new hit, type 3 moves the active anchor, type 5 clears the pending anchor.
        int eventType = event.getType();
        if (eventType == 4) {
            if (activeAnchor != null) {
                activeAnchor.setActive(false);
                activeAnchor = null;
            }

            ARHitResult hit = findHitResult(frame, camera, event.getFirstEvent());
            if (hit != null) {
                onHitResult(hit);
            }

        } else if (eventType == 3) {
            if (activeAnchor != null) {
                // Only the second event of a type-3 action is hit-tested, and a miss leaves the
                // anchor where it was.
                final ARHitResult hitResult = findHitResult(frame, camera, event.getSecondEvent());
                if (hitResult != null) {
                    activeAnchor.setAnchor(hitResult.createAnchor());
                }
            }
        } else if (eventType == 5) {
            clearPendingAnchor(viewmtx, prjmtx, event);
        } else {
            LogUtils.e(TAG, "Unknown motion event type, and do nothing.");
        }
    }

    /**
     * Called on each frame that has nothing ready, so the hide post repeats.
     */
    private void notifyNotReady(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideMeasuredResult();
            }
        });
    }

    /**
     * Sets the AR session.
     *
     * @param arSession the session to render
     */
    public void setSession(ARSession arSession) {
        // A null session is ignored and the previous session stays in use.
        if (arSession == null) {
            LogUtils.e(TAG, "setSession error, arSession is null!");
            return;
        }
        this.arSession = arSession;
    }

    /**
     * Set the current AR World Tracking mode.
     *
     * @param config
     */
    public void setConfig(ARWorldTrackingConfig config) {
        if (config == null) {
            LogUtils.e(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        arConfig = config;
    }

    /**
     * Set up DisplayRotationManage.
     * @param dm
     */
    public void setDisplayRotationManager(DisplayRotationManager dm) {
        if (dm == null) {
            LogUtils.e(TAG, "SetDisplayRotationManage error, displayRotationManage is null!");
            return;
        }
        displayRotationManager = dm;
    }

    /**
     * A null queue is ignored and the previous one is kept.
     */
    public void setQueuedActions(ArrayBlockingQueue<Integer> queue){
        if(queue == null){
            return;
        }
        queuedActions = queue;

    }

    public void setMotionEventQueue(ArrayBlockingQueue<TouchAction> queue){
        if (queue == null) {
            LogUtils.e(TAG, "setSession error, arSession is null!");
            return;
        }
        motionEventQueue = queue;

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void clearAll(){
        // With nothing placed it returns at once and makes no UI change.
        if (anchorGroups == null || anchorGroups.size() == 0) {
            return;
        }
        // Anchors are detached before the groups are cleared; clearing alone would leave the
        // engine anchors alive.
        detachAllAnchors();
        anchorGroups.clear();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setTakePhotoEnabled(false);
                activity.showTipText(1);
                activity.hideLiveDistance();
            }
        });

    }

    /**
     * Only detaches; the nodes stay in anchorGroups, which clearAll empties afterwards.
     */
    public void detachAllAnchors(){
        if (anchorGroups == null) {
            return;
        }
        for (ArrayList<AnchorNode2> list : anchorGroups) {
            for (AnchorNode2 node : list) {
                node.detach();
            }
        }
    }

    /**
     * Removes one anchor from the last group and drops the group if it becomes empty.
     */
    public void undoLast(){
        if(anchorGroups == null || anchorGroups.size() == 0){
            return;
        }
        ArrayList<AnchorNode2> anchors = anchorGroups.get(anchorGroups.size() - 1);
        undoLastAnchor(anchors);
    }


    /**
     * Unlike findHitResult, this takes the first qualifying hit in the engine's order, whether it
     * is a plane or a point. A miss places nothing and leaves the UI unchanged.
     */
    public void addAnchorAtCenter(ARFrame frame, ARCamera camera){
        float x = touchX;
        float y = touchY;

        ARHitResult centerHitResult = null;


        List<ARHitResult> hitResults = frame.hitTest(x, y);
        for (int j = 0; j < hitResults.size(); ++j) {
            ARHitResult result = hitResults.get(j);
            if (result == null) {
                continue;
            }
            ARTrackable trackable =  result.getTrackable();
            boolean trackingPlane = trackable instanceof ARPlane
                    && ((ARPlane) trackable).isPoseInPolygon(result.getHitPose())
                    && (computeAlignment(result.getHitPose(), camera.getPose()) > 0);
            boolean trackingPoint =  trackable instanceof ARPoint
                    && ((ARPoint) trackable).getOrientationMode()
                    == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            if (trackingPlane || trackingPoint) {
                centerHitResult = result;
                break;
            }
        }

        if(centerHitResult != null){
            // A new group is opened when there is none or the last one already has two anchors.
            // Example: [[a,b]] plus a hit gives [[a,b],[c]], and [[c]] plus a hit gives [[c,d]].
            if(anchorGroups.size() == 0){
                ArrayList<AnchorNode2> anchors = new ArrayList<>();
                anchorGroups.add(anchors);
            } else {
                ArrayList<AnchorNode2> anchors = anchorGroups.get(anchorGroups.size() - 1);
                if (anchors.size() == 2) {
                    anchors = new ArrayList<>();
                    anchorGroups.add(anchors);
                }
            }
            ArrayList<AnchorNode2> anchors = anchorGroups.get(anchorGroups.size() - 1);
            anchors.add(new AnchorNode2(centerHitResult.createAnchor(), anchorColor));
            // A second anchor completes a measurement, which enables the photo button; a first
            // anchor only changes the tip.
            if(anchors.size() > 1){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.setTakePhotoEnabled(true);
                        activity.showTipText(ARActivity.TIP_WARNING);
                    }
                });

            }else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showTipText(2);
                    }
                });
            }

        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The buffers are cleared even without a session, so the surface shows the clear colour
        // until setSession is called.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (null == arSession) {
            return;
        }
        // The display geometry is pushed before update so that this frame's camera image and
        // matrices match the current rotation.
        if (displayRotationManager.isRotationChanged()) {
            displayRotationManager.updateSessionDisplayGeometry(arSession);
        }

        try {
            // The texture name has to be set before update so that the camera image lands in the
            // background texture.
            arSession.setCameraTextureName(backgroundRenderer.getTextureId());
            ARFrame arFrame  = arSession.update();
            setupEnvironmentProbe();
            ARCamera arCamera = arFrame.getCamera();
            float[] projectionMatrix = new float[16];
            arCamera.getProjectionMatrix(projectionMatrix, INDEX_NONE, NEAR_PLANE, FAR_PLANE);
            backgroundRenderer.onDrawFrame(arFrame);

            float[] viewMatrix = new float[16];
            arCamera.getViewMatrix(viewMatrix, 0);

            Collection<ARPlane> planes = arSession.getAllTrackables(ARPlane.class);

            for(ARPlane plane : planes){
                // Any tracking plane with a known facing triggers the UI post, and it does so on
                // every such frame.
                if (plane.getType() != ARPlane.PlaneType.UNKNOWN_FACING && plane.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                    notifyPlaneDetected();
                    break;
                }
            }




            // The queued action runs before drawing, so a new anchor appears on the same frame.
            processQueuedAction(arFrame, arCamera);

            ARLightEstimate lightEstimate = arFrame.getLightEstimate();
            // The point cloud is released in finally, even when drawing throws.
            ARPointCloud pointCloud = arFrame.acquirePointCloud();
            try {

                captureEnvironmentTexture(lightEstimate);
                float lightIntensity = getLightIntensity(lightEstimate);
                updatePreviewAnchor(arFrame, arCamera, viewMatrix, projectionMatrix, lightIntensity);
                drawAllMeasurements(viewMatrix, projectionMatrix, arCamera);



                pointCloudRenderer.draw(pointCloud, viewMatrix, projectionMatrix);
            } finally {
                pointCloud.release();
            }
        } catch (GlException e) {
            LogUtils.e(TAG, "Exception on the ArDemoRuntimeException!");

        } catch (Throwable t) {
            LogUtils.e(TAG, "Exception on the OpenGL thread.");

        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        backgroundRenderer.onSurfaceChanged(width, height);
        GLES20.glViewport(0, 0, width, height);
        // displayRotationManager must already be set here, or this call throws.
        displayRotationManager.onSurfaceChanged(width, height);
        anchorRenderer.onSurfaceChanged(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // onSurfaceCreated runs with a GL context current, which the init calls below rely on.
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        backgroundRenderer.init();
        hudRenderer.setListener(new HudRenderer.MessageListener() {
            @Override
            public void onMessage(String msg, float x, float y) {
                showLabel(msg, x, y);
            }
        });
        labelRenderer.init(createEmptyBitmapList());
        anchorRenderer.init(context);
        pointCloudRenderer.init(context);
        targetRenderers.init();

        // An empty string keeps the layout's text for the initial target label bitmap.
        ArrayList<Bitmap> listBmp = createLabelBitmaps("");
        targetRenderers.setLabelBitmaps(listBmp);
        lineRenderer.init();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showControls();
            }
        });
    }


    /**
     * Executes the next queued action; action 1 adds an anchor at the screen center.
     */
    public void processQueuedAction(ARFrame frame, ARCamera camera) {
        // While detection is off the queue is not polled, so requests stay in it and are handled
        // one per frame once startDetection is called.
        if (!detecting) {
            return;
        }
        if(null == queuedActions){
            LogUtils.d("mQueuedActions is null");
            return;
        }
        Integer action = queuedActions.poll();
        if (null == action) {
            return;
        }

        // An action polled while the camera is not tracking is dropped.
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }
        // Only action 1 does anything; other values are consumed and ignored.
        if (action == 1) {
            addAnchorAtCenter(frame, camera);
        }
    }

    /** Measuring on (the default): queued "add point" requests are placed. */
    public void startDetection() {
        // Resumes handling of queued actions from the next frame on.
        detecting = true;
    }

    /** Measuring off: queued "add point" requests are dropped until startDetection. */
    public void stopDetection() {
        // Only queued actions stop; preview and drawing continue.
        detecting = false;
    }

    /** Detaches the anchors when the view goes away. */
    public void release() {
        // The groups are kept, so detached nodes stay in anchorGroups.
        detachAllAnchors();
    }
}
