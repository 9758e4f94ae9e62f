/*
 * Lets the user measure a polygon on detected AR surfaces by tapping points under a fixed
 * crosshair at the screen centre. Every frame, onUpdate hit-tests that centre point and moves a
 * pointer sphere there, snapping it to the first vertex once three vertices exist. It also redraws
 * a live preview edge from the last vertex, with a length label. Taps go through addAnchor, which
 * draws one segment per consecutive pair via addSegment; a tap while snapped closes the polygon
 * and reports its area. The parallel lists anchorInfos, startAnchorNodes, endAnchorNodes,
 * edgeNodes and vertexNodes must shrink together in the undo paths, which index them relative to
 * one another.
 */
package com.elvivan.ar.arcore.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Ray;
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

import ar.calnovan.Polygons;

import me.charity.core.aop.RequiresPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 测量面积
 */
public class AreaArFragment extends BaseMyArFragment {

    /**
     * Hit chosen by the latest onUpdate. When no hit is valid it holds the last hit examined
     * rather than null; it is null only when the hit test returns nothing.
     */
    private HitResult currentHit = null;
    /**
     * Set once any plane is tracked or a valid hit is seen, so hideControls runs only on the first
     * detection; onUpdate shadows it with a per-frame local of the same name.
     */
    boolean planeDetected = false;
    /**
     * Written by snapToFirstAnchor every frame and read by onTapArena: a tap while it is true
     * closes the polygon instead of hit-testing.
     */
    boolean snappedToStart = false;

    private ModelRenderable pointRenderable = null;
    /**
     * Cached pointer material; once it exists, updatePointer recolours it and builds a fresh
     * sphere every frame instead of requesting another material.
     */
    private Material pointMaterial = null;
    /**
     * Pointer sphere parented to the scene, so its local position is its world position;
     * updatePreview reads it as the far end of the preview edge.
     */
    private Node pointNode = null;
    /**
     * One entry per tapped point, in order; a closed polygon ends with an extra entry that reuses
     * the first anchor.
     */
    private ArrayList<AnchorInfoBean> anchorInfos = new ArrayList<>();
    /**
     * Per segment, the copy of the edge cube hung from that segment's start node; index i matches
     * index i of startAnchorNodes and endAnchorNodes.
     */
    private ArrayList<Node> edgeNodes = new ArrayList<>();
    /**
     * Vertex dots: index 0 is the first point's dot under firstAnchorNode, and index i+1 is the
     * dot at the end of segment i.
     */
    private ArrayList<Node> vertexNodes = new ArrayList<>();
    /**
     * Per-segment AnchorNodes made by addSegment. Each segment gets its own pair even where
     * neighbouring segments share an anchor, and updateArea reads the start nodes as the polygon's
     * vertices.
     */
    private ArrayList<Node> startAnchorNodes = new ArrayList<>();
    private ArrayList<Node> endAnchorNodes = new ArrayList<>();
    /**
     * Snap target for closing the polygon. detachAnchor never detaches its anchor, because the
     * closing entry shares it.
     */
    private AnchorNode firstAnchorNode = null;
    /**
     * True after a snapped tap closes the polygon; cleared by undo, by remove-all, or by the next
     * tap, which starts a new polygon.
     */
    private boolean polygonClosed = false;

    /**
     * Preview edge from the last vertex to the pointer; A and B are two nodes given the same cube
     * renderable.
     */
    private Node previewEdgeA = null;
    private Node previewEdgeB = null;
    /**
     * Preview length label, parented to the scene. Its renderable is built once and then reused by
     * rewriting its TextView.
     */
    private LabelNode labelNode = null;
    private ViewRenderable labelRenderable = null;


    /**
     * Returns the first vertex position when the pointer is within 3 cm of it and the polygon is
     * open with at least three points; otherwise it returns the hit point. The outcome is recorded
     * in snappedToStart. firstAnchorNode is a direct scene child, so its local position is a world
     * position comparable with the hit. Example: a hit 2 cm away gives len 0.02, which is at most
     * 0.03, so it snaps; a hit 4 cm away does not.
     */
    private Vector3 snapToFirstAnchor(Vector3 hitPoint) {
        if (anchorInfos.size() < 3 || polygonClosed) {
            snappedToStart = false;
            return hitPoint;
        }
        Vector3 firstAnchorPos = firstAnchorNode.getLocalPosition();
        float dx = hitPoint.x - firstAnchorPos.x;
        float dy = hitPoint.y - firstAnchorPos.y;
        float dz = hitPoint.z - firstAnchorPos.z;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        LogUtils.d("adsorptionTest len:" + len);
        //半径3cm ，吸附逻辑
        if (len <= 0.03) {
            snappedToStart = true;
            return firstAnchorPos;
        } else {
            snappedToStart = false;
        }
        return hitPoint;
    }

    /**
     * Needs at least three segments. A closed polygon of n points has n segments whose start nodes
     * visit each vertex once, so their positions form the vertex array handed to
     * Polygons.vectorAreaMagnitude. Example: closing a triangle gives segments A→B, B→C and C→A,
     * and the vertices A, B, C.
     */
    private void updateArea() {
        int size = startAnchorNodes.size();
        if (size < 3) {
            return;
        }
        double[][] vertices = new double[size][3];
        Vector3 localPosition;
        for (int i = 0; i < size; i++) {
            localPosition = startAnchorNodes.get(i).getLocalPosition();
            vertices[i][0] = localPosition.x;
            vertices[i][1] = localPosition.y;
            vertices[i][2] = localPosition.z;
        }
        double area = Polygons.vectorAreaMagnitude(vertices);
        LogUtils.d(String.format("Area is :%.8f", area));
        if (activity != null) {
            activity.showMeasuredArea(area);
        }
    }


    /**
     * Draws one polygon side from startAnchor to endAnchor. It records two new AnchorNodes at the
     * same index of startAnchorNodes and endAnchorNodes, then asynchronously adds a dot at the
     * end, a thin cube spanning the two anchors, and a length label. vertexNodes and edgeNodes
     * grow only when those material callbacks run.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void addSegment(Anchor startAnchor, Anchor endAnchor, double length) {
        AnchorNode startNode = new AnchorNode(startAnchor);
        startAnchorNodes.add(startNode);
        AnchorNode endNode = new AnchorNode(endAnchor);
        endAnchorNodes.add(endNode);
        startNode.setParent(getArSceneView().getScene());
        endNode.setParent(getArSceneView().getScene());

        //添加圆形小点
        MaterialFactory.makeOpaqueWithColor(getContext(), new com.google.ar.sceneform.rendering.Color(0.53f, 0.92f, 0.0f)).thenAccept(
                new Consumer<Material>() {
                    @Override
                    public void accept(Material material) {
                        ModelRenderable renderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                        Node pointNode = new Node();
                        pointNode.setParent(endNode); //在终点添加
                        pointNode.setLocalPosition(Vector3.zero());
                        pointNode.setRenderable(renderable);
                        vertexNodes.add(pointNode);
                    }
                });

        //添加直线
        Vector3 start = startNode.getWorldPosition();
        Vector3 end = endNode.getWorldPosition();
        // direction points from end to start; lookRotation aims the cube's long z axis along it.
        // The cube is 1 mm square in cross-section, as deep as the span, and centred at the
        // midpoint.
        final Vector3 direction = Vector3.subtract(start, end);
        //在两个锚点中间createCube
        Quaternion rotation = Quaternion.lookRotation(direction.normalized(), Vector3.up());
        MaterialFactory.makeOpaqueWithColor(getContext(), new com.google.ar.sceneform.rendering.Color(0.33f, 0.87f, 0.0f)).thenAccept(
                new Consumer<Material>() {
                    @Override
                    public void accept(Material material) {
                        ModelRenderable renderable = ShapeFactory.makeCube(new Vector3(0.001f, 0.001f, direction.length()), Vector3.zero(), material);
                        Node lineNode = new Node();
                        lineNode.setParent(startNode);
                        lineNode.setRenderable(renderable);
                        lineNode.setWorldPosition(Vector3.add(start, end).scaled(.5f));
                        lineNode.setWorldRotation(rotation);
                        // lineNode carries the length label; the identical lineNodeCopy is the one
                        // stored in edgeNodes and removed on undo.
                        Node lineNodeCopy = new Node();
                        lineNodeCopy.setParent(startNode); //在起点添加
                        lineNodeCopy.setRenderable(renderable);
                        lineNodeCopy.setWorldPosition(Vector3.add(start, end).scaled(.5f));
                        lineNodeCopy.setWorldRotation(rotation);
                        edgeNodes.add(lineNodeCopy);
                        ViewRenderable.builder()
                                .setView(getContext(), R.layout.renderable_text)
                                // 关键：设置构建完成后的回调
                                .build()
                                .thenAccept(new Consumer<ViewRenderable>() {
                                    @Override
                                    public void accept(ViewRenderable textRenderable) {
                                        TextView text = (TextView) textRenderable.getView();
                                        if (text != null) {
                                            // Length is in metres and shown in centimetres: 0.1234
                                            // becomes "12.34CM".
                                            String content = String.format("%.2fCM", length * 100);
                                            text.setText(content);
                                        }
                                        // 2. 配置渲染参数（如是否投射阴影）
                                        textRenderable.setShadowCaster(false);
                                        // 3. 创建一个“承载节点”并设置属性

                                        LabelNode textNode = new LabelNode(); // 一个空Node来放置文本
                                        textNode.setParent(lineNode); // 挂到线段节点下
                                        // Turned 90° about the vertical axis and lifted 1 cm above
                                        // the edge.
                                        textNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0, 1, 0), 90f));
                                        textNode.setLocalPosition(new Vector3(0, .01f, 0));
                                        textNode.setRenderable(textRenderable); // 关联文本渲染对象
                                    }
                                });
                    }
                });
    }

    /**
     * Draws the rubber-band edge from the last placed vertex to the pointer, plus a length label
     * near the screen centre, or tears them down once the polygon is closed. The last vertex dot's
     * parent is that point's AnchorNode. Both it and the pointer are scene children, so their
     * local positions are world positions and their distance is the edge length. Runs every frame;
     * the preview nodes and label are created once and then moved.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updatePreview() {
        if (vertexNodes.size() == 0) {
            //没有锚点数据不绘制预览
            return;
        }
        if (polygonClosed) {
            if (previewEdgeA != null) {
                previewEdgeA.setParent(null);
                previewEdgeA = null;
            }
            if (previewEdgeB != null) {
                previewEdgeB.setParent(null);
                previewEdgeB = null;
            }
            if (labelNode != null) {
                getArSceneView().getScene().removeChild(labelNode);
                labelNode = null;
            }
            labelRenderable = null;
            return;
        }
        int size = vertexNodes.size();
        AnchorNode startAnchorNode = null;
        startAnchorNode = (AnchorNode) vertexNodes.get(size - 1).getParent();
        Vector3 pointA = startAnchorNode.getLocalPosition();
        Vector3 pointB = pointNode.getLocalPosition();
        float dx = pointA.x - pointB.x;
        float dy = pointA.y - pointB.y;
        float dz = pointA.z - pointB.z;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        Node finalAnchorNode = startAnchorNode;
        Vector3 start = startAnchorNode.getWorldPosition();
        Vector3 end = pointNode.getWorldPosition();
        final Vector3 direction = Vector3.subtract(start, end);
        //在两个锚点中间createCube
        Quaternion rotation = Quaternion.lookRotation(direction.normalized(), Vector3.up());
        MaterialFactory.makeOpaqueWithColor(getContext(), new com.google.ar.sceneform.rendering.Color(0.33f, 0.87f, 0.0f)).thenAccept(
                new Consumer<Material>() {
                    @Override
                    public void accept(Material material) {
                        ModelRenderable renderable = ShapeFactory.makeCube(new Vector3(0.001f, 0.001f, direction.length()), Vector3.zero(), material);
                        // Preview nodes attach to whichever anchor node was last when they were
                        // first made; afterwards only their world position and rotation change.
                        if (previewEdgeA == null) {
                            previewEdgeA = new Node();
                            previewEdgeA.setParent(finalAnchorNode);
                        }
                        previewEdgeA.setRenderable(renderable);
                        previewEdgeA.setWorldPosition(Vector3.add(start, end).scaled(.5f));
                        previewEdgeA.setWorldRotation(rotation);
                        if (previewEdgeB == null) {
                            previewEdgeB = new Node();
                            previewEdgeB.setParent(finalAnchorNode);
                        }
                        previewEdgeB.setRenderable(renderable);
                        previewEdgeB.setWorldPosition(Vector3.add(start, end).scaled(.5f));
                        previewEdgeB.setWorldRotation(rotation);
                        Camera camera = getArSceneView().getScene().getCamera();
                        Ray ray = camera.screenPointToRay(centerX, centerY);
                        // The label sits 0.5 m along the ray through the screen centre, lifted 1
                        // cm.
                        Vector3 coPoint = ray.getPoint(0.5f);
                        if (labelRenderable == null) {
                            ViewRenderable.builder()
                                    .setView(getContext(), R.layout.renderable_text)
                                    .build()
                                    .thenAccept(new Consumer<ViewRenderable>() {
                                        @Override
                                        public void accept(ViewRenderable textRenderable) {
                                            // Several frames can start a build before the first
                                            // one completes; keeping the first result makes every
                                            // later frame update the same view.
                                            if (labelRenderable == null) {
                                                labelRenderable = textRenderable;
                                            }
                                            TextView text = (TextView) labelRenderable.getView();
                                            if (text != null) {
                                                String content = String.format("%.2fCM", length * 100);
                                                text.setText(content);
                                            }
                                            // 2. 配置渲染参数（如是否投射阴影）
                                            labelRenderable.setShadowCaster(false);

                                            if (labelNode == null) {
                                                labelNode = new LabelNode(); // 一个空Node来放置文本
                                                labelNode.setParent(getArSceneView().getScene()); // 挂到场景下
                                            }
                                            labelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0, 1, 0), 90f));
                                            labelNode.setLocalPosition(Vector3.add(coPoint, new Vector3(0, .01f, 0)));
                                            labelNode.setRenderable(labelRenderable); // 关联文本渲染对象
                                        }
                                    });
                        } else {
                            TextView text = (TextView) labelRenderable.getView();
                            if (text != null) {
                                String content = String.format("%.2fCM", length * 100);
                                text.setText(content);
                            }
                            // 2. 配置渲染参数（如是否投射阴影）
                            labelRenderable.setShadowCaster(false);

                            if (labelNode == null) {
                                labelNode = new LabelNode(); // 一个空Node来放置文本
                                labelNode.setParent(getArSceneView().getScene());
                            }
                            labelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0, 1, 0), 90f));
                            labelNode.setLocalPosition(Vector3.add(coPoint, new Vector3(0, .01f, 0)));
                            labelNode.setRenderable(labelRenderable); // 关联文本渲染对象
                        }
                    }
                });
    }

    /**
     * 更新指示点节点，靠近起点时吸附到起点，未命中平面时颜色变灰
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updatePointer(HitResult hitResult, Boolean planeDetected, Vector3 coPoint) {
        // The colour turns grey when this frame had no valid hit.
        Color color = new Color(0.33f, 0.87f, 0.0f); //生效中的颜色
        if (!planeDetected) {
            color = new Color(0.8f, 0.8f, 0.8f);
        }
        // Uses the hit translation whenever a hit exists, even an invalid one, and otherwise the
        // point 0.5 m along the centre ray; either result passes through snapToFirstAnchor.
        final Vector3 pointerPosition = snapToFirstAnchor(hitResult != null ? new Vector3(hitResult.getHitPose().tx(), hitResult.getHitPose().ty(), hitResult.getHitPose().tz()) : coPoint);
        if (pointMaterial != null) {
            pointMaterial.setFloat3("color", color);
            pointRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), pointMaterial);
            if (pointNode != null) {
                pointNode.setLocalPosition(pointerPosition);
                pointNode.setRenderable(pointRenderable);
            } else {
                pointNode = new Node();
                pointNode.setParent(getArSceneView().getScene());
                pointNode.setLocalPosition(pointerPosition);
                pointNode.setRenderable(pointRenderable);
            }
        } else {
            // Until the first material arrives, each frame may request another. Every callback
            // stores its material and places the pointer at the position captured for its own
            // frame.
            MaterialFactory.makeOpaqueWithColor(getContext(), color).thenAccept(
                    new Consumer<Material>() {
                        @Override
                        public void accept(Material material) {
                            pointMaterial = material;
                            if (pointRenderable == null) {
                                pointRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                            }
                            if (pointNode != null) {
                                pointNode.setLocalPosition(pointerPosition);
                                pointNode.setRenderable(pointRenderable);
                            } else {
                                pointNode = new Node();
                                pointNode.setParent(getArSceneView().getScene());
                                pointNode.setLocalPosition(pointerPosition);
                                pointNode.setRenderable(pointRenderable);
                            }
                        }
                    });
        }
    }


    /**
     * A tap on a closed polygon first removes every point, so the new anchor, created just before,
     * starts a fresh polygon.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void addAnchorFromHit(HitResult hit) {
        AnchorInfoBean anchorInfoBean = new AnchorInfoBean();
        anchorInfoBean.dataText = "";
        anchorInfoBean.anchor = hit.createAnchor();
        anchorInfoBean.length = 0;
        if (polygonClosed) {
            removeLastPoint();
            polygonClosed = false;
        }
        addAnchor(anchorInfoBean);
    }

    /**
     * Appends the point. From the second point on, it measures the straight-line distance to the
     * previous anchor, stores it in the bean and draws that segment. The first point instead
     * creates firstAnchorNode and its dot, which becomes vertexNodes index 0. Example: anchors at
     * (0,0,0) and (0.3,0,0.4) give len 0.5.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void addAnchor(AnchorInfoBean anchorInfoBean) {
        anchorInfos.add(anchorInfoBean);
        if (anchorInfos.size() > 1) {
            Anchor current = anchorInfos.get(anchorInfos.size() - 1).anchor;
            Anchor prev = anchorInfos.get(anchorInfos.size() - 2).anchor;
            Pose pc = current.getPose();
            Pose pp = prev.getPose();
            float dx = pc.tx() - pp.tx();
            float dy = pc.ty() - pp.ty();
            float dz = pc.tz() - pp.tz();
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            anchorInfoBean.length = len;
            addSegment(prev, current, len);
            //有锚点数据了就可以出现拍照按钮
            if (activity != null) {
                activity.setTakePhotoEnabled(true);
            }
        } else {
            //更新提示文字
            activity.showTipText(2);

            firstAnchorNode = new AnchorNode(anchorInfoBean.anchor);
            firstAnchorNode.setParent(getArSceneView().getScene());
            //添加圆形小点
            MaterialFactory.makeOpaqueWithColor(getContext(), new com.google.ar.sceneform.rendering.Color(0.33f, 0.87f, 0.0f)).thenAccept(
                    new Consumer<Material>() {
                        @Override
                        public void accept(Material material) {
                            ModelRenderable renderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                            Node pointNode = new Node();
                            pointNode.setParent(firstAnchorNode);
                            pointNode.setLocalPosition(Vector3.zero());
                            pointNode.setRenderable(renderable);
                            vertexNodes.add(pointNode);
                        }
                    });


        }
    }

    /**
     * Detaches the bean's anchor unless it is the first anchor, which a closed polygon reuses.
     */
    private void detachAnchor(AnchorInfoBean bean) {
        if (bean.anchor != firstAnchorNode.getAnchor()) {
            bean.anchor.detach();
        }
    }

    /**
     * 清除数据
     */
    public void clearAll() {
        // Detaches every anchor except the first through detachAnchor, then the first directly,
        // because a closed polygon lists it twice.
        for (AnchorInfoBean bean : anchorInfos) {
            detachAnchor(bean);
        }
        if (!anchorInfos.isEmpty()) {
            anchorInfos.get(0).anchor.detach();
        }
        anchorInfos.clear();
        edgeNodes.clear();
        vertexNodes.clear();
        startAnchorNodes.clear();
        endAnchorNodes.clear();
        if (labelNode != null) {
            getArSceneView().getScene().removeChild(labelNode);
            labelNode = null;
        }
        previewEdgeA = null;
        previewEdgeB = null;
        labelRenderable = null;
        // Removing firstAnchorNode also removes the first dot, which is its child.
        getArSceneView().getScene().removeChild(firstAnchorNode);
        activity.showTipText(1);//初始提示文本
    }

    /**
     * 从最后一个开始逐个删除所有锚点
     */
    @Override
    public void removeLastPoint() {
        // Removes every point, newest first. Example with three points: two passes pop segments 1
        // and 0, then the third pass finds one entry left and calls clearAll.
        int size = anchorInfos.size();
        if (size == 0) {
            ToastUtils.showShort("没有操作记录");
            return;
        }
        for (int i = 0; i < size; i++) {
            if (anchorInfos.size() == 1) {
                clearAll();
                break;
            }
            //先删除数据
            detachAnchor(anchorInfos.remove(anchorInfos.size() - 1));
            //再删除画面
            int lastIndex = startAnchorNodes.size() - 1;
            // The edge copy hangs from the start node and the dot from the end node, hence the
            // lastIndex + 1 index into vertexNodes. The data entry is removed first, so anchorInfos
            // and the node lists shrink in step.
            startAnchorNodes.get(lastIndex).removeChild(edgeNodes.remove(lastIndex));
            endAnchorNodes.get(lastIndex).removeChild(vertexNodes.remove(lastIndex + 1));
            getArSceneView().getScene().removeChild(startAnchorNodes.remove(lastIndex));
            getArSceneView().getScene().removeChild(endAnchorNodes.remove(lastIndex));
        }
        if (activity != null) {
            activity.setTakePhotoEnabled(false);
            activity.hideMeasuredResult();
        }
        polygonClosed = false;
    }

    /**
     * A tap while snapped adds an entry reusing the first anchor; addAnchor then draws the closing
     * edge, and the area is reported. Otherwise the tap anchors at the first valid hit under the
     * screen centre, and only while the camera is tracking.
     */
    @Override
    public void onTapArena() {
        // Below API 24 (N) nothing is placed, matching the RequiresApi level of the drawing
        // methods.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        Frame frame = getArSceneView().getArFrame();
        if (frame == null) {
            return;
        }
        if (snappedToStart) {
            AnchorInfoBean anchorInfoBean = new AnchorInfoBean();
            anchorInfoBean.dataText = "";
            anchorInfoBean.anchor = firstAnchorNode.getAnchor();
            anchorInfoBean.length = 0;
            addAnchor(anchorInfoBean);
            polygonClosed = true;
            snappedToStart = false;
            updateArea();
            //更新提示文字
            activity.showTipText(ARActivity.TIP_WARNING);
        } else {
            List<HitResult> hits = frame.hitTest(centerX, centerY);
            if (hits != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
                for (int i = 0; i < hits.size(); i++) {
                    HitResult hit = hits.get(i);
                    Trackable trackable = hit.getTrackable();
                    if (isValidHit(trackable, hit)) {
                        addAnchorFromHit(hit);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void undoLastPoint() {
        // Removes only the newest point and its segment. Undoing the closing entry keeps the first
        // anchor attached, since detachAnchor skips it, and reopens the polygon; with a single
        // point everything is cleared.
        int size = anchorInfos.size();
        if (size == 0) {
            ToastUtils.showShort("没有操作记录");
        } else if (size == 1) {
            clearAll();
        } else {
            //先删除数据
            detachAnchor(anchorInfos.remove(anchorInfos.size() - 1));
            //再删除画面
            int lastIndex = startAnchorNodes.size() - 1;
            startAnchorNodes.get(lastIndex).removeChild(edgeNodes.remove(lastIndex));
            endAnchorNodes.get(lastIndex).removeChild(vertexNodes.remove(lastIndex + 1));
            getArSceneView().getScene().removeChild(startAnchorNodes.remove(lastIndex));
            getArSceneView().getScene().removeChild(endAnchorNodes.remove(lastIndex));
            if (activity != null) {
                activity.setTakePhotoEnabled(false);
                activity.hideMeasuredResult();
                activity.showTipText(2);
            }
            polygonClosed = false;
        }
    }

    @Override
    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void saveScreenshot() {
        // Bitmap size is twice the crosshair coordinates: the full screen width, and the screen
        // height minus the dp_138 band that centerY excludes.
        final Bitmap bitmap = Bitmap.createBitmap((int) centerX * 2, (int) centerY * 2, Bitmap.Config.ARGB_8888);
        // 将当前帧的相机画面 + 所有AR虚拟对象渲染到Bitmap
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0及以上：使用PixelCopy API，适用于多种渲染模式
            PixelCopy.request(getArSceneView(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    // The Handler built without arguments uses the calling thread's looper, so
                    // this callback runs on that thread. The bitmap is saved only after a
                    // successful copy, and each outcome shows one toast.
                    if (copyResult == PixelCopy.SUCCESS) {
                        System.currentTimeMillis();
                        // 保存Bitmap到相册
                        boolean isSuccess = AlbumUtils.saveBitmapToAlbum(requireContext(), bitmap);
                        if (isSuccess) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    } else {
                        ToastUtils.showShort("截屏失败");
                    }
                }
            }, new android.os.Handler());
        } else {
            ToastUtils.showShort("截屏失败");
        }
    }

    /**
     * Per-frame driver: hides the plane discovery hint, records the first plane detection,
     * hit-tests the screen centre, then moves the pointer and the preview.
     */
    @Override
    public void onUpdate(FrameTime frameTime) {
        super.onUpdate(frameTime);
        getPlaneDiscoveryController().hide();
        Frame frame = getArSceneView().getArFrame();
        if (frame == null) {
            return;
        }
        if (activity != null && !planeDetected) {
            // Any plane updated this frame and in tracking state counts as a detection, before any
            // hit test.
            for (Plane plane : frame.getUpdatedTrackables(Plane.class)) {
                if (plane.getTrackingState() == TrackingState.TRACKING) {
                    activity.hideControls();
                    planeDetected = true;
                    break;
                }
            }
        }
        //获取屏幕中心点，添加平面扫描线
        Scene scene = getArSceneView().getScene();
        Camera camera = scene.getCamera();
        Ray ray = camera.screenPointToRay(centerX, centerY);
        Vector3 coPoint = ray.getPoint(0.5f);
        // 执行命中检测：传递屏幕中心坐标(centerX, centerY)
        List<HitResult> hits = frame.hitTest(centerX, centerY);
        // Local flag that sets only this frame's pointer colour; it shadows the field.
        boolean planeDetected = false;
        if (hits != null && hits.size() > 0) {
            for (int i = 0; i < hits.size(); i++) {
                HitResult hit = hits.get(i);
                Trackable trackable = hit.getTrackable();
                currentHit = hit;
                boolean validHit = isValidHit(trackable, hit);
                if (validHit) {
                    planeDetected = true;
                    //隐藏没有结果提示
                    if (activity != null && !this.planeDetected) {
                        activity.hideControls();
                        this.planeDetected = true;
                    }
                    break;
                }
            }
        } else {
            currentHit = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updatePointer(currentHit, planeDetected, coPoint);
            updatePreview();
        }

    }


}
