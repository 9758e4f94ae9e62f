/*
 * Renders an AR measuring scene on a GL surface: the camera image, a preview marker at the screen
 * centre, and line segments with distance labels between anchors placed on detected planes or
 * points. onSurfaceCreated sets up the helper renderers. onDrawFrame then runs the same steps each
 * frame: update the session, draw the background, act on at most one queued action, hit-test the
 * screen centre to move the preview anchor, and rebuild the segments from anchorNodes. The
 * activity must inject the session, config, display tracker and queues through the setters before
 * frames are drawn. Anchor and polygon state (anchorNodes, state, loopClosed, nearFirstAnchor) is
 * shared between the GL thread and the UI callbacks, which are posted with runOnUiThread.
 */
package app.ar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.huawei.hiar.ARAnchor;
import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARHitResult;
import com.huawei.hiar.ARLightEstimate;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARPoint;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTarget;
import com.huawei.hiar.ARTrackable;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.elvivan.ar.activity.ARActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.blankj.utilcode.util.LogUtils;
import app.ui.ResourceExtKt;
import screen.ScreenUtil;

import me.charity.core.R;

/**
 * Renders the AR rendered scene on GL surface.
 */
public class ArRenderer implements GLSurfaceView.Renderer {

    public static final String TAG = ArRenderer.class.getSimpleName();

    /**
     * RGBA colour with components in the 0–255 range, given to every anchor added through
     * addAnchorFromHit whether the hit was a point or a plane.
     */
    public static final float[] POINT_COLOR = {66.0F, 244.0F, 133.0F, 255.0F};

    /**
     * Screen-centre X used for every centre hit test; with a width of 1080 it is 540.
     */
    public float mCenterX;

    /**
     * Centre of the usable height rather than the full screen, so the hit test aims above the
     * bottom area that is excluded in the constructor.
     */
    public float mCenterY;

    /**
     * Bit tested against arConfig.getLightingMode() in captureEnvironmentTexture; bits 1 and 2 are
     * tested with literals in getLightIntensity and appendDebugInfo.
     */
    public static final int LIGHTING_MODE_ENVIRONMENT = 4;

    public int mScreenWidth;

    /**
     * Full screen height minus the dp_138 dimension resource; it feeds mCenterY and the
     * screen-to-pose fallback in findPreviewHit.
     */
    public int mUsableScreenHeight;

    public static final int BUFFER_CAPACITY = 128;

    public static final float NO_HIT_DISTANCE = -1.0F;

    /**
     * Start of the current FPS window, read and reset by updateFps.
     */
    public long mLastFpsTimeStampMills;

    public float mFps;

    public static final int SIZE_OF_BUFFER = 49152;

    public ARActivity mActivity;

    public Context mContext;

    /**
     * 平面颜色
     */
    public static final float[] PLANE_COLOR = {66.0F, 133.0F, 244.0F, 255.0F};

    public static final int STATE_IDLE = 0;//空闲(回到预览模式)
    public static final int STATE_SCANNING = 1;//扫描界面(未选定锚点)
    public static final int STATE_PLACED = 2;//选定锚点

    /**
     * Set only through setState; it decides whether snapping, loop closing and the hint logic in
     * placeAnchorFromHit apply.
     */
    public int state; // 当前模式 (0:空闲, 1:扫描, 2:已放锚点)

    /**
     * A framework tool for managing the rotation switch of the display screen.
     */
    public DisplayGeometryTracker displayRotationHelper;

    public ImageRenderer imageRenderer = new ImageRenderer();

    public AnchorLineRenderer anchorLineRenderer = new AnchorLineRenderer();

    public LabelRenderer labelRenderer = new LabelRenderer();

    public PlaneRenderer planeRenderer = new PlaneRenderer();

    public AreaDisplay areaDisplay = new AreaDisplay();

    /**
     * At most one anchor is selected at a time; selectAnchorAt and the tap branch clear the old
     * selection before choosing a new one, and a drag moves only this node.
     */
    public AnchorNode2 selectedAnchor = null;

    //定位点数组
    public ArrayList<AnchorNode2> anchorNodes = new ArrayList<>();

    public TargetRendererSet overlayView = new TargetRendererSet();

    /**
     * One-shot flag for setupEnvironmentProbe; it is set only after both session calls return.
     */
    public boolean environmentProbeSet = false;

    /**
     * Number of bytes copied out of each sampled environment texture in captureEnvironmentTexture.
     */
    public static final int ENV_TEXTURE_BYTES = 294912;
    /**
     * Sampling counter for captureEnvironmentTexture; it is reset to 0 each time a copy is taken.
     */
    public int envFrameCounter = 0;

    /**
     * Touch events from the view; handleMotionEvents takes at most one per call.
     */
    public ArrayBlockingQueue<TouchEvent> motionEventQueue;

    public SceneInitializer sceneInitializer = new SceneInitializer();

    public CentreRenderer centreRenderer = new CentreRenderer();

    public LineRenderer objectRenderer = new LineRenderer();

    public DistanceRenderer distanceRenderer = new DistanceRenderer();

    public BackgroundRenderer backgroundRenderer = new BackgroundRenderer();

    public MeasureRenderer measureRenderer = new MeasureRenderer();

    // 相机显示内容线程通信使用的队列
    public ArrayBlockingQueue<Integer> mQueuedActions;

    // 测距
    public ArrayList<Geometry.DistanceLine> measureLines = new ArrayList<>();

    public ARWorldTrackingConfig arConfig;

    public ARSession arSession;

    /**
     * Assigned in findPreviewHit each frame; it holds the last hit examined at the screen centre,
     * or null when the hit test returned nothing.
     */
    public ARHitResult currentHitResult = null;   // 当前命中的平面或点

    /**
     * Created lazily on the first frame in updatePreviewAnchor and then only moved;
     * updateMeasurePreview draws the temporary segment to it.
     */
    public AnchorNode2 previewAnchorNode = null;  // 预览模式下半透明路标锚点

    /**
     * Colour for anchors placed at the screen centre and for the preview node's second colour.
     */
    public final float[] anchorColor = {66.0f, 133.0f, 244.0f, 255.0f};  // 定点颜色
    public final float[] previewColor = {204.0f, 204.0f, 204.0f, 225.0f}; // 预览颜色

    /**
     * Set when the polygon is closed in placeAnchorFromHit; cleared by resetAnchors and
     * undoLastAnchor. While it is true, no preview line, no last-segment label and no snapping
     * occur.
     */
    public boolean loopClosed = false;       // 多边形测量时，回环，区别于测距，提供多边形，还有面积的显示
    /**
     * Written only by snapPoseToFirstAnchor during findPreviewHit and read by placeAnchorFromHit
     * to decide whether the next placement closes the polygon.
     */
    public boolean nearFirstAnchor = false;  // 松开手时，闭合多边形，还是新增锚点

    /**
     * The activity is cast to ARActivity, so any other Activity type throws ClassCastException.
     * Example: a 1080 wide screen with a usable height of 2000 gives a centre of (540, 1000).
     */
    public ArRenderer(Activity activity, Context context) {
        mActivity = (ARActivity) activity;
        mContext = context;
        mScreenWidth = ScreenUtil.getScreenWidth();
        mUsableScreenHeight = ScreenUtil.getScreenHeight() - ResourceExtKt.contextDimenPixelSize(activity, R.dimen.dp_138);
        mCenterX = mScreenWidth * 1.0f / 2.0f;
        mCenterY = mUsableScreenHeight * 1.0f / 2.0f;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // Black opaque clear colour, shown wherever the camera background does not cover the
        // surface.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        // init must run before getTextureId is read; the session may still be null here, and
        // onDrawFrame sets the texture name again on every frame anyway.
        backgroundRenderer.init(mContext);
        if (arSession != null) {
            arSession.setCameraTextureName(backgroundRenderer.getTextureId());
        }

        centreRenderer.initHandles(mContext);
        objectRenderer.initLocations(mContext);
        distanceRenderer.init(mContext);
        measureRenderer.init(mContext);

        // Label renderer starts with no bitmaps.
        labelRenderer.setBitmaps(createEmptyBitmapList());

        planeRenderer.init(mContext);
        areaDisplay.init(mContext);
        overlayView.initAll();
        // An empty string leaves the inflated layout's default text in place, because
        // renderTextToBitmaps only calls setText for non-empty text.
        overlayView.loadTextures(renderTextToBitmaps(""));

        sceneInitializer.initialize();

        // View changes must happen on the UI thread, not on the GL thread that calls this method.
        mActivity.runOnUiThread(() -> {
            mActivity.showGuideViews();
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        // Notify the display rotation helper that the view size changed so that the perspective matrix and
        // the video background can be properly adjusted.
        displayRotationHelper.setViewSize(width, height);
        // Viewport covers the whole surface; the centre renderer and plane renderer get the same
        // size so their screen-space maths matches.
        GLES20.glViewport(0, 0, width, height);

        centreRenderer.scaleVertices(width, height);
        planeRenderer.setScreenSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The clear runs before the null-session check, so the surface is still cleared while no
        // session is set.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Do not perform any action when the ARSession is not initialised.
        if (arSession == null) {
            return;
        }
        // The window size or screen rotation status changes.
        // Called in each frame during preview.
        if (displayRotationHelper.hasDisplayChanged()) {
            // displayRotationHelper is used without a null check, so setDisplayRotationHelper must
            // have succeeded before the first frame.
            displayRotationHelper.updateArSession(arSession);
        }

        // Any exception abandons the rest of this frame after it is logged; the next frame starts
        // over from the session update.
        try {
            // Setting the texture ID, and ARFrame uses the texture ID to
            // set the texture information of the getCameraText() output.
            arSession.setCameraTextureName(backgroundRenderer.getTextureId());

            // Update the ARFrame to obtain the latest display data, the method will
            // force the HUAWEI HiAR Engine render thread to wait for the call to the update method.
            ARFrame arFrame = arSession.update();

            // 环境探针设定
            setupEnvironmentProbe();

            // Call in each frame before draw().
            ARCamera arCamera = arFrame.getCamera();

            // get camera matrix
            float[] projectionMatrix = new float[16];
            // Near and far clip distances are 0.1 and 100 in world units.
            arCamera.getProjectionMatrix(projectionMatrix, 0, NEAR_PLANE, FAR_PLANE);

            // update camera texture
            backgroundRenderer.updateUvCoords(arFrame);
            // Background is drawn before any geometry so that segments and labels appear on top of
            // the camera image.
            backgroundRenderer.draw();

            // get camera project view matrix
            float[] viewMatrix = new float[16];
            arCamera.getViewMatrix(viewMatrix, 0);

            // plane background update
            Collection<ARPlane> planes = arSession.getAllTrackables(ARPlane.class);
            // The loop stops at the first tracked plane whose facing is known; while such a plane
            // exists, hideGuideViews is posted on every frame.
            for (ARPlane plane : planes) {
                if (plane.getType() == ARPlane.PlaneType.UNKNOWN_FACING || plane.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
                    continue;
                }
                // show guide views
                notifyPlaneFound();
                break;
            }

            //处理锚点显示
            processQueuedActions(arFrame, arCamera);

            // 绘定位点[命中平面找到最优点]
            // -- 测量线段
            float lightEstimate = getLightIntensity(arFrame.getLightEstimate());
            // findPreviewHit must run before drawMeasurements because updateMeasurePreview reads
            // the previewAnchorNode pose that findPreviewHit has just set.
            findPreviewHit(arFrame, arCamera, projectionMatrix, viewMatrix, lightEstimate);
            drawMeasurements(projectionMatrix, viewMatrix, arCamera);

        } catch (ArGeometry.ArRuntimeException t) {
            LogUtils.nvvn55rvM815vdJvBoOU(TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable t) {
            LogUtils.nvvn55rvM815vdJvBoOU(TAG, "Exception on the OpenGL thread.");
        }
    }

    /**
     * Builds an n×3 array of anchor positions and passes it to polygonArea. When called from
     * placeAnchorFromHit after closing the loop, the array ends with the first anchor's position
     * repeated. The area is computed on the GL thread and only the display call is posted to the
     * UI thread.
     */
    public final void updateAreaDisplay() {
        int pointCount = anchorNodes.size();
        // Fewer than three vertices cannot enclose an area, so nothing is shown.
        if (pointCount < 3) {
            return;
        }

        double[][] points = new double[pointCount][3];
        for (int i = 0; i < pointCount; i++) {
            ARPose anchorPose = anchorNodes.get(i).getAnchor().getPose();
            points[i][0] = anchorPose.tx();
            points[i][1] = anchorPose.ty();
            points[i][2] = anchorPose.tz();
        }
        double area = ArGeometry.GeometryMath.polygonArea(points);
        LogUtils.n8FI2B84RdnhWdrv2Fra(String.format("Area is :%.8f", area));

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.showArea(area);
            }
        });
    }

    /**
     * Returns the estimate's pixel intensity when bit 1 of the lighting mode is set; otherwise
     * returns a neutral 1.0. The value travels through findPreviewHit into updatePreviewAnchor.
     */
    public final float getLightIntensity(ARLightEstimate lightEstimate) {
        float intensity = 1.0f;
        if ((arConfig.getLightingMode() & 1) != 0) {
            intensity = lightEstimate.getPixelIntensity();
            LogUtils.dOZeOBOIna1d58a556eo(TAG, "onDrawFrame: lightEstimate getPixelIntensity =" + intensity);
        }
        return intensity;
    }

    public final void processEnvironmentTexture(byte[] envTextureBuffer) {
    }

    /**
     * Places the environment probe at the position supplied by the plane renderer and switches
     * texture updates to automatic, once per renderer. Because the flag is set last, a throwing
     * session call is retried on the next frame.
     */
    public final void setupEnvironmentProbe() {
        if (!environmentProbeSet) {
            // Set the environment probe location.
            float[] centerPosition = planeRenderer.createEnvironmentProbe();
            arSession.setEnvironmentTextureProbe(centerPosition);
            LogUtils.dOZeOBOIna1d58a556eo(TAG, "setEnvironmentTextureProbe = " + Arrays.toString(centerPosition));

            // Set the mode for updating the texture ID of the environment texture.
            arSession.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            environmentProbeSet = true;
        }
    }

    public int mFrameCount = 0;

    public static final int MOTION_TYPE_DRAG = 3;

    /**
     * Counts frames and recomputes the rate once more than half a second has passed since the
     * window start. Example: 20 frames over 625 ms gives 20 / 0.625 = 32 FPS; between
     * recomputations the previous value is returned.
     */
    public final float updateFps() {
        mFrameCount++;
        long currentTimeStamp = System.currentTimeMillis();
        if ((currentTimeStamp - mLastFpsTimeStampMills) / 1000f > 0.5f) {
            mFps = mFrameCount / ((currentTimeStamp - mLastFpsTimeStampMills) / 1000f);
            mFrameCount = 0;
            mLastFpsTimeStampMills = currentTimeStamp;
        }
        return mFps;
    }

    /**
     * FPS is always appended. The light details are appended only for a valid estimate: pixel
     * intensity under mode bit 1, and primary light, shadow and spherical-harmonic data under bit
     * 2.
     */
    public final void appendDebugInfo(ARFrame arFrame, StringBuilder outputText) {
        outputText.append("FPS=").append(updateFps()).append(System.lineSeparator());

        ARLightEstimate lightEstimate = arFrame.getLightEstimate();
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }

        if ((arConfig.getLightingMode() & 1) != 0) {
            outputText.append("PixelIntensity=").append(lightEstimate.getPixelIntensity())
                    .append(System.lineSeparator());
        }
        if ((arConfig.getLightingMode() & 2) != 0) {
            outputText.append("PrimaryLightIntensity=").append(lightEstimate.getPrimaryLightIntensity())
                    .append(System.lineSeparator());
            outputText.append("PrimaryLightDirection=").append(Arrays.toString(lightEstimate.getPrimaryLightDirection()))
                    .append(System.lineSeparator());
            outputText.append("PrimaryLightColor=").append(Arrays.toString(lightEstimate.getPrimaryLightColor()))
                    .append(System.lineSeparator());
            outputText.append("LightShadowType=").append(lightEstimate.getLightShadowType())
                    .append(System.lineSeparator());
            outputText.append("LightShadowStrength=").append(lightEstimate.getShadowStrength())
                    .append(System.lineSeparator());
            outputText.append("LightSphericalHarmonicCoefficients=")
                    .append(Arrays.toString(lightEstimate.getSphericalHarmonicCoefficients()))
                    .append(System.lineSeparator());
        }
    }

    public final void showTextLabel(String hintText, float hitX, float hitY) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Polls one event per call. If the camera is not tracking, the polled event is dropped rather
     * than requeued. Type 5 selects an anchor, type 4 places a new anchor at the tap, and type 3
     * re-anchors the selected node at the drag's second event.
     */
    public final void handleMotionEvents(ARFrame arFrame, ARCamera arCamera, float[] projectionMatrix, float[] viewMatrix) {
        // Obtain the click data on the screen.
        TouchEvent motionEvent = motionEventQueue.poll();
        if (motionEvent != null) {
            // Display ready.
            if (arCamera.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                switch (motionEvent.getType()) {
                    case 5: {
                        // Determines whether to select an existing anchor.
                        selectAnchorAt(viewMatrix, projectionMatrix, motionEvent);
                        break;
                    }
                    case 4: {
                        // Add an anchor at the hit point.
                        if (selectedAnchor != null) {
                            // 1. 取消之前选中
                            selectedAnchor.setSelected(false);
                            selectedAnchor = null;
                        }
                        // 2. 获取当前hit结果
                        ARHitResult arHitResult = findValidHit(arFrame, arCamera, motionEvent.getEvent());
                        if (arHitResult != null) {
                            // 3. addAnchor
                            addAnchorFromHit(arHitResult);
                        }
                        break;
                    }
                    case MOTION_TYPE_DRAG: {// Moving the object.
                        if (selectedAnchor != null) {
                            ARHitResult arHitResult = findValidHit(arFrame, arCamera, motionEvent.getSecondEvent());
                            if (arHitResult != null) {
                                // Replaces the selected node's anchor with a new one created at
                                // the hit, keeping the node itself and its selection.
                                selectedAnchor.setAnchor(arHitResult.createAnchor());
                            }
                        }
                        break;
                    }
                    default: {
                        LogUtils.nvvn55rvM815vdJvBoOU(TAG, "Unknown motion event type, and do nothing.");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the first plane hit that lies inside the plane polygon with the camera on the side
     * its Y axis points to, and stops there. A qualifying point hit is kept but the scan
     * continues, so a later plane or point hit replaces it. The result is null when nothing
     * qualifies.
     */
    public final ARHitResult findValidHit(ARFrame arFrame, ARCamera arCamera, MotionEvent motionEvent) {
        ARHitResult result = null;
        List<ARHitResult> hitTestResults = arFrame.hitTest(motionEvent);
        for (int i = 0; i < hitTestResults.size(); i++) {
            ARHitResult hitResult = hitTestResults.get(i);
            if (hitResult == null) {
                continue;
            }
            ARTrackable trackable = hitResult.getTrackable();
            boolean isPlane = (trackable instanceof ARPlane) && ((ARPlane) trackable).isPoseInPolygon(hitResult.getHitPose())
                    && (forwardDotProduct(hitResult.getHitPose(), arCamera.getPose()) > 0);
            boolean isPoint = (trackable instanceof ARPoint)
                    && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            if (isPlane || isPoint) {
                result = hitResult;
                if (isPlane) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Clears any current selection first, so a tap that hits no anchor leaves nothing selected.
     * Anchors are tested in list order and the first match wins.
     */
    public final void selectAnchorAt(float[] viewmtx, float[] projmtx, TouchEvent motionEvent) {
        if (selectedAnchor != null) {
            // 1. 取消之前的选择
            selectedAnchor.setSelected(false);
            selectedAnchor = null;
        }
        // 2遍历所有定位点，计算u,v坐标，并选择目标
        for (AnchorNode2 anchor : anchorNodes) {
            if (planeRenderer.isAnchorHit(viewmtx, projmtx, anchor, motionEvent.getEvent())) {
                // 选择
                anchor.setSelected(true);
                selectedAnchor = anchor;
                break;
            }
        }
    }

    /**
     * Draws each tracked target that has a valid shape and a registered renderer, then its label
     * texture. The label bitmap is inflated and rendered again for every target on every call.
     */
    public final void drawTargets(Collection<ARTarget> targets, ARCamera arCamera, float[] projectionMatrix, float[] viewMatrix) {
        // Draw targets
        if (arCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            LogUtils.ZB6WeeRU4d2ZBtJev18o(TAG, "ARCamera isn't TRACKING.");
            return;
        }
        for (ARTarget target : targets) {
            if (target.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
                continue;
            }

            if (target.getShapeType() == ARTarget.TargetShapeType.TARGET_SHAPE_INVALID) {
                continue;
            }

            // A shape type without a renderer in the set is skipped instead of failing.
            BaseTargetRenderer targetRender = overlayView.rendererFor(target.getShapeType());
            if (targetRender == null) {
                continue;
            }

            targetRender.setTarget(target);
            targetRender.draw(projectionMatrix, viewMatrix);

            overlayView.getTextureRenderer().drawTarget(target, renderTextToBitmaps(targetRender.getLabel()).get(0),
                    arCamera, viewMatrix);
        }
    }

    /**
     * Runs only for a valid estimate with the environment lighting bit set.
     */
    public final void captureEnvironmentTexture(ARLightEstimate lightEstimate) {
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }
        if ((arConfig.getLightingMode() & LIGHTING_MODE_ENVIRONMENT) != 0) {
            ByteBuffer envTexture = lightEstimate.acquireEnvironmentTexture();
            if (envTexture == null) {
                return;
            }
            // A copy is taken only when the counter is a multiple of 10. With every call valid,
            // that is the 1st, 11th, 21st texture and so on. The counter is set back to 0 here on
            // the GL thread, where the increment below also runs.
            if (envFrameCounter % 10 == 0) {
                envFrameCounter = 0;
                byte[] envBytes = new byte[ENV_TEXTURE_BYTES];
                // ByteBuffer.get throws BufferUnderflowException if fewer than ENV_TEXTURE_BYTES
                // bytes remain; the copied array is handed to the UI thread, which keeps the
                // GL-side buffer out of that thread.
                envTexture.get(envBytes);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        processEnvironmentTexture(envBytes);
                    }
                });
            }
            envFrameCounter++;
        }
    }

    /**
     * drawMeasurements has just cleared measureLines, so the preview segment added here exists for
     * one frame only and is rebuilt on each frame. Fixed segments pass true to setStartPose and
     * this one passes false. The distance is computed on the UI thread from the two poses captured
     * here.
     */
    public final void updateMeasurePreview(float[] projectionMatrix, float[] viewMatrix, ARCamera arCamera) {
        // 在最后一个锚点（若非闭合）与预览锚点点之间绘制一段临时虚线，并显示距离。
        final int anchorCount = anchorNodes.size();
        // Also covers the first frames before any anchor exists; hideDistance is posted on every
        // such frame.
        if (anchorCount == 0 || previewAnchorNode == null || (state == STATE_PLACED && loopClosed)) {
            // 如果没有定位点或已经闭环，不显示预览线
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.hideDistance();
                }
            });
            return;
        }

        // 绘制从最后一个定位点到预览点的线（闭环虚线）
        AnchorNode2 lastAnchor = anchorNodes.get(anchorCount - 1);
        // Guards against a null entry at the end of the list.
        if (lastAnchor == null) {
            return;
        }
        final ARPose fromPose = lastAnchor.getAnchor().getPose();
        final ARPose toPose = previewAnchorNode.getPose();

        Geometry.DistanceLine segment = new Geometry.DistanceLine(mActivity);
        segment.endPose = new PoseWrappers.PoseWrapper(fromPose);
        segment.setStartPose(new PoseWrappers.PoseWrapper(toPose), false);
        measureLines.add(segment);

        // 显示临时距离
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double distance = ArGeometry.GeometryMath.distance(fromPose, toPose);
                mActivity.showDistance(distance);
            }
        });
    }

    /**
     * Uses the centre hit's pose when there is one, otherwise the pose projected from the screen
     * centre, then applies snapping. The selected flag shows whether a valid plane or point was
     * found this frame.
     */
    public final void updatePreviewAnchor(ARHitResult hitResult, boolean found, ARPose previewPose, float[] projectionMatrix,
            float[] viewMatrix, float lightIntensity, ARCamera arCamera) {
        ARPose targetPose = (hitResult != null) ? hitResult.getHitPose() : previewPose;

        // 吸附到首点（若满足条件）——闭环多边形测量必需
        targetPose = snapPoseToFirstAnchor(targetPose);

        if (previewAnchorNode == null) {
            previewAnchorNode = new AnchorNode2(targetPose, previewColor, anchorColor);
        } else {
            previewAnchorNode.setPose(targetPose);
        }
        previewAnchorNode.setSelected(found);
    }

    // Snaps the pose onto the first anchor when it is close enough to close the polygon.
    public final ARPose snapPoseToFirstAnchor(ARPose pose) {
        if (anchorNodes.size() >= 3 && !loopClosed && state != STATE_SCANNING) {
            ARPose firstPose = anchorNodes.get(0).getAnchor().getPose();
            if (ArGeometry.GeometryMath.distance(pose, firstPose) <= 0.03) {
                nearFirstAnchor = true;
                return firstPose;
            }
            nearFirstAnchor = false;
        }
        return pose;
    }

    /**
     * Hit-tests the screen centre and stops at the first valid plane or point, as in findValidHit.
     * Unlike findValidHit, centerHit is assigned before the validity check. If nothing qualifies,
     * the last non-null hit still becomes currentHitResult and supplies the preview pose, with
     * hasPlane false.
     */
    public final void findPreviewHit(ARFrame arFrame, ARCamera arCamera, float[] projectionMatrix, float[] viewMatrix,
                                float lightIntensity) {
        // 屏幕中心进行命中检测
        ARHitResult centerHit = null;
        boolean hasPlane = false;
        List<ARHitResult> hits = arFrame.hitTest(mCenterX, mCenterY);

        for (int i = 0; i < hits.size(); i++) {
            ARHitResult hit = hits.get(i);
            if (hit == null) {
                continue;
            }
            ARTrackable trackable = hit.getTrackable();
            boolean isPlane = (trackable instanceof ARPlane) && ((ARPlane) trackable).isPoseInPolygon(hit.getHitPose())
                    && (forwardDotProduct(hit.getHitPose(), arCamera.getPose()) > 0);
            boolean isPoint = (trackable instanceof ARPoint)
                    && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;

            centerHit = hit;
            if (isPlane || isPoint) {
                hasPlane = true;
                notifyPlaneFound();
                break;
            }
        }
        currentHitResult = centerHit;

        if (hasPlane) {
            // The centre marker is updated only on frames with a valid hit.
            centreRenderer.updateCentre(viewMatrix, projectionMatrix);
        }

        // Computed on every frame so that updatePreviewAnchor has a fallback pose when the hit
        // list is empty.
        ARPose previewPose = ArGeometry.ZenriTra.screenPointToArPose(mCenterX, mCenterY, projectionMatrix, viewMatrix, mScreenWidth, mUsableScreenHeight);
        // 更新/构建预览锚点
        updatePreviewAnchor(currentHitResult, hasPlane, previewPose, projectionMatrix, viewMatrix, lightIntensity, arCamera);
    }

    // === drawMeasurements: 线框 + 距离标签 ===
    public final void drawMeasurements(float[] projectionMatrix, float[] viewMatrix, ARCamera arCamera) {
        int pointCount = anchorNodes.size();

        // 1) 计算并绘制所有固定段
        if (measureLines.size() > 0) {
            measureLines.clear();
        }

        for (int i = 0; i < pointCount; i++) {
            // With exactly one anchor the loop body runs once and posts the more-points hint; with
            // zero anchors it posts nothing.
            if (pointCount < 2) {
                notifyNeedMorePoints();
                continue;
            }
            AnchorNode2 fromPoint = anchorNodes.get(i);
            int j = i + 1;
            if (j >= anchorNodes.size()) break;
            AnchorNode2 nextPoint = anchorNodes.get(j);

            Geometry.DistanceLine segment = new Geometry.DistanceLine(mActivity);
            segment.endPose = new PoseWrappers.PoseWrapper(fromPoint.getAnchor().getPose());
            segment.setStartPose(new PoseWrappers.PoseWrapper(nextPoint.getAnchor().getPose()), true);
            measureLines.add(segment);

            // 绘制固定段
            drawSegment(fromPoint.getAnchor().getPose(), nextPoint.getAnchor().getPose(), viewMatrix, projectionMatrix, arCamera, true);

            // Only the last fixed segment gets a distance readout (i = n-2, the pair n-2 to n-1),
            // and only while the loop is open. Example: 4 anchors show the C-D distance.
            if (i == pointCount - 2 && !loopClosed) {
                //当前点
                ARPose currentPose = fromPoint.getPose();
                //下个点
                ARPose nextPose = nextPoint.getPose();
                // 仅显示“最后一段”（倒数第二个锚点到最后一个锚点）
                showDistance(currentPose, nextPose);
            }
        }

        // 1.5) 预览测量：显示预览线
        updateMeasurePreview(projectionMatrix, viewMatrix, arCamera);

        // 2) 绘制线段与距离标签
        ARPose currentCam = arCamera.getDisplayOrientedPose();
        // Camera position from the display-oriented pose, passed to the label renderers.
        float camX = currentCam.tx();
        float camY = currentCam.ty();
        float camZ = currentCam.tz();

        // The list can still be empty when there are no anchors and no preview segment, in which
        // case nothing is drawn.
        if (measureLines.size() > 0) {
            objectRenderer.updateSegments(measureLines);
            objectRenderer.draw(viewMatrix, projectionMatrix);

            for (Geometry.DistanceLine segment : measureLines) {
                distanceRenderer.draw(viewMatrix, projectionMatrix, segment, camX, camY, camZ);
                measureRenderer.draw(viewMatrix, projectionMatrix, segment, camX, camY, camZ);
            }
        }

    }

    public final void drawSegment(ARPose fromPoseARP, ARPose toPoseARP, float[] viewMatrix, float[] projectionMatrix, ARCamera arCamera, boolean b) {
    }

    /**
     * 绘制AR任务
     */
    public void processQueuedActions(ARFrame arFrame, ARCamera arCamera) {
        if (mQueuedActions == null) {
            LogUtils.n8FI2B84RdnhWdrv2Fra("mQueuedActions is null");
            return;
        }
        Integer queuedItem = mQueuedActions.poll();
        if (queuedItem == null)
            return;
        // Display ready.
        if (arCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }
        switch (queuedItem) {
            // 放置锚点(与选择无关)
            case 1:
                placeAnchorFromHit(arFrame, arCamera);
                break;
            default:
                break;
        }
    }

    /**
     * Runs in onDrawFrame before findPreviewHit, so the closing decision uses nearFirstAnchor as
     * set by the previous frame's snap. Closing appends a node that shares the first anchor, marks
     * the loop closed and shows the area. Otherwise the first valid centre hit becomes a new
     * anchor.
     */
    public void placeAnchorFromHit(ARFrame arFrame, ARCamera arCamera) {
        // 1. 检测是否已闭合，在释放时在新位置添加点
        if (state == STATE_PLACED && nearFirstAnchor && anchorNodes.size() >= 3) {
            mActivity.runOnUiThread(() -> {
                mActivity.setTakePhotoEnabled(true);
                mActivity.showHint(3);
            });
            loopClosed = true;
            nearFirstAnchor = false;
            AnchorNode2 newAnchorPose = new AnchorNode2(anchorNodes.get(0).getAnchor(), anchorColor);
            anchorNodes.add(newAnchorPose);
            updateAreaDisplay();
            return;
        }
        // 否则，选择屏幕中心进行命中检测
        List<ARHitResult> hitTestResults;
        hitTestResults = arFrame.hitTest(mCenterX, mCenterY);
        for (int i = 0; i < hitTestResults.size(); i++) {
            // Determine whether the hit point is within the plane polygon in the trackable are
            ARHitResult arHitResult = hitTestResults.get(i);
            if (arHitResult == null) {
                continue;
            }
            ARTrackable arTrackable = arHitResult.getTrackable();
            boolean isPlane = (arTrackable instanceof ARPlane)
                    && (((ARPlane) arTrackable).isPoseInPolygon(arHitResult.getHitPose()))
                    && (forwardDotProduct(arHitResult.getHitPose(), arCamera.getPose()) > 0);
            boolean isPoint = (arTrackable instanceof ARPoint)
                    && (((ARPoint) arTrackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL);
            if (isPlane || isPoint) {
                // A valid placement after the polygon was closed starts a new polygon from an
                // empty list.
                if (loopClosed && state == STATE_PLACED) {
                    resetAnchors();
                }
                anchorNodes.add(new AnchorNode2(arHitResult.createAnchor(), anchorColor));
                // In the placed state hint 2 follows every new anchor. In the scanning state, hint
                // 3 and the photo button come once at least two anchors exist.
                if (state == STATE_PLACED && anchorNodes.size() >= 1) {
                    mActivity.runOnUiThread(() -> {
                        mActivity.showHint(2);
                    });
                }
                if (state == STATE_SCANNING && anchorNodes.size() > 1) {
                    mActivity.runOnUiThread(() -> {
                        mActivity.setTakePhotoEnabled(true);
                        mActivity.showHint(3);
                    });
                }
                break;
            }
        }
    }

    /**
     * Keeps at most 16 anchors: at 16 or more, the oldest is detached and removed before the new
     * one is added. Hits on anything other than a point or plane are logged and ignored.
     */
    public final void addAnchorFromHit(ARHitResult arHitResult) {
        // 丢弃最早一个点
        if (anchorNodes.size() >= 16) {
            ARAnchor anchor = anchorNodes.get(0).getAnchor(); // note: 测试看看性能
            anchor.detach();
            anchorNodes.remove(0);
        }

        ARTrackable arTrackable = arHitResult.getTrackable();
        if (arTrackable instanceof ARPoint) {
            anchorNodes.add(new AnchorNode2(arHitResult.createAnchor(), POINT_COLOR));
        } else if (arTrackable instanceof ARPlane) {
            anchorNodes.add(new AnchorNode2(arHitResult.createAnchor(), POINT_COLOR));
        } else {
            LogUtils.dOZeOBOIna1d58a556eo(TAG, "Hit result is not plane or point.");
        }
    }

    /**
     * Builds a quaternion in x, y, z, w order, assuming a unit-length axis. Example: axis (0,1,0)
     * and 90° give a half-angle of 45°, so the result is (0, 0.7071, 0, 0.7071).
     */
    public static float[] axisAngleToQuaternion(final float[] axisAngle, float degrees) {
        double halfAngleRadians = Math.toRadians(degrees) / 2.0;
        // Quaternion is a hypercomplex number written as a + bi + cj + dk.
        final float[] quaternion = new float[4];
        final double sinHalfTheta = Math.sin(halfAngleRadians);
        quaternion[0] = (float) (axisAngle[0] * sinHalfTheta);
        quaternion[1] = (float) (axisAngle[1] * sinHalfTheta);
        quaternion[2] = (float) (axisAngle[2] * sinHalfTheta);
        quaternion[3] = (float) (Math.cos(halfAngleRadians));
        return quaternion;
    }

    /**
     * calculator float dot product
     *
     * @param originPose  ARPose
     * @param destinPose ARPose
     * @return float
     */
    public static float forwardDotProduct(ARPose originPose, ARPose destinPose) {
        // Get the Y axis of the origin pose.
        float[] depthVector = new float[3];
        // Axis index 1 is the origin pose's Y axis, scaled by 1.0.
        originPose.getTransformedAxis(1, 1.0f, depthVector, 0);
        // Dot product of the origin-to-destination vector with that axis; it is positive when the
        // destination lies on the side the Y axis points to. Example: origin at (0,0,0) with Y
        // axis (0,1,0) and a camera at (0,1.5,0.5) give 1.5.
        float dotProduct = (float) ((destinPose.tx() - originPose.tx()) * depthVector[0]
            + (destinPose.ty() - originPose.ty()) * depthVector[1]
            + (destinPose.tz() - originPose.tz()) * depthVector[2]);
        return dotProduct;
    }

    /**
     * Each setter below ignores null and keeps the previous value.
     */
    public void setDisplayRotationHelper(DisplayGeometryTracker manager) {
        if (manager == null) {
            LogUtils.nvvn55rvM815vdJvBoOU(TAG, "SetDisplayRotationManage error, displayRotationManage is null!");
            return;
        }
        displayRotationHelper = manager;
    }

    public void setMotionEventQueue(ArrayBlockingQueue<TouchEvent> queue) {
        if (queue == null) {
            LogUtils.nvvn55rvM815vdJvBoOU(TAG, "setSession error, arSession is null!");
            return;
        }
        motionEventQueue = queue;
    }

    public void setArSession(ARSession session) {
        if (session == null) {
            LogUtils.nvvn55rvM815vdJvBoOU(TAG, "setSession error, arSession is null!");
            return;
        }
        arSession = session;
    }

    public void setARConfig(ARWorldTrackingConfig config) {
        if (config == null) {
            LogUtils.nvvn55rvM815vdJvBoOU(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        arConfig = config;
    }

    public void setQueuedActions(ArrayBlockingQueue<Integer> queuedActions) {
        if (queuedActions == null) {
            return;
        }
        mQueuedActions = queuedActions;
    }

    /**
     * No range check: any int is stored, while the logic only compares against STATE_SCANNING and
     * STATE_PLACED.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Releases every node but leaves the list intact; resetAnchors clears it afterwards.
     */
    public void detachAllAnchorNodes() {
        if (anchorNodes == null) {
            return;
        }
        for (AnchorNode2 anchor : anchorNodes) {
            anchor.release(); // note: 测试看看性能
        }
    }

    /*
     *   清空重置产生的定点
     * */
    public void resetAnchors() {
        // With no anchors, nothing changes, including loopClosed and the UI hints.
        if (anchorNodes == null || anchorNodes.size() == 0) {
            return;
        }
        detachAllAnchorNodes(); // note: 测试看看性能
        anchorNodes.clear();
        loopClosed = false;
        mActivity.runOnUiThread(() -> {
            mActivity.setTakePhotoEnabled(false);
            mActivity.showHint(1);
        });
    }

    /**
     * 悔棋重置上一次产生的定点
     */
    public void undoLastAnchor() {
        // When the loop is closed, the last entry is the extra node sharing the first anchor, so
        // it is removed without release, leaving the first anchor alive and the polygon open
        // again. The UI runnable reads anchorNodes.size() when it runs, not at the time of
        // removal.
        if (anchorNodes == null || anchorNodes.size() == 0) {
            return;
        }
        if (!loopClosed) {
            anchorNodes.get(anchorNodes.size() - 1).release();
        }
        anchorNodes.remove(anchorNodes.size() - 1);
        loopClosed = false;
        mActivity.runOnUiThread(() -> {
            if (state == STATE_PLACED || anchorNodes.size() < 2) {
                mActivity.setTakePhotoEnabled(false);
            }
            if (anchorNodes.size() == 1 || state == STATE_PLACED) {
                mActivity.showHint(2);
            }
            if (anchorNodes.size() == 0) {
                mActivity.showHint(1);
            }
        });
    }

    /**
     * Distance is computed on the UI thread from the poses captured by the runnable.
     */
    public final void showDistance(ARPose startPose, ARPose endPose) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double mMeasuredDistance = ArGeometry.GeometryMath.distance(startPose, endPose);
                mActivity.showSegmentDistance(mMeasuredDistance);
            }
        });
    }

    public static final float NEAR_PLANE = 0.1F;

    public static final float FAR_PLANE = 100.0F;

    public static final float INVALID_FLOAT = -1.0F;

    public final void notifyPlaneFound() {
        mActivity.runOnUiThread(() -> mActivity.hideGuideViews());
    }

    public final void notifyNeedMorePoints() {
        mActivity.runOnUiThread(() -> mActivity.showNeedMorePointsHint());
    }

    public final ArrayList<Bitmap> createEmptyBitmapList() {
        return new ArrayList<>();
    }

    /**
     * Inflates the text layout at size 8 and measures it unconstrained, so the bitmap fits the
     * text. It rebuilds the drawing cache, then scales by (-1,-1), which turns the image by 180°.
     * The single-element list holds the turned bitmap, or the cache bitmap if no copy was made,
     * which may be null.
     */
    public final ArrayList<Bitmap> renderTextToBitmaps(String text) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>(1);
        TextView txtName = (TextView) mActivity.getLayoutInflater()
                .inflate(com.elvivan.ar.R.layout.huawei_renderable_text, null, false);
        if (txtName == null) {
            return bitmaps;
        }
        txtName.setTextSize(8);

        if (!text.isEmpty()) {
            txtName.setText(text);
        }
        txtName.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        txtName.layout(0, 0, txtName.getMeasuredWidth(), txtName.getMeasuredHeight());
        txtName.setDrawingCacheEnabled(true);
        // Destroying the cache before building forces a fresh rendering of the new text.
        txtName.destroyDrawingCache();
        txtName.buildDrawingCache();
        Bitmap bitmap = txtName.getDrawingCache();


        // 做一次旋转
        Matrix matrix = new Matrix();
        matrix.setScale(-1, -1);
        Bitmap retBmp = null;
        if (bitmap != null) {
            retBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        bitmaps.add(retBmp == null ? bitmap : retBmp);
        return bitmaps;
    }


    /**
     * Same 180° turn, applied to a TextView already in the activity. findViewById and the cast
     * assume the id exists and names a TextView; otherwise a NullPointerException or
     * ClassCastException follows.
     */
    public final Bitmap captureViewBitmap(int viewId) {
        TextView txtName = mActivity.findViewById(viewId);
        txtName.setDrawingCacheEnabled(true);
        txtName.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        txtName.layout(0, 0, txtName.getMeasuredWidth(), txtName.getMeasuredHeight());
        Bitmap bitmap = txtName.getDrawingCache();
        Matrix matrix = new Matrix();
        matrix.setScale(-1, -1);
        Bitmap retBmp = null;
        if (bitmap != null) {
            retBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return retBmp == null ? bitmap : retBmp;
    }

}
