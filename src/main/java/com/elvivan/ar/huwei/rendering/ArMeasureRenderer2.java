/*
 * Renders an AR measuring view on the GL thread: each frame updates the AR session, draws the
 * camera background, casts a ray from the screen centre to position a preview marker, draws the
 * placed anchors joined by labelled segments plus a live segment to the marker, and renders the
 * point cloud. Requests to add a point arrive through a shared integer queue; processQueuedActions
 * takes at most one per frame and hands it to onTapFrame, which either appends an anchor or closes
 * the polygon when the marker has snapped onto the first point. Measured lengths, areas, tips and
 * control visibility are pushed to the hosting ARActivity through runOnUiThread. The fields
 * placedObjects, polygonClosed and nearFirstPoint are also changed by the public resetScene and
 * removeLastPlacement. The session, world tracking config, display rotation manager and queues are
 * expected to be set through their setters before frames are drawn, because onDrawFrame and the
 * lighting helpers read those fields.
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
import ar.calnovan.GlException;
import ar.calnovan.ArUtils;
import ar.calnovan.Polygons;

/**
 * The three GLSurfaceView.Renderer callbacks run on the GL thread; the Runnables posted from here
 * run later on the UI thread and may read placedObjects after the GL thread has changed it again.
 */
public class ArMeasureRenderer2 implements GLSurfaceView.Renderer {
    /**
     * While false, processQueuedActions returns before polling, so pending actions stay in the
     * queue rather than being consumed.
     */
    private boolean detecting = true;
    private static final String TAG = ArMeasureRenderer2.class.getSimpleName();

    private ARActivity activity;
    private ARSession session;

    /**
     * Touch events filled elsewhere; handleMotionEvent removes at most one per call.
     */
    private ArrayBlockingQueue<TouchAction> motionEvents;

    private DisplayRotationManager displayRotationManager;

    private BackgroundRenderer backgroundRenderer = new BackgroundRenderer(); // 背景渲染
    private HudRenderer textRenderer = new HudRenderer(); // Hud渲染
    private LabelRenderer labelRenderer = new LabelRenderer(); // Label渲染
    private ModelRenderer planeRenderer = new ModelRenderer(); // 锚点模型渲染
    private PointCloudRenderer pointCloudRenderer = new PointCloudRenderer(); // 绘制点云效果

    /**
     * The node currently highlighted by selectObjectAt; cleared before every new selection or tap
     * placement.
     */
    private AnchorNode2 selectedObject = null;
    /**
     * Ordered vertices of the measured path, with index 0 as the polygon start; once closed, the
     * last entry wraps the same anchor as entry 0.
     */
    private ArrayList<AnchorNode2> placedObjects = new ArrayList<>();
    private TargetRenderer targetRenderer = new TargetRenderer(); // AR对象渲染
    /**
     * Makes setupEnvironmentProbe hand the probe to the session only once per renderer instance.
     */
    private boolean environmentProbeSet = false;
    /**
     * Compared against ACTION_PLACE and ACTION_SELECT: snapping applies in any mode except
     * ACTION_PLACE, closing a polygon needs ACTION_SELECT, and ACTION_PLACE enables the photo
     * button once two points exist.
     */
    private int placementMode;

    /**
     * Frames counted since fpsWindowStart; updateFps resets it whenever a window longer than half
     * a second is closed.
     */
    private int frameCount = 0;
    private float fps;
    private long fpsWindowStart;

    /**
     * Screen width and usable height in pixels; the centre ray used for previews and taps is
     * derived from them.
     */
    private int screenWidth;
    private int screenHeight;
    private Context context;

    private static final int ZERO_VALUE = 0;

    private static final float NEAR_PLANE = 0.1f;
    private static final float FAR_PLANE = 100f;
    private static final float UNUSED_NEG_ONE_A = -1f;
    private static final float UNUSED_NEG_ONE_B = -1f;
    private static final int UNUSED_128 = 128;
    private static final int UNUSED_49152 = 128 * 128 * 3;
    private static final int ENVIRONMENT_TEXTURE_BYTES = 294912;
    /**
     * Counts frames that delivered an environment texture; see updateEnvironmentTexture for how it
     * selects which ones are copied.
     */
    private int lightFrameCounter = 0;

    /**
     * Action codes shared with the UI; processQueuedActions acts only on ACTION_PLACE, and the
     * others serve as placementMode values.
     */
    public static final int ACTION_PLACE = 1;
    public static final int ACTION_SELECT = 2;
    public static final int ACTION_MOVE = 3;
    public static final int ACTION_CLEAR = 4;
    private LineRenderer lineRenderer = new LineRenderer();
    /**
     * Hit chosen by updateHitPreview on the latest frame; null when the centre ray hit nothing.
     */
    private ARHitResult lastHitResult = null;
    /**
     * Marker that follows the centre ray; created on the first preview and then only re-posed.
     */
    private AnchorNode2 previewObject = null;
    protected float centerX;
    protected float centerY;
    /**
     * Integer action codes queued elsewhere and drained one per frame.
     */
    private ArrayBlockingQueue<Integer> queuedActions;

    /**
     * Colours are RGBA with each component on a 0 to 255 scale.
     */
    private static final float[] primaryColor = {66.0f, 133.0f, 244.0f, 255.0f};
    private static final float[] greenColor = {66.0f, 244.0f, 133.0f, 255.0f};
    private final float[] blueColor = {66.0f, 133.0f, 244.0f, 255.0f};
    private final float[] grayColor = {204.0f, 204.0f, 204.0f, 225.0f};
    /**
     * True after onTapFrame appended the closing node; it suppresses the last-segment length and
     * the live segment in ACTION_SELECT.
     */
    private boolean polygonClosed = false;
    /**
     * Set each frame by snapToStartPose when the marker lies within 3 cm of the first point;
     * onTapFrame reads it to decide whether a tap closes the polygon.
     */
    private boolean nearFirstPoint = false;

    private ARWorldTrackingConfig worldTrackingConfig;

    /**
     * The activity is cast to ARActivity, so passing any other Activity throws ClassCastException.
     */
    public ArMeasureRenderer2(Activity uiActivity, Context context) {
        activity = (ARActivity) uiActivity;
        this.context = context;

        // Example: a 1080 x 2340 screen where dp_138 resolves to 414 px gives screenHeight 1926
        // and a centre of (540, 963).
        screenWidth = ScreenUtils.getScreenWidth();
        // 可用高度为屏幕高度减去 dp_138
        screenHeight = ScreenUtils.getScreenHeight() - ResourceExtKt.getDimenPixelSize(uiActivity, R.dimen.dp_138);

        centerX = screenWidth * 1f / 2;
        centerY = screenHeight * 1f / 2;
    }

    /**
     * 处理motionEvent逻辑
     */
    private void handleMotionEvent(ARFrame frame, ARCamera camera, float[] projectionMatrix, float[] viewMatrix) {
        // 原动作事件-> 待处理动作事件
        TouchAction motionEvent = motionEvents.poll();
        // Returning here leaves the queue empty for this call, so one event is handled per frame
        // at most.
        if (motionEvent == null) {
            return;
        }

        // 如果当前相机没有正常追踪 就不处理(正常追踪后才能处理事件)
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            // The event was already polled, so an event that arrives while tracking is lost is
            // discarded rather than retried.
            return;
        }

        // 处理事件动作
        switch (motionEvent.getType()) {
            // 手指在拖着
            case 3:
                // Drag: the selected node gets a fresh anchor at the surface under the finger;
                // without a selection or a valid hit the drag does nothing.
                if (selectedObject != null) {
                    ARHitResult arHitResultMove = hitTestPlaneOrPoint(frame, camera, motionEvent.getMoveEvent());
                    if (arHitResultMove != null) {
                        // 重新创建anchor 并设置给选中对象
                        selectedObject.setAnchor(arHitResultMove.createAnchor());
                    }
                }
                break;
            // 点击事件: 取消选中并放置锚点
            case 4:
                // Tap: any selection is dropped first, so a tap never leaves a node highlighted
                // while a new anchor is added.
                if (selectedObject != null) {
                    selectedObject.setHighlighted(false);
                    selectedObject = null;
                }
                ARHitResult arHitResultClear = hitTestPlaneOrPoint(frame, camera, motionEvent.getEvent());
                // 在平面或点上创建新的锚点
                if (arHitResultClear != null) {
                    addAnchor(arHitResultClear);
                }
                break;
            // 选择事件
            case 5:
                // Selection is resolved in screen space against the current view and projection
                // matrices.
                selectObjectAt(viewMatrix, projectionMatrix, motionEvent);
                break;
            default:
                LogUtils.e(TAG, "Unknown motion event type, and do nothing.");
        }
    }

    /**
     * Posted from drawAllObjects while only a single node exists, so the measurement panel stays
     * hidden until a segment exists.
     */
    private void notifyNoPlanes() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 未测量出数据时 隐藏results
                activity.hideMeasuredResult();
            }
        });
    }

    /**
     * Can be posted several times per frame, from the plane scan in onDrawFrame and from
     * updateHitPreview.
     */
    private void notifyPlaneFound() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 隐藏所有控制
                activity.hideControls();
            }
        });
    }

    //查找motionEvent选中点的射线与场景中平面或点的交点，优先返回平面。
    private ARHitResult hitTestPlaneOrPoint(ARFrame frame, ARCamera camera, MotionEvent motionEvent) {
        // Planes win: a plane hit ends the scan at once, while an accepted point hit is kept but
        // scanning goes on. Example: results [pointA, pointB, plane] return the plane, and
        // [pointA, pointB] return pointB, the last accepted point.
        List<ARHitResult> hitResultList = frame.hitTest(motionEvent);
        ARHitResult selectedObjectArResult = null;

        for (int i = 0; i < hitResultList.size(); i++) {
            ARHitResult hitTemp = hitResultList.get(i);
            if (hitTemp == null) {
                continue;
            }
            ARTrackable trackable = hitTemp.getTrackable();
            // A plane hit counts only if it falls inside the plane's polygon and the camera is on
            // the side its normal points to; a point hit counts only if it has an estimated
            // surface normal.
            boolean planeInFront = trackable instanceof ARPlane && ((ARPlane) trackable).isPoseInPolygon(hitTemp.getHitPose()) && computeFacingDot(
                    hitTemp.getHitPose(), camera.getPose()) > 0.0f;
            boolean pointInFront = trackable instanceof ARPoint && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            if (planeInFront || pointInFront) {
                selectedObjectArResult = hitTemp;
                if (trackable instanceof ARPlane) {
                    break;
                }
            }
        }
        return selectedObjectArResult;
    }

    /**
     * Called every frame after session.update, but the probe and AUTO update mode are applied only
     * on the first call.
     */
    private void setupEnvironmentProbe() {
        // 如果尚未设置 则设置一次 environmentProbe
        if (!environmentProbeSet) {
            float[] environmentProbe = planeRenderer.getEnvironmentProbe();
            session.setEnvironmentTextureProbe(environmentProbe);
            LogUtils.d(TAG, "setEnvironmentTextureProbe = " + Arrays.toString(environmentProbe));
            // 设置环境纹理更新模式
            session.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            environmentProbeSet = true;
        }
    }

    /**
     * The distance is computed inside the Runnable from the captured poses, so it runs on the UI
     * thread.
     */
    private void showSegmentDistance(final ARPose poseA, final ARPose poseB) {
        // 线段距离 -> 显示
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double fdistanced = Polygons.translationDistance(poseA, poseB);
                activity.showMeasuredLength(fdistanced);
            }
        });
    }

    private void onLabelUpdate(final String mLabel, final float positionX, final float positionY) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * The FPS line is always appended, but light lines are added only for a VALID estimate.
     * Lighting mode bit 1 adds pixel intensity and bit 2 adds the directional light and spherical
     * harmonics.
     */
    private void appendLightDebugInfo(ARFrame frame, StringBuilder msg) {
        // 调试 FPS
        float fpsDebug = updateFps();
        msg.append("FPS=").append(fpsDebug).append(System.lineSeparator());

        // 光照估计信息
        ARLightEstimate le = frame.getLightEstimate();
        if (le.getState() != ARLightEstimate.State.VALID) {
            return;
        }

        // 2 像素强度 (强度有效情况下)
        if ((worldTrackingConfig.getLightingMode() & 1) != 0) {
            msg.append("PixelIntensity=").append(le.getPixelIntensity()).append(System.lineSeparator());
        }

        // 3 方向可见光信息
        if ((worldTrackingConfig.getLightingMode() & 2) != 0) {
            // 3.1 主光照强度
            msg.append("PrimaryLightIntensity=").append(le.getPrimaryLightIntensity()).append(System.lineSeparator());
            // 3.2 主光照方向
            msg.append("PrimaryLightDirection=").append(Arrays.toString(le.getPrimaryLightDirection())).append(System.lineSeparator());
            // 3.3 主光照颜色
            msg.append("PrimaryLightColor=").append(Arrays.toString(le.getPrimaryLightColor())).append(System.lineSeparator());
            // 3.4 主光照阴影类型
            msg.append("LightShadowType=").append(le.getLightShadowType()).append(System.lineSeparator());
            // 3.5 光照阴影强度
            msg.append("LightShadowStrength=").append(le.getShadowStrength()).append(System.lineSeparator());
            // 3.6 环境球谐系数 (球面调和系数)
            msg.append("LightSphericalHarmonicCoefficients=").append(Arrays.toString(le.getSphericalHarmonicCoefficients())).append(System.lineSeparator());
        }
    }

    /**
     * Snapping needs at least three points, an open polygon and a mode other than ACTION_PLACE;
     * when this guard fails, nearFirstPoint keeps its previous value. Example: start at (0,0,0)
     * and marker at (0.02,0,0.02) are about 0.028 m apart, so the marker snaps. A marker at
     * (0.03,0,0.01) is about 0.032 m away and does not.
     */
    private ARPose snapToStartPose(ARPose finalPose) {
        boolean atStart = placedObjects.size() >= 3 && !polygonClosed && placementMode != ACTION_PLACE;
        if (atStart) {
            ARPose startPose = placedObjects.get(0).getAnchor().getPose();
            double distance = Polygons.translationDistance(finalPose, startPose);
            boolean nearStart = distance <= 0.03; // 3cm
            if (nearStart) {
                nearFirstPoint = true;
                finalPose = startPose;
            } else {
                nearFirstPoint = false;
            }
        }
        return finalPose;
    }

    /**
     * Returns the quaternion as [x, y, z, w] with half-angle terms and assumes a unit axis.
     * Example: axis (0,1,0) with 90 degrees gives (0, 0.7071, 0, 0.7071).
     */
    public static float[] axisAngleToQuaternion(float[] axis, float angle) {
        // axis: float[3]  (x, y, z)
        // angle: measured in degree

        float[] q = new float[4];
        double radians = Math.toRadians(angle);
        double r = radians / 2;
        double sinAngle = Math.sin(r);
        q[0] = (float) (axis[0] * sinAngle);
        q[1] = (float) (axis[1] * sinAngle);
        q[2] = (float) (axis[2] * sinAngle);
        q[3] = (float) Math.cos(r);
        return q;
    }

    /**
     * Gathers anchor translations in list order. When called from onTapFrame, the list already
     * ends with the closing node, so the last point repeats the first.
     */
    private void reportPolygonArea() {
        // Fewer than three vertices enclose no area, so nothing is reported.
        if (placedObjects.size() < 3) return;

        double[][] points = new double[placedObjects.size()][3];
        for (int i = 0; i < placedObjects.size(); i++) {
            ARPose p = placedObjects.get(i).getAnchor().getPose();
            points[i][0] = p.tx();
            points[i][1] = p.ty();
            points[i][2] = p.tz();
        }

        final double area = Polygons.vectorAreaMagnitude(points);
        LogUtils.d(String.format("Area is :%.8f", area));

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showMeasuredArea(area);
            }
        });
    }

    /**
     * Dot product of the hit pose's local Y axis with the vector from the hit to the camera.
     * Example: a floor hit at y=0 with up (0,1,0) and the camera at y=1.4 gives 1.4, which is
     * accepted; a camera below the floor gives a negative value and the hit is rejected.
     */
    private static float computeFacingDot(ARPose hitPose, ARPose camPose) {
        float[] upA = new float[3];
        hitPose.getTransformedAxis(1, 1.0f, upA, 0);
        float tx = camPose.tx() - hitPose.tx();
        float ty = camPose.ty() - hitPose.ty();
        float tz = camPose.tz() - hitPose.tz();
        return tx * upA[0] + ty * upA[1] + tz * upA[2];
    }

    /**
     * Averages over windows longer than 0.5 s and returns the last average between windows.
     * Example: 18 frames over 0.6 s give 30 fps. With fpsWindowStart still 0, the first call
     * closes a huge window and yields a value near zero.
     */
    private float updateFps() {
        frameCount++;
        long now = System.currentTimeMillis();
        float elapsed = (now - fpsWindowStart) / 1000.0f;
        if (elapsed > 0.5f) {
            fps = frameCount / ((float) (now - fpsWindowStart) / 1000.0f);
            frameCount = 0;
            fpsWindowStart = now;
        }
        return fps;
    }

    /**
     * 选定触摸点命中的 AnchorNode 并将其高亮
     */
    private void selectObjectAt(float[] viewMatrix, float[] projectionMatrix, TouchAction motionEvent) {
        // 将之前选中的对象状态还原
        if (selectedObject != null) {
            selectedObject.setHighlighted(false);
            selectedObject = null;
        }

        // 遍历所有已创建的锚点
        for (AnchorNode2 anchorNode : placedObjects) {
            // 判断触摸点是否命中该对象
            boolean isSelect = targetRenderer.isTouched(viewMatrix, projectionMatrix, anchorNode, motionEvent.getEvent());
            if (isSelect) {
                // 当前的 targetObject (局部变量) 赋给 全局变量 selectedObject 存储
                anchorNode.setHighlighted(true);
                selectedObject = anchorNode;
                break;
            }
        }
    }

    /**
     * 在列表中创建一个锚点 AnchorNode
     *
     * @param arHitResult 命中结果
     */
    private void addAnchor(ARHitResult arHitResult) {
        // 数量达到上限后 移除最早的锚点
        if (placedObjects.size() >= 16) {
            placedObjects.get(0).getAnchor().detach();
            placedObjects.remove(0);
        }
        ARTrackable trackable = arHitResult.getTrackable();
        if (trackable instanceof ARPoint) {
            placedObjects.add(new AnchorNode2(arHitResult.createAnchor(), greenColor));
        } else if (trackable instanceof ARPlane) {
            placedObjects.add(new AnchorNode2(arHitResult.createAnchor(), greenColor));
        } else {
            LogUtils.d(TAG, "Hit result is not plane or point.");
        }
    }

    /**
     * The first pass draws only anchors that are currently tracked; the second draws a segment
     * between every consecutive pair regardless of tracking. Example: with count 3, i=0 draws 0 to
     * 1, i=1 draws 1 to 2 and reports its length, and i=2 stops at the break.
     */
    private void drawAllObjects(float[] projectionmtx, float[] viewmtx, ARCamera camera) {
        int count = placedObjects.size();

        for (int i = 0; i < count; i++) {
            AnchorNode2 anc = placedObjects.get(i);
            // 绘制处于跟踪状态的锚点
            if (anc.getAnchor().getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                planeRenderer.draw(viewmtx, projectionmtx, 0.5f, anc);
            }
        }
        for (int i = 0; i < count; i++) {
            // The loop runs count times, so with zero nodes nothing is posted and with exactly one
            // node the hide request is posted once.
            if (count < 2) {
                // 未测出数据时 隐藏results
                notifyNoPlanes();
                continue;
            }

            AnchorNode2 anchorNodeTmpStart = placedObjects.get(i);
            AnchorNode2 anchorNodeTmpEnd;

            if (i + 1 < placedObjects.size()) {
                anchorNodeTmpEnd = placedObjects.get(i + 1);
            } else {
                break;
            }

            // 相邻两个锚点的位姿
            ARPose startPose = anchorNodeTmpStart.getAnchor().getPose();
            ARPose endPose = anchorNodeTmpEnd.getAnchor().getPose();

            // 绘制线段
            drawSegment(startPose, endPose, viewmtx, projectionmtx, camera, true);

            // 画最后一个线段时 显示测量结果
            if (i == count - 2 && !polygonClosed) {
                showSegmentDistance(anchorNodeTmpStart.getPose(), anchorNodeTmpEnd.getPose());
            }
        }
        // 绘制预览线段
        drawPreviewDistance(projectionmtx, viewmtx, camera);
    }

    /**
     * The marker uses the hit pose when any hit exists, even an unaccepted one, and otherwise the
     * pose projected from the screen centre. It is also pulled onto the first point by
     * snapToStartPose, and its highlight shows whether an accepted surface was found.
     */
    private void updatePreview(ARHitResult currentHitResult,
                                                boolean foundPlane, ARPose panelPose, float[] projectionmtx, float[] viewmtx, float pixelIntensity) {
        ARPose finalPose = snapToStartPose(currentHitResult != null ? currentHitResult.getHitPose() : panelPose);

        if (previewObject == null) {
            previewObject = new AnchorNode2(finalPose, grayColor, blueColor);
        } else {
            previewObject.setPose(finalPose);
        }

        previewObject.setHighlighted(foundPlane);
        // 绘制跟随光标的预览锚点
        planeRenderer.draw(viewmtx, projectionmtx, 0.5f, previewObject);
    }

    /**
     * 在屏幕中心投射一道光线 寻找平面
     */
    private void updateHitPreview(ARFrame frame, ARCamera camera, float[] projectionmtx, float[] viewmtx, float pixelIntensity) {
        // Unlike hitTestPlaneOrPoint, every non-null hit overwrites currentHitResult before the
        // acceptance test. The first accepted plane or point stops the scan; if none qualifies,
        // the last non-null hit is kept with foundPlane false.
        List<ARHitResult> hitResults = frame.hitTest(centerX, centerY);
        // 屏幕中心点对应的位姿
        ARPose panelPose = ArUtils.screenPointToPose(centerX, centerY, projectionmtx, viewmtx, screenWidth, screenHeight);

        ARHitResult currentHitResult = null;
        boolean foundPlane = false;

        for (int i = 0; i < hitResults.size(); i++) {
            ARHitResult hitTemp = hitResults.get(i);
            if (hitTemp == null) continue;

            ARTrackable trackable = hitTemp.getTrackable();

            boolean planeInFront =
                    trackable instanceof ARPlane && ((ARPlane) trackable).isPoseInPolygon(hitTemp.getHitPose()) && computeFacingDot(hitTemp.getHitPose(), camera
                            .getPose()) > 0.0f;
            boolean pointInFront = trackable instanceof ARPoint && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;

            currentHitResult = hitTemp;

            if (planeInFront || pointInFront) {
                foundPlane = true;

                // 命中光斑开始出现的时机
                notifyPlaneFound();
                break;
            }
        }

        this.lastHitResult = currentHitResult;

        updatePreview(currentHitResult, foundPlane, panelPose, projectionmtx, viewmtx, pixelIntensity);
    }

    /**
     * The live segment and distance appear only when nodes exist, a marker exists and an
     * ACTION_SELECT polygon is not closed; every other case posts a hide request. One of these
     * Runnables is posted every frame.
     */
    private void drawPreviewDistance(float[] projectionmtx, float[] viewmtx, ARCamera mCamera) {
        int count = placedObjects.size();
        if (count != 0) { // 已放置锚点时 绘制预览线段
            if (previewObject != null) {
                // 末锚点与光标之间绘制一根线段 (闭环后不绘制)
                if (!(placementMode == ACTION_SELECT && polygonClosed)) {
                    // 获取最后一个锚点
                    AnchorNode2 anchorAfter = placedObjects.get(count - 1);
                    if (anchorAfter == null) return;
                    final ARPose posAfter = anchorAfter.getAnchor().getPose();
                    final ARPose posStart = previewObject.getPose();

                    // Drawn without a label; the length goes to the live-distance view instead.
                    drawSegment(posAfter, posStart, viewmtx, projectionmtx, mCamera, false);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            double d = Polygons.translationDistance(posAfter, posStart);
                            activity.showLiveDistance(d);
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLiveDistance();
                        }
                    });
                }
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.hideLiveDistance();
                    }
                });
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideLiveDistance();
                }
            });
        }
    }

    /**
     * The label reads in centimetres below 1 m and in metres from 1 m. Example: 0.4567 m shows
     * "45.67cm" and 1.234 m shows "1.23m". It sits at the segment midpoint, raised 0.02 in y and
     * moved 0.01 in z.
     */
    private void drawSegment(ARPose posStart, ARPose posEnd, float[] viewmtx, float[] projectionmtx, ARCamera mCamera, boolean drawDistLbl) {
        lineRenderer.setPoints(posStart, posEnd);
        lineRenderer.draw(viewmtx, projectionmtx);

        if (!drawDistLbl) return;

        double fd = Polygons.translationDistance(posStart, posEnd);
        String distanced = String.format("%.2fcm", 100 * fd);
        if (fd >= 1) {
            distanced = String.format("%.2fm", fd);
        }
        ARPose labelPose = ARPose.makeTranslation(
                (float) (posStart.tx() + (posEnd.tx() - posStart.tx()) / 2),
                (float) (posStart.ty() + (posEnd.ty() - posStart.ty()) / 2) + 0.02f,
                (float) (posStart.tz() + (posEnd.tz() - posStart.tz()) / 2) + 0.01f);

        ArrayList<Bitmap> arrayList = createLabelBitmaps(distanced);
        labelRenderer.draw(labelPose, arrayList.get(0), mCamera, projectionmtx);
    }

    /**
     * Draws only tracked targets with a valid shape type for which targetRenderer has a shape
     * renderer, and regenerates each label bitmap from the renderer's current label.
     */
    private void drawTargets(Collection<ARTarget> allArTarget, ARCamera mCamera, float[] projectionmtx, float[] viewmtx) {
        if (mCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            LogUtils.w(TAG, "ARCamera isn't TRACKING.");
            return;
        }
        for (ARTarget target : allArTarget) {
            if (target.getTrackingState() == ARTrackable.TrackingState.TRACKING && target.getShapeType() != ARTarget.TargetShapeType.TARGET_SHAPE_INVALID) {
                ShapeRenderer shapeRenderer = targetRenderer.getShapeRenderer(target.getShapeType());
                if (shapeRenderer == null) {
                    continue;
                }
                shapeRenderer.updateTarget(target);
                shapeRenderer.draw(projectionmtx, viewmtx);
                ArrayList<Bitmap> arrayList = createLabelBitmaps(shapeRenderer.getLabel());
                targetRenderer.getLabelRenderer().drawTargetLabel(target, arrayList.get(0), mCamera, viewmtx);
            }
        }
    }

    /**
     * Runs only for a VALID estimate when lighting mode bit 4 is set.
     */
    private void updateEnvironmentTexture(ARLightEstimate lightEstimate) {
        // 光照估算信息有效
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }

        // 环境纹理
        if ((worldTrackingConfig.getLightingMode() & 4) != 0) {
            ByteBuffer environmentTextureBuffer = lightEstimate.acquireEnvironmentTexture();

            if (environmentTextureBuffer != null) {

                // Only every tenth frame that delivers a texture is copied, i.e. counter values 0,
                // 10, 20 and so on. The counter is incremented and reset to 0 here on the GL
                // thread.
                if (lightFrameCounter % 10 == 0) {
                    lightFrameCounter = 0;
                    final byte[] environmentTextureData = new byte[ENVIRONMENT_TEXTURE_BYTES];

                    // ByteBuffer.get(byte[]) needs that many bytes remaining and otherwise throws
                    // BufferUnderflowException, which ends up in onDrawFrame's catch. The UI
                    // Runnable receives its own array, not the buffer.
                    environmentTextureBuffer.get(environmentTextureData);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyEnvironmentTexture(environmentTextureData);
                        }
                    });
                }
                lightFrameCounter++;
            }
        }
    }

    private void applyEnvironmentTexture(byte[] environmentTextureData) {
    }

    /**
     * Returns 1 unless lighting mode bit 1 is on, in which case the estimate's pixel intensity is
     * used.
     */
    private float getLightIntensity(ARLightEstimate lightEstimate) {
        float pixelIntensity = 1f;

        // 开启环境光强度时读取像素强度
        if ((worldTrackingConfig.getLightingMode() & 1) != 0) {
            pixelIntensity = lightEstimate.getPixelIntensity();
            LogUtils.d(TAG, "onDrawFrame: lightEstimate getPixelIntensity =" + pixelIntensity);
        }
        return pixelIntensity;
    }

    /**
     * Lays out an existing TextView at its natural size and returns its drawing cache scaled by
     * (-1, -1), which is a 180-degree rotation; returns null when no cache is available.
     */
    private Bitmap captureTextView(int id){
        TextView tv=activity.findViewById(id);
        Bitmap bitmap;
        tv.setDrawingCacheEnabled(true);
        tv.measure(View.MeasureSpec.makeMeasureSpec(ZERO_VALUE, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(ZERO_VALUE, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        Bitmap origin = tv.getDrawingCache();
        Matrix m = new Matrix();
        m.setScale(-1.0f, -1.0f);
        if (origin != null) {
            bitmap= Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), m, true);
        }
        else
            bitmap=origin;
        return bitmap;
    }

    private ArrayList<Bitmap> createEmptyBitmaps() {
        return new ArrayList<>();
    }

    /**
     * Inflates a fresh TextView for each call. The list is empty if inflation yields null;
     * otherwise it holds one bitmap, which is null when no drawing cache could be built. An empty
     * label keeps the text from the layout.
     */
    private ArrayList<Bitmap> createLabelBitmaps(String mLabel) {
        // 生成注释 Label
        ArrayList<Bitmap> bitmapArrayList = new ArrayList<>(1);
        TextView textView = (TextView) activity.getLayoutInflater().inflate(com.elvivan.ar.R.layout.huawei_renderable_text, null, false);
        // 空指针异常 终止绘制
        if (textView == null) return bitmapArrayList;
        // 设置字体大小 和 label 提示
        textView.setTextSize(8f);
        if (!mLabel.isEmpty()) {
            textView.setText(mLabel);
        }
        // 绘制图像
        textView.measure(View.MeasureSpec.makeMeasureSpec(ZERO_VALUE, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(ZERO_VALUE, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.setDrawingCacheEnabled(true);
        // Destroying the cache before building it forces the bitmap to reflect the text just set.
        textView.destroyDrawingCache();
        textView.buildDrawingCache();
        Bitmap bitmap = textView.getDrawingCache();
        // 水平和垂直方向翻转
        Matrix matrix = new Matrix();
        // Scaling by -1 on both axes rotates the label bitmap by 180 degrees.
        matrix.setScale(-1.0f, -1.0f);
        if (bitmap != null) {
            bitmapArrayList.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        } else {
            bitmapArrayList.add(bitmap);
        }
        return bitmapArrayList;
    }

    /**
     * Only detaches; the nodes stay in placedObjects until a caller clears them.
     */
    public void detachAnchors() {
        if (placedObjects == null) return;
        for (AnchorNode2 anchorNode2 : placedObjects) {
            anchorNode2.detach();
        }
    }

    /**
     * Does nothing on an empty list, so the tip and photo button are then left unchanged.
     */
    public void resetScene() {
        if (placedObjects == null) return;
        if (placedObjects.size() == 0) return;

        detachAnchors();
        placedObjects.clear();
        polygonClosed = false;
        nearFirstPoint = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setTakePhotoEnabled(false);
                activity.showTipText(1);
            }
        });
    }

    /**
     * After closing, the last node wraps the first node's anchor, and removing it reopens the
     * polygon. Example: in ACTION_PLACE with two nodes, undo leaves one node, so the photo button
     * is disabled and tip 2 is shown.
     */
    public void removeLastPlacement() {
        if (placedObjects == null) return;
        if (placedObjects.size() == 0) return;

        // 闭环后末锚点与首锚点共用 anchor，不再单独释放
        if (!polygonClosed) placedObjects.get(placedObjects.size() - 1).detach();
        placedObjects.remove(placedObjects.size() - 1);
        polygonClosed = false;
        nearFirstPoint = false;
        // The Runnable reads placedObjects.size() when it runs on the UI thread, after the
        // removal.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (placementMode == ACTION_SELECT || placedObjects.size() < 2) {
                    activity.setTakePhotoEnabled(false);
                }
                if (placedObjects.size() == 1 || placementMode == ACTION_SELECT) {
                    activity.showTipText(2);
                }
                if (placedObjects.size() == 0) {
                    activity.showTipText(1);
                }
            }
        });
    }

    /**
     * 设置AR会话
     *
     * @param session ArSession
     */
    public void setSession(ARSession session) {
        // A null session is ignored, and any previously set session stays in use.
        if (session == null) {
            LogUtils.e(TAG, "setSession error, arSession is null!");
            return;
        }
        this.session = session;
    }

    /**
     * 设置 WorldConfig 配置信息
     *
     * @param arConfig ARWorldTrackingConfig
     */
    public void setWorldTrackingConfig(ARWorldTrackingConfig arConfig) {
        if (arConfig == null) {
            LogUtils.e(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        this.worldTrackingConfig = arConfig;
    }

    /**
     * 设置DisplayRotationManage
     *
     * @param displayRotationManage DisplayRotationManage
     */
    public void setDisplayRotationManager(DisplayRotationManager displayRotationManage) {
        if (displayRotationManage == null) {
            LogUtils.e(TAG, "SetDisplayRotationManage error, displayRotationManage is null!");
            return;
        }
        this.displayRotationManager = displayRotationManage;
    }

    /**
     * A null queue is ignored silently and the previous queue is kept.
     */
    public void setQueuedActions(ArrayBlockingQueue<Integer> actionbit) {
        if (actionbit == null) {
            return;
        }
        queuedActions = actionbit;
    }

    /**
     * 设置MotionEvent
     *
     * @param motionEventObjects ArrayBlockingQueue<TouchAction>
     */
    public void setMotionEvents(ArrayBlockingQueue<TouchAction> motionEventObjects) {
        // A null queue is ignored and the previous one is kept.
        if (motionEventObjects == null) {
            LogUtils.e(TAG, "setSession error, arSession is null!");
            return;
        }
        this.motionEvents = motionEventObjects;
    }

    public void setPlacementMode(int option) {
        placementMode = option;
    }

    /**
     * A tap while the marker is snapped in ACTION_SELECT closes the polygon: a node sharing the
     * first anchor is appended and the area is reported. The nearFirstPoint flag comes from the
     * preview computed on the previous frame.
     */
    public void onTapFrame(ARFrame frame, ARCamera camera) {
        if (placementMode == ACTION_SELECT && nearFirstPoint) {
            // mark the polygon has been closed
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setTakePhotoEnabled(true);
                    activity.showTipText(ARActivity.TIP_WARNING);
                }
            });
            polygonClosed = true;
            nearFirstPoint = false;
            AnchorNode2 anchorNode = new AnchorNode2(placedObjects.get(0).getAnchor(), blueColor);
            placedObjects.add(anchorNode);
            // report polygon area
            reportPolygonArea();
            return;
        }

        // Otherwise the centre ray is scanned with the same acceptance rules as updateHitPreview,
        // and only an accepted plane or point leads to a new anchor.
        List<ARHitResult> arResults = frame.hitTest(centerX, centerY);

        boolean foundPlane = false;
        ARHitResult currentHitResult = null;

        for (int i = 0; i < arResults.size(); i++) {
            ARHitResult hitResult = arResults.get(i);
            if (hitResult == null) continue;

            ARTrackable trackable = hitResult.getTrackable();

            boolean planeInFront =
                    trackable instanceof ARPlane && ((ARPlane) trackable).isPoseInPolygon(hitResult.getHitPose()) && computeFacingDot(hitResult.getHitPose(), camera
                            .getPose()) > 0.0f;
            boolean pointInFront = trackable instanceof ARPoint && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;

            currentHitResult = hitResult;

            if (planeInFront || pointInFront) {
                foundPlane = true;
                break;
            }
        }

        // A valid tap after an ACTION_SELECT polygon was closed clears the old scene first.
        // Example: a closed square held as 5 nodes is replaced by one new node.
        if (foundPlane) {
            if (polygonClosed && placementMode == ACTION_SELECT) {
                resetScene();
            }
            AnchorNode2 anchorNode = new AnchorNode2(currentHitResult.createAnchor(), blueColor);
            placedObjects.add(anchorNode);
            // 更新提示
            if (placementMode == ACTION_SELECT && placedObjects.size() >= 1) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showTipText(2);
                    }
                });
            }
            // 点选模式，生成至少两个锚点时启用状态提示
            if (placementMode == ACTION_PLACE && placedObjects.size() > 1) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.setTakePhotoEnabled(true);
                        activity.showTipText(ARActivity.TIP_WARNING);
                    }
                });
            }
        }
    }

    /**
     * 每次更新帧时 都会回调此方法
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // 清除屏幕和深度缓存
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // 会话是否存在
        if (session == null) {
            // Without a session the frame only clears the screen.
            return;
        }
        // 调整显示方向
        if (displayRotationManager.isRotationChanged()) {
            displayRotationManager.updateSessionDisplayGeometry(session);
        }

        // 数据更新过程 + OpenGL绘制逻辑
        try {
            // 设置纹理名称
            session.setCameraTextureName(backgroundRenderer.getTextureId());
            // 更新帧信息 (设备相机位置姿势)
            ARFrame frame = session.update();

            // 设置灯光探针
            setupEnvironmentProbe();

            // 获取相机
            ARCamera camera = frame.getCamera();

            // 投影矩阵
            float[] projectionmtx = new float[16];
            // The projection uses clip planes at 0.1 and 100 world units.
            camera.getProjectionMatrix(projectionmtx, ZERO_VALUE, NEAR_PLANE, FAR_PLANE);

            // 绘制背景
            backgroundRenderer.draw(frame);

            // 视图矩阵
            float[] viewmtx = new float[16];
            camera.getViewMatrix(viewmtx, 0);

            // All trackables.
            Collection<ARPlane> planes = session.getAllTrackables(ARPlane.class);
            for (ARPlane plane : planes) {
                // Planes with an unknown facing are skipped; the first tracked plane of another
                // type posts notifyPlaneFound once and ends the scan.
                if (plane.getType() == ARPlane.PlaneType.UNKNOWN_FACING) {
                    continue;
                } else if (plane.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                    notifyPlaneFound();
                    break;
                }
            }

            // Runs before the preview and drawing, so an anchor placed now is drawn in the same
            // frame, and onTapFrame sees the nearFirstPoint value from the previous frame's snap
            // check.
            processQueuedActions(frame, camera);

            // 获取光照估计信息
            ARLightEstimate lightEstimate = frame.getLightEstimate();

            // 更新环境纹理信息
            updateEnvironmentTexture(lightEstimate);

            // 获取光照强度
            float pixelIntensity = getLightIntensity(lightEstimate);
            // 屏幕中心射线检测到的点 是否在平面多边形内
            updateHitPreview(frame, camera, projectionmtx, viewmtx, pixelIntensity);

            // 绘制所有锚点和线段
            drawAllObjects(projectionmtx, viewmtx, camera);

            // 点云渲染
            ARPointCloud arPointCloud = frame.acquirePointCloud();
            pointCloudRenderer.draw(arPointCloud, viewmtx, projectionmtx);
            // Each point cloud acquired from the frame is released right after drawing; an
            // exception in draw skips the release.
            arPointCloud.release();
        } catch (GlException t) {
            // Any exception is logged and the rest of this frame is skipped; the next frame starts
            // over.
            LogUtils.e(TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable t) {
            // 避免崩溃 和 处理
            LogUtils.e(TAG, "Exception on the OpenGL thread.");
        }
    }

    /**
     * 当GLSurfaceView的大小发生变化时 都会回调
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int viewWidth, int viewHeight) {
        // 更改 OpenGL ES 背景纹理的大小
        backgroundRenderer.setViewSize(viewWidth, viewHeight);
        // GL 视图 长 与 宽
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        // 窗口更改时记录旋转
        displayRotationManager.updateViewportRotation(viewWidth, viewHeight);
        // 更新模型渲染的视图大小
        planeRenderer.setViewSize(viewWidth, viewHeight);
    }

    /**
     * 当屏幕第一次创建时 回调
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // 设置清屏颜色
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);

        // 初始化 backgroundRenderer
        backgroundRenderer.init();

        // 设置标签回调
        textRenderer.setListener(new HudRenderer.MessageListener() {
            // Forwards label events from the HUD renderer to onLabelUpdate.
            @Override
            public void onLabel(String label, float x, float y) {
                // 标注 标题 标签
                onLabelUpdate(label, x, y);
            }
        });

        // 初始化 labelRenderer
        labelRenderer.init(createEmptyBitmaps());

        // 初始化模型渲染
        planeRenderer.init(context);

        // 初始化点云渲染
        pointCloudRenderer.init(context);

        // 初始化目标渲染
        targetRenderer.init();

        // 设置目标标签图片
        targetRenderer.setLabelBitmaps(createLabelBitmaps(""));

        // 初始化线段渲染
        lineRenderer.init();
        // 显示所有控制件
        activity.runOnUiThread(new Runnable() {
            // The controls are shown only after every renderer has been initialised on the GL
            // thread.
            @Override
            public void run() {
                activity.showControls();
            }
        });
    }

    /**
     * At most one action is handled per frame. The action is polled before the tracking check, so
     * a request made while tracking is lost is consumed without effect; codes other than
     * ACTION_PLACE are consumed and ignored.
     */
    public void processQueuedActions(ARFrame frame, ARCamera camera) {
        if (!detecting) {
            return;
        }
        if (queuedActions == null) {
            LogUtils.d("mQueuedActions is null");
            return;
        }
        Integer takeAction = queuedActions.poll();
        if (takeAction == null) {
            return;
        }
        // only do this calculation in case there is an action present in the queue
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING)
            return;
        switch (takeAction) {
            case ACTION_PLACE:
                onTapFrame(frame, camera);
                break;
            default:
                break;
        }
    }

    /** Measuring on (the default): queued "add point" requests are placed. */
    public void startDetection() {
        detecting = true;
    }

    /** Measuring off: queued "add point" requests are dropped until startDetection. */
    public void stopDetection() {
        detecting = false;
    }

    /** Detaches the anchors when the view goes away. */
    public void release() {
        // Anchors are detached, but placedObjects and the polygon flags are left as they were.
        detachAnchors();
    }
}
