/*
 * Lets the user measure straight-line distances in an ARCore scene by placing pairs of points
 * where the screen centre hits a surface. Each frame, onUpdate hit-tests the screen centre and
 * moves a small sphere pointer there, green on a valid hit and grey otherwise. While a measurement
 * has only its first point, onUpdate also redraws a preview line and a live centimetre label from
 * that point to the pointer. addPoint stores points in measurements, two per measurement; the
 * second point triggers drawSegment, which builds anchor nodes, an end sphere, a line and a fixed
 * label. The per-measurement node lists run parallel to measurements by index, and undo or clear
 * remove the entries from all of them together.
 */
package com.elvivan.ar.arcore.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.elvivan.ar.R;
import com.elvivan.ar.activity.ARActivity;
import com.elvivan.module.common.bean.AnchorInfoBean;
import com.elvivan.module.common.util.AlbumUtils;

import node.LabelNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.charity.core.aop.RequiresPermissions;

/**
 * 测量距离fragment
 *
 * 点击小点，测量距离
 */
public class DistanceArFragment extends BaseMyArFragment {
    /**
     * Hit chosen by the latest onUpdate: the first valid hit, else the last hit examined, or null
     * when the hit test returned nothing; it sets where the pointer is placed.
     */
    private HitResult lastHitResult = null;
    /**
     * Set once the first tracked plane or valid hit is seen, so hideControls is only called on
     * that first occasion.
     */
    boolean planeDetected = false;
    /**
     * Sphere of radius 0.01 drawn at the pointer; once pointMaterial exists it is rebuilt every
     * frame.
     */
    private ModelRenderable pointRenderable = null;
    /**
     * Shared pointer material; its color parameter is rewritten each frame to show whether the
     * centre hit is valid.
     */
    private Material pointMaterial = null;
    /**
     * Pointer node parented directly to the scene, so its local position equals its world
     * position; updatePreviewLine uses it as the preview line's moving end.
     */
    private Node pointNode = null;
    /**
     * One inner list per measurement holding at most two points; addPoint starts a new list only
     * when the last one already holds two.
     */
    private ArrayList<ArrayList<AnchorInfoBean>> measurements = new ArrayList<>(); // 测量点
    /**
     * Per-measurement list of line nodes, one per segment, filled from an async callback in
     * drawSegment; indexes match measurements.
     */
    private ArrayList<ArrayList<Node>> lineNodes = new ArrayList<>(); // 线段
    /**
     * Per-measurement spheres: entry 0 is the first point's sphere on its pending anchor node,
     * entry 1 the end sphere added by drawSegment; both arrive from async callbacks.
     */
    private ArrayList<ArrayList<Node>> anchorSphereNodes = new ArrayList<>(); // 刻度圆点
    /**
     * AnchorNodes that drawSegment wraps around each segment's start anchor, one per segment.
     */
    private ArrayList<ArrayList<Node>> startAnchorNodes = new ArrayList<>(); // 刻度圆点中心点
    /**
     * AnchorNodes that drawSegment wraps around each segment's end anchor, one per segment.
     */
    private ArrayList<ArrayList<Node>> endAnchorNodes = new ArrayList<>(); // 刻度圆点中心点
    /**
     * Flat list with the first point's AnchorNode of each measurement, in the same order as
     * measurements; it is created lazily when the first point is placed.
     */
    private ArrayList<AnchorNode> pendingAnchorNodes = null; // 刻度圆点中心点
    /**
     * Preview line pieces hanging from the first point's anchor node while the measurement waits
     * for its second point.
     */
    private Node previewLineNode = null;
    private Node previewLineNode2 = null;
    /**
     * Live distance label node and its renderable; the renderable is built once per preview and
     * then only has its text updated.
     */
    private LabelNode distanceLabelNode = null;
    private ViewRenderable distanceLabel = null;

    /**
     * Removes the newest point of the last measurement. A one-point measurement is dropped whole
     * through removeMeasurement. Otherwise the end point and the nodes drawSegment built for it
     * are taken down, and the displayed length falls back to the previous measurement's.
     */
    private void undoLastPoint(ArrayList<AnchorInfoBean> anchors) {
        int anchorIndex = measurements.size() - 1;
        if (anchors.size() == 1) {
            removeMeasurement(anchorIndex);
            return;
        }
        // Detaching stops ARCore tracking the end anchor; after this, anchors holds only the start
        // point.
        anchors.remove(anchors.size() - 1).anchor.detach();

        // For a full measurement length is 1, so the entries at index 0 are this segment's nodes.
        // The sphere list is read at index length because its entry 0 is the first point's own
        // sphere, which stays. This relies on drawSegment's async callbacks having already filled
        // these lists.
        int length = startAnchorNodes.get(anchorIndex).size();
        Node startAnchor = startAnchorNodes.get(anchorIndex).get(length - 1);
        Node line = lineNodes.get(anchorIndex).remove(length - 1);
        Node endAnchor = endAnchorNodes.get(anchorIndex).get(length - 1);
        Node anchorSphere = anchorSphereNodes.get(anchorIndex).remove(length);
        // The line hangs from the start anchor node and the end sphere from the end anchor node,
        // so each is removed from its own parent.
        startAnchor.removeChild(line);
        endAnchor.removeChild(anchorSphere);
        // Both segment anchor nodes leave the scene and their lists; the first point's pending
        // anchor node stays, so that point remains visible.
        getArSceneView().getScene().removeChild(startAnchorNodes.get(anchorIndex).remove(length - 1));
        getArSceneView().getScene().removeChild(endAnchorNodes.get(anchorIndex).remove(length - 1));

        // Since a measurement never holds more than two points, this holds after the end point is
        // removed. The tip goes back to the second-point prompt.
        if (anchors.size() == 1) {
            if (activity != null) {
                activity.showTipText(2);
                // No earlier measurement exists, so there is no length left to show; otherwise the
                // previous measurement's length is shown if it is complete.
                if (measurements.size() <= 1) {
                    activity.hideMeasuredResult();
                } else {
                    ArrayList<AnchorInfoBean> lastLastMeasurements = measurements.get(measurements.size() - 2);
                    if (lastLastMeasurements.size() == 2) {
                        AnchorInfoBean anchor = lastLastMeasurements.get(1);
                        activity.showMeasuredLength(anchor.length);
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this clears every measurement: each pass removes the whole last one. The
     * count is fixed before the loop because the list shrinks. Afterwards photo taking is disabled
     * and the result is hidden.
     */
    @Override
    public void removeLastPoint() {
        if (measurements.size() == 0){
            ToastUtils.showShort("没有操作记录");
            return;
        }
        // 删除全部测量
        int size = measurements.size();
        for (int i = 0; i < size; i++) {
            // Re-read on each pass, since removeLastPointAt removes the measurement it works on.
            int lastIndex = measurements.size() - 1;
            removeLastPointAt(lastIndex);
        }
        if (activity != null) {
            activity.setTakePhotoEnabled(false);
            activity.hideMeasuredResult();
        }
    }

    /**
     * Removes the whole measurement at index at, point by point from the end. For example, with
     * size 2, pass 0 strips the end point and its segment nodes as undoLastPoint does. Pass 1 then
     * finds size 1 and returns after removeMeasurement.
     */
    private void removeLastPointAt(int at) {
        ArrayList<AnchorInfoBean> anchors = measurements.get(at);
        for (int i = 0, size = anchors.size(); i < size; i++) {
            if (anchors.size() == 1) {
                removeMeasurement(at);
                return;
            }
            anchors.remove(anchors.size() - 1).anchor.detach();

            int length = startAnchorNodes.get(at).size();
            Node startAnchor = startAnchorNodes.get(at).get(length - 1);
            Node line = lineNodes.get(at).remove(length - 1);
            Node endAnchor = endAnchorNodes.get(at).get(length - 1);
            // Index length skips the first point's sphere at entry 0.
            Node anchorSphere = anchorSphereNodes.get(at).remove(length);
            startAnchor.removeChild(line);
            endAnchor.removeChild(anchorSphere);
            getArSceneView().getScene().removeChild(startAnchorNodes.get(at).remove(length - 1));
            getArSceneView().getScene().removeChild(endAnchorNodes.get(at).remove(length - 1));
        }
    }

    /**
     * Removes the live preview so a finished measurement shows only its fixed segment; addPoint
     * calls it after the second point. distanceLabel is nulled too, so the next measurement builds
     * a fresh label renderable.
     */
    private void clearPreview() {
        getArSceneView().getScene().removeChild(distanceLabelNode);
        distanceLabelNode = null;

        // The preview lines exist only once updatePreviewLine's callback has run since the first
        // point was placed. They hang from the first point's anchor node, so
        // they are detached from that parent rather than from the scene.
        if (previewLineNode != null) {
            previewLineNode.getParent().removeChild(previewLineNode);
        }
        if (previewLineNode2 != null) {
            previewLineNode2.getParent().removeChild(previewLineNode2);
        }
        previewLineNode = null;
        previewLineNode2 = null;
        distanceLabel = null;
    }

    @Override
    public void undoLastPoint() {
        if (measurements.size() == 0) {
            ToastUtils.showShort("没有操作记录");
        } else {
            undoLastPoint(measurements.get(measurements.size() - 1));
        }
        if (measurements.size() <= 1) {
            if (activity != null) {
                activity.setTakePhotoEnabled(false);
            }
        }
    }

    @Override
    public void onTapArena() { // the screen's "add point" button
        addPointAtCenter();
    }

    /**
     * 在屏幕中心命中的平面上添加测量点
     */
    @Override
    public void addPointAtCenter() {
        // addPoint is marked for Android N, so on older devices a tap does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        Frame arFrame = getArSceneView().getArFrame();
        if (arFrame == null) {
            return;
        }
        // ARCore orders hits by distance from the camera, so the first hit passing isValidHit is
        // the nearest usable point. Nothing is added unless the camera is tracking.
        List<HitResult> hits = arFrame.hitTest(centerX, centerY);
        if (hits != null && arFrame.getCamera().getTrackingState() == TrackingState.TRACKING) {
            for (int i = 0; i < hits.size(); i++) {
                HitResult hit = hits.get(i);
                if (isValidHit(hit.getTrackable(), hit)) {
                    addPoint(hit);
                    return;
                }
            }
        }
    }

    /**
     * 保存屏幕截图
     */
    @RequiresPermissions({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    @Override
    public void saveScreenshot() {
        // 创建指定宽和高的bitmap
        Bitmap bitmap = Bitmap.createBitmap((int) centerX * 2, (int) centerY * 2, Bitmap.Config.ARGB_8888);
        // The bitmap is twice the screen-centre coordinates in each direction, which is the full
        // view when centerX and centerY are half its size. PixelCopy needs API 24; below that only
        // the failure toast is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // PixelCopy fills the bitmap asynchronously; the callback runs on the looper of the
            // thread that created the Handler, here the caller of saveScreenshot.
            PixelCopy.request(getArSceneView(), bitmap, (copyResult) -> {
                if (copyResult == PixelCopy.SUCCESS) {
                    System.currentTimeMillis();
                    // The album save result chooses between the success and failure toasts.
                    if (AlbumUtils.saveBitmapToAlbum(this.requireContext(),bitmap)){
                        ToastUtils.showShort("保存成功");
                    }else {
                        ToastUtils.showShort("保存失败");
                    }
                } else {
                    ToastUtils.showShort("截屏失败");
                }
            }, new Handler());
        } else {
            ToastUtils.showShort("截屏失败");
        }
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        super.onUpdate(frameTime);
        // Called every frame, so the plane-discovery hint stays hidden the whole time.
        getPlaneDiscoveryController().hide();
        Frame arFrame = getArSceneView().getArFrame();
        if (arFrame == null) return;
        // This scan runs only until the first tracked plane is found; planeDetected stops further
        // scans.
        if (activity != null && !planeDetected) {
            for (Plane plane : arFrame.getUpdatedTrackables(Plane.class)) {
                if (plane.getTrackingState() == TrackingState.TRACKING) {
                    activity.hideControls();
                    planeDetected = true;
                    break;
                }
            }
        }
        // Fallback pointer position 0.5 m along the ray through the screen centre, used when no
        // hit is available.
        final Vector3 newPosition = getArSceneView().getScene().getCamera()
                .screenPointToRay(centerX, centerY)
                .getPoint(0.5f);
        List<HitResult> hits = arFrame.hitTest(centerX, centerY);
        boolean pointHit = false;

        if (hits != null && hits.size() > 0) {
            for (int i = 0; i < hits.size(); i++) {
                HitResult hit = hits.get(i);
                Trackable trackable = hit.getTrackable();
                // Overwritten for each hit, so after the loop it is the first valid hit, or the
                // last hit checked when none is valid. The pointer is placed on it either way, and
                // only its color reflects validity.
                this.lastHitResult = hit;

                if (isValidHit(trackable, hit)) {
                    pointHit = true;
                    // A valid hit also counts as plane detection.
                    if (activity != null && !planeDetected) {
                        activity.hideControls();
                        planeDetected = true;
                    }
                    break;
                }
            }
        } else {
            this.lastHitResult = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.updatePointer(this.lastHitResult, pointHit, newPosition);
            this.updatePreviewLine();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updatePointer(HitResult hitResult, Boolean pointHit, Vector3 position) {
        Color color = new Color(0.33f, 0.87f, 0.0f);
        if (!pointHit) {
            color = new Color(0.8f, 0.8f, 0.8f);
        }
        if (hitResult != null) {
            position = new Vector3(hitResult.getHitPose().tx(), hitResult.getHitPose().ty(), hitResult.getHitPose().tz());
        }
        // Until the first material arrives, each frame starts another async request. Each callback
        // stores its material, builds the 1 cm sphere if none exists, and places the pointer at
        // the position captured when that request was made.
        if (this.pointMaterial == null) {
            Vector3 finalPosition = position;
            MaterialFactory.makeOpaqueWithColor(getContext(), color)
                    .thenAccept(
                            new Consumer<Material>() {
                                @Override
                                public void accept(Material material) {
                                    pointMaterial = material;
                                    if (pointRenderable == null) {
                                        pointRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                                    }
                                    if (pointNode != null) {
                                        pointNode.setLocalPosition(finalPosition);
                                        pointNode.setRenderable(pointRenderable);
                                    } else {
                                        pointNode = new Node();
                                        pointNode.setParent(getArSceneView().getScene());
                                        pointNode.setLocalPosition(finalPosition);
                                        pointNode.setRenderable(pointRenderable);
                                    }
                                }
                            });
        } else {
            // Once a material exists, later frames recolor it in place and rebuild the sphere
            // renderable with it.
            this.pointMaterial.setFloat3("color", color);
            this.pointRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), this.pointMaterial);
            if (pointNode != null) {
                pointNode.setLocalPosition(position);
                pointNode.setRenderable(pointRenderable);
            } else {
                pointNode = new Node();
                pointNode.setParent(getArSceneView().getScene());
                pointNode.setLocalPosition(position);
                pointNode.setRenderable(pointRenderable);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updatePreviewLine() {

        if (anchorSphereNodes.size() == 0 || measurements.size() == 0) return;
        // The first point's sphere list is added by an async callback; until it exists there is
        // nothing to anchor the preview to.
        if (anchorSphereNodes.size() < measurements.size()) return;

        ArrayList<Node> nodes = anchorSphereNodes.get(measurements.size() - 1);

        // Zero means the sphere has not arrived yet, and two means the measurement is complete;
        // only a single sphere gives a start point.
        if (nodes.size() == 0 || nodes.size() == 2) return;

        // The sphere's parent is the pending AnchorNode created for the first point.
        AnchorNode startAnchor = (AnchorNode) nodes.get(nodes.size() - 1).getParent();
        final ArrayList<AnchorInfoBean> currentMeasurement = measurements.get(measurements.size() - 1);
        // Both nodes are direct children of the scene, so their local positions are world
        // positions and the result is in metres. For example, pointer (0.3, 0, 0.4) and anchor at
        // the origin give 0.5, shown as 50.00CM.
        Vector3 pointer1 = pointNode.getLocalPosition();
        Vector3 point2 = startAnchor.getLocalPosition();
        final float dx = pointer1.x - point2.x;
        final float dy = pointer1.y - point2.y;
        final float dz = pointer1.z - point2.z;
        double distances = Math.sqrt(dx * dx + dy * dy + dz * dz);

        Vector3 startPosition = startAnchor.getWorldPosition();
        Vector3 pointerPosition = pointNode.getWorldPosition();
        Vector3 difference = Vector3.subtract(startPosition, pointerPosition);
        Vector3 directionFromTopToBottom = difference.normalized();
        // lookRotation turns the local z axis toward the start-minus-pointer direction, so a cube
        // stretched along z lies along the segment.
        Quaternion rotationFromAToB = Quaternion.lookRotation(directionFromTopToBottom, Vector3.up());
        MaterialFactory.makeOpaqueWithColor(getContext(), new Color(0.33f, 0.87f, 0.0f))
                .thenAccept(
                        new Consumer<Material>() {
                            @Override
                            public void accept(Material material) {
                                // Drops stale callbacks: if the measurement was removed, replaced
                                // or completed before the material arrived, no preview is drawn.
                                if (measurements.isEmpty() || measurements.get(measurements.size() - 1) != currentMeasurement
                                        || currentMeasurement.size() != 1) {
                                    return;
                                }
                                // The cube has a 0.001 by 0.001 cross-section and a z length equal
                                // to the start-to-pointer distance; centred at the midpoint, it
                                // spans both ends.
                                ModelRenderable previewLineRenderable = ShapeFactory.makeCube(new Vector3(0.001f, 0.001f, difference.length()), Vector3.zero(), material);

                                if (previewLineNode == null) {
                                    previewLineNode = new Node();
                                    previewLineNode.setParent(startAnchor);
                                }
                                previewLineNode.setRenderable(previewLineRenderable);
                                previewLineNode.setWorldPosition(Vector3.add(startPosition, pointerPosition).scaled(.5f));
                                previewLineNode.setWorldRotation(rotationFromAToB);

                                if (previewLineNode2 == null) {
                                    previewLineNode2 = new Node();
                                    previewLineNode2.setParent(startAnchor);
                                }
                                previewLineNode2.setRenderable(previewLineRenderable);
                                previewLineNode2.setWorldPosition(Vector3.add(startPosition, pointerPosition).scaled(.5f));
                                previewLineNode2.setWorldRotation(rotationFromAToB);


                                Camera camera = getArSceneView().getScene().getCamera();
                                // The label floats 0.5 m along the centre ray, 1 cm up, rather
                                // than sitting on the line.
                                Vector3 labelPosition2 = camera.screenPointToRay(centerX, centerY).getPoint(0.5f);

                                // The first build is async and several frames may start one before
                                // any finishes. The inner null check keeps the first renderable
                                // that arrives, and later results only update its text.
                                if (distanceLabel == null) {
                                    ViewRenderable.builder()
                                            .setView(DistanceArFragment.this.getContext(), R.layout.renderable_text)
                                            .build()
                                            .thenAccept(
                                                    renderable -> {
                                                        if (distanceLabel == null) {
                                                            distanceLabel = renderable;
                                                        }
                                                        TextView textView = (TextView) distanceLabel.getView();
                                                        if (textView != null) {
                                                            textView.setText(String.format("%.2fCM", distances * 100));
                                                        }
                                                        distanceLabel.setShadowCaster(false);

                                                        if (distanceLabelNode == null) {
                                                            distanceLabelNode = new LabelNode();
                                                            distanceLabelNode.setParent(getArSceneView().getScene());
                                                        }
                                                        distanceLabelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1.0f, 0f), 90f));
                                                        distanceLabelNode.setLocalPosition(Vector3.add(labelPosition2, new Vector3(0f, 0.01f, 0f)));
                                                        distanceLabelNode.setRenderable(distanceLabel);

                                                    }
                                            );
                                } else {
                                    TextView textView = (TextView) distanceLabel.getView();
                                    if (textView != null) {
                                        textView.setText(String.format("%.2fCM", distances * 100));
                                    }
                                    distanceLabel.setShadowCaster(false);

                                    if (distanceLabelNode == null) {
                                        distanceLabelNode = new LabelNode();
                                        distanceLabelNode.setParent(getArSceneView().getScene());
                                    }
                                    distanceLabelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1.0f, 0f), 90f));
                                    distanceLabelNode.setLocalPosition(Vector3.add(labelPosition2, new Vector3(0f, 0.01f, 0f)));
                                    distanceLabelNode.setRenderable(distanceLabel);
                                }
                            }
                        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void addPoint(HitResult hitResult) {
        if (measurements.size() == 0) {
            ArrayList<AnchorInfoBean> metreQuestionVOList = new ArrayList<>();
            measurements.add(metreQuestionVOList);
        } else if (measurements.size() > 0) {
            if (measurements.get(measurements.size() - 1).size() == 2) {
                ArrayList<AnchorInfoBean> metreQuestionVOList = new ArrayList<>();
                measurements.add(metreQuestionVOList);
            }
        }

        AnchorInfoBean anchorDetailBean = new AnchorInfoBean();
        anchorDetailBean.dataText = "";
        // The bean's anchor is the one measured and detached on undo; the first point also creates
        // a separate anchor for its pending node below.
        anchorDetailBean.anchor = hitResult.createAnchor();
        anchorDetailBean.length = 0;
        int index = measurements.size() - 1;
        measurements.get(index).add(anchorDetailBean);
        // A size above one means this is the measurement's end point.
        if (measurements.get(index).size() > 1) {
            ArrayList<AnchorInfoBean> list = measurements.get(index);
            Anchor endAnchor = list.get(list.size() - 1).anchor;
            Anchor startAnchor = list.get(list.size() - 2).anchor;
            Pose startPose = startAnchor.getPose();
            Pose endPose = endAnchor.getPose();
            // Euclidean distance between the anchor poses in metres; for example, (0,0,0) and
            // (0.1,0,0) give 0.1, stored on the bean and shown as 10.00CM.
            final float dx = endPose.tx() - startPose.tx();
            final float dy = endPose.ty() - startPose.ty();
            final float dz = endPose.tz() - startPose.tz();
            double distances = Math.sqrt(dx * dx + dy * dy + dz * dz);
            anchorDetailBean.length = distances;

            drawSegment(startAnchor, endAnchor, distances);

            if (this.activity != null) {
                this.activity.setTakePhotoEnabled(true);
                this.activity.showMeasuredLength(distances);
                this.activity.showTipText(ARActivity.TIP_WARNING);
            }
            clearPreview();
        } else {
            this.activity.showTipText(2);
            // A second anchor from the same hit backs the visible first-point sphere;
            // removeMeasurement later detaches it through pendingAnchorNodes.
            AnchorNode anchorNode = new AnchorNode(hitResult.createAnchor());
            anchorNode.setParent(getArSceneView().getScene());

            if (pendingAnchorNodes == null) {
                pendingAnchorNodes = new ArrayList<>();
            }
            pendingAnchorNodes.add(anchorNode);

            // Index captured for the async callback; that callback's sphere becomes entry 0 of
            // this measurement's sphere list.
            final int _index = index;
            MaterialFactory.makeOpaqueWithColor(getContext(), new Color(0.33f, 0.87f, 0.0f))
                    .thenAccept(
                            new Consumer<Material>() {
                                @Override
                                public void accept(Material material) {
                                    ModelRenderable cubeRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                                    Node cubeNode = new Node();
                                    cubeNode.setParent(anchorNode);
                                    cubeNode.setLocalPosition(Vector3.zero());
                                    cubeNode.setRenderable(cubeRenderable);

                                    // Adds only one list, so it relies on earlier measurements
                                    // already having theirs.
                                    if (anchorSphereNodes.size() < _index + 1) {
                                        ArrayList<Node> nodes = new ArrayList<>();
                                        anchorSphereNodes.add(nodes);
                                    }
                                    anchorSphereNodes.get(_index).add(cubeNode);
                                }
                            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void drawSegment(Anchor startAnchor, Anchor endAnchor, double distances) {
        AnchorNode startAnchorNode = new AnchorNode(startAnchor);

        // Index of the current measurement; the start and end node lists get one entry per
        // segment.
        int index = measurements.size() - 1;
        if (startAnchorNodes.size() < index + 1) {
            ArrayList<Node> _anchorSphereNodes = new ArrayList<>();
            startAnchorNodes.add(_anchorSphereNodes);
        }
        startAnchorNodes.get(index).add(startAnchorNode);

        AnchorNode endAnchorNode = new AnchorNode(endAnchor);
        if (endAnchorNodes.size() < index + 1) {
            ArrayList<Node> _anchorSphereNodes = new ArrayList<>();
            endAnchorNodes.add(_anchorSphereNodes);
        }
        endAnchorNodes.get(index).add(endAnchorNode);

        startAnchorNode.setParent(getArSceneView().getScene());
        endAnchorNode.setParent(getArSceneView().getScene());

        MaterialFactory.makeOpaqueWithColor(getContext(), new Color(0.53f, 0.92f, 0.0f))
                .thenAccept(
                        new Consumer<Material>() {
                            @Override
                            public void accept(Material material) {
                                ModelRenderable cubeRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                                Node cubeNode = new Node();
                                cubeNode.setParent(endAnchorNode);
                                cubeNode.setLocalPosition(Vector3.zero());
                                cubeNode.setRenderable(cubeRenderable);

                                if (anchorSphereNodes.size() < index + 1) {
                                    ArrayList<Node> nodes = new ArrayList<>();
                                    anchorSphereNodes.add(nodes);
                                }
                                anchorSphereNodes.get(index).add(cubeNode);
                            }
                        });

        // World positions are read right after the anchor nodes are parented, before the material
        // callback; the cube is sized and rotated from these values.
        Vector3 pos1 = startAnchorNode.getWorldPosition();
        Vector3 pos2 = endAnchorNode.getWorldPosition();
        Vector3 difference = Vector3.subtract(pos1, pos2);
        Vector3 directionFromTopToBottom = difference.normalized();
        Quaternion rotationFromAToB = Quaternion.lookRotation(directionFromTopToBottom, Vector3.up());

        MaterialFactory.makeOpaqueWithColor(getContext(), new Color(0.33f, 0.87f, 0.0f))
                .thenAccept(
                        new Consumer<Material>() {
                            @Override
                            public void accept(Material material) {
                                ModelRenderable cubeRenderable = ShapeFactory.makeCube(new Vector3(0.001f, 0.001f, difference.length()), Vector3.zero(), material);
                                Node cubeNode = new Node();
                                cubeNode.setParent(startAnchorNode);
                                cubeNode.setRenderable(cubeRenderable);
                                // cubeNode carries the label, but only cubeNode2 is recorded in
                                // lineNodes. Undo removes cubeNode2 directly, and cubeNode leaves
                                // the scene with its start anchor node.
                                cubeNode.setWorldPosition(Vector3.add(pos1, pos2).scaled(.5f));
                                cubeNode.setWorldRotation(rotationFromAToB);

                                Node cubeNode2 = new Node();
                                cubeNode2.setParent(startAnchorNode);
                                cubeNode2.setRenderable(cubeRenderable);
                                cubeNode2.setWorldPosition(Vector3.add(pos1, pos2).scaled(.5f));
                                cubeNode2.setWorldRotation(rotationFromAToB);


                                if (lineNodes.size() < index + 1) {
                                    ArrayList<Node> nodes = new ArrayList<>();
                                    lineNodes.add(nodes);
                                }
                                lineNodes.get(index).add(cubeNode2);

                                ViewRenderable.builder()
                                        .setView(DistanceArFragment.this.getContext(), R.layout.renderable_text)
                                        .build()
                                        .thenAccept(
                                                new Consumer<ViewRenderable>() {
                                                    @Override
                                                    public void accept(ViewRenderable renderable) {
                                                        TextView textView = (TextView) renderable.getView();
                                                        if (textView != null) {
                                                            // distances is in metres; for example, 0.1234
                                                            // formats as 12.34CM.
                                                            textView.setText(String.format("%.2fCM", distances * 100));
                                                        }
                                                        renderable.setShadowCaster(false);
                                                        Node node = new LabelNode();
                                                        node.setParent(cubeNode);
                                                        // The label sits 1 cm above the line's centre in the
                                                        // line node's frame, turned 90 degrees about y
                                                        // relative to it.
                                                        node.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1.0f, 0f), 90f));
                                                        node.setLocalPosition(new Vector3(0f, 0.01f, 0f));
                                                        node.setRenderable(renderable);
                                                    }
                                                });

                            }
                        });
    }

    /**
     * Deletes measurement at and everything tied to it. Its anchors are detached and its entries
     * in the parallel node lists dropped when present. The live label is removed, and its pending
     * first-point anchor node is detached and taken out of the scene. The preview line nodes are
     * children of that pending node, so nulling their fields is enough for them to disappear with
     * it.
     */
    public void removeMeasurement(int at) {
        for (AnchorInfoBean bean : measurements.remove(at)) {
            bean.anchor.detach();
        }
        // Each node list is only as long as its async callbacks have filled it, hence the size
        // checks.
        if (startAnchorNodes.size() > at) {
            startAnchorNodes.remove(at);
        }
        if (endAnchorNodes.size() > at) {
            endAnchorNodes.remove(at);
        }
        if (lineNodes.size() > at) {
            lineNodes.remove(at);
        }
        if (anchorSphereNodes.size() > at) {
            anchorSphereNodes.remove(at);
        }

        if (distanceLabelNode != null) {
            getArSceneView().getScene().removeChild(distanceLabelNode);
            distanceLabelNode = null;
        }
        previewLineNode = null;
        previewLineNode2 = null;
        distanceLabel = null;

        // pendingAnchorNodes holds one entry per measurement in the same order, so index at
        // selects this measurement's first point.
        pendingAnchorNodes.get(at).getAnchor().detach();
        getArSceneView().getScene().removeChild(pendingAnchorNodes.get(at));
        pendingAnchorNodes.remove(at);

        activity.showTipText(1);
    }
}
