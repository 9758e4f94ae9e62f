/*
 * Lets the user trace a polygon on a photo by tapping its vertices, then labels each edge with a
 * length and the enclosed area, scaled by a ratio taken from one edge of known length. The bitmap
 * given to setBitmap is fitted into the view and centred at imageOffset. On each size change the
 * view refits it, moves the stored points into the new layout and recreates bufferBitmap. Each
 * onDraw pass paints the image, vertices, edges and preview line onto the screen and, shifted back
 * by imageOffset, into bufferBitmap, so the magnifier can crop a zoomed patch around the finger.
 * Taps add points until one lands near the first vertex and closes the shape. After that, tapping
 * an edge selects it, calibrate sets the scale, and setCalculation(true) turns on the labels and
 * the area.
 */
package com.elvivan.module.measure.photo_area;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvivan.module.measure.ruler.RulerMetrics;
import com.elvivan.module.measure.utils.BitmapUtils;
import com.elvivan.module.measure.utils.GeometryUtils;
import com.elvivan.module.measure.utils.PaintUtils;

import java.util.ArrayList;

import me.charity.core.R;
import me.charity.core.ext.ResourceExtKt;

/**
 * 照片面积
 */
public class AreaPhotoView extends View {

    /**
     * The bitmap actually drawn. It is the fitted copy once the view has a size, or the bitmap
     * passed to setBitmap before that; touch bounds and the buffer size both come from it.
     */
    private Bitmap sourceBitmap;
    /**
     * The bitmap passed to setBitmap, scaled again on each size change.
     */
    private Bitmap originalBitmap;
    /**
     * View-space position of sourceBitmap's top-left corner; subtracting it turns a view point
     * into a bufferBitmap point.
     */
    private PointF imageOffset = new PointF();
    /**
     * Vertices in view coordinates, in tap order. Edge i runs from points[i] to points[i+1], and
     * once closed the last edge wraps to points[0].
     */
    private ArrayList<PointF> points = new ArrayList<>();
    /**
     * Vertices removed by undo, with the latest at the end; cleared whenever a new point is
     * tapped.
     */
    private ArrayList<PointF> redoPoints = new ArrayList<>();
    /**
     * Set by a tap near the first vertex or by close(). While true, adding, undoing and redoing
     * points do nothing, and edge picking and labels take over.
     */
    private boolean isClosed = false;
    /**
     * True while a drag inside the image is under way on an open polygon; it drives the preview
     * line, the preview circle and the magnifier.
     */
    private boolean isPreviewing = false;
    /**
     * Last drag position in view coordinates, updated only while the polygon is open.
     */
    private PointF touchPoint = new PointF();

    /**
     * Size from the last onSizeChanged; a height of zero makes scaleBitmapToFit skip fitting.
     */
    private int viewHeight;
    private int viewWidth;
    /**
     * When true, drawCalculations draws every edge length and the area, and tapping no longer
     * picks an edge.
     */
    private boolean isCalculating = false;
    /**
     * Off-screen copy of the image plus overlays, at sourceBitmap's size and in image coordinates;
     * only drawMagnifier reads from it.
     */
    private Canvas bufferCanvas;
    private Bitmap bufferBitmap;
    /**
     * True after an edge is tapped, so drawPolygonEdges paints edge selectedIndex with the
     * highlight paint; calibrate and selectEdge reset it.
     */
    private boolean isEdgeSelected;
    /**
     * Index of the first vertex of the chosen edge, which is the edge used by calibrate and
     * labelled with knownLength.
     */
    private int selectedIndex;
    /**
     * Area from the most recent draw pass with isCalculating on; getArea returns this cached
     * value.
     */
    private double area;
    /**
     * Real units per view pixel, knownLength divided by the pixel length of the calibrated edge.
     */
    private double calibrationScale;
    private boolean isCalibrated;
    /**
     * Length entered for the calibrated edge, drawn as given rather than measured.
     */
    private double knownLength;
    /**
     * Suffix for every label; it is set only by calibrate.
     */
    private String unit;

    private Context context;

    // 绘制

    // 第一个圆圈stroke颜色
    private int firstCircleStrokeColor;
    // 第一个点圆圈stroke宽度
    private float firstCircleStrokeWidth;
    // 第一个点圆圈画笔
    private Paint firstCirclePaint;
    // 非第一个点圆圈stroke颜色
    private int otherCircleStrokeColor;
    // 非第一个点圆圈stroke宽度
    private float otherCircleStrokeWidth;
    // 非第一个点圆圈画笔
    private Paint otherCirclePaint;
    // 圆圈半径
    private float circleRadius;
    // 线画笔
    private Paint linePaint;
    // 线颜色
    private int lineColor;
    // 线宽度
    private float lineWidth;
    // 选中线画笔
    private Paint selectedLinePaint;
    // 选中线颜色
    private int selectedLineColor;
    // 选中线宽度
    private float selectedLineWidth;
    // 面积画笔
    private Paint areaPaint;
    // 面积颜色
    private int areaColor;
    // 文本画笔
    private TextPaint textPaint;
    // 文本颜色
    private int textColor;
    // 文本大小
    private float textSize;
    // 结果文本画笔
    private TextPaint resultTextPaint;
    // 结果文本颜色
    private int resultTextColor;
    // 结果文本大小
    private float resultTextSize;

    /**
     * Told when a point is added, when the shape closes by tap, and when an edge is picked.
     */
    private OnTouchAreaPhotoViewListener listener;


    public AreaPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes must be read first, since initPaints copies the colours and sizes they set.
        readAttributes(attrs);
        initPaints();
    }

    /**
     * 选择顶点
     *
     * @param touch 触摸点
     */
    private void selectVertexAt(PointF touch) {
        // Edges can only be picked on a closed polygon, and only while labels are off.
        if (!isClosed) return;
        if (isCalculating) return;
        for (int i = 0; i < points.size(); i++) {
            PointF p1 = points.get(i);
            // The last edge wraps to vertex 0; with 4 points, i = 3 pairs points[3] with
            // points[0].
            int index = i + 1 >= points.size() ? 0 : i + 1;
            PointF p2 = points.get(index);
            // The tolerance is the dp_5 dimension in pixels. Because of the break, the first
            // matching edge in index order wins when edges meet near the tap.
            if (GeometryUtils.isPointOnLine(p1, p2, touch, ResourceExtKt.getDimenPixelSize(context, me.charity.core.R.dimen.dp_5))) {
                if (listener != null) listener.onVertexSelected(i);
                selectedIndex = i;
                isEdgeSelected = true;
                invalidate();
                break;
            }
        }
    }

    /**
     * 缩放图片为合适的大小
     */
    private void scaleBitmapToFit() {
        // Needs both a bitmap and a laid-out view. Before layout, sourceBitmap stays the unscaled
        // bitmap.
        if (originalBitmap == null || viewHeight == 0) return;

        float viewRatio = viewWidth * 1f / viewHeight;
        float bitmapRatio = originalBitmap.getWidth() * 1f / originalBitmap.getHeight();

        // The wider shape fits to the view width. For example, a 1080x1920 view has ratio 0.5625
        // and a 4000x3000 bitmap has ratio 1.333, so height = 1080 / 1.333 = 810 and the image is
        // centred with offset y = (1920 - 810) / 2 = 555.
        if (bitmapRatio > viewRatio) {
            int height = (int) (viewWidth / bitmapRatio);  // 宽为参照 缩放图片
            // Replaces sourceBitmap; each later size change scales again from the bitmap given to
            // setBitmap.
            sourceBitmap = Bitmap.createScaledBitmap(originalBitmap, viewWidth, height, true);
            imageOffset.x = 0;
            imageOffset.y = (viewHeight - height) * 1f / 2;
        } else {
            // The bitmap is taller than the view shape, so it fills the height and is centred
            // horizontally.
            int width = (int) (viewHeight * bitmapRatio);  // 高为参照 缩放图片
            sourceBitmap = Bitmap.createScaledBitmap(originalBitmap, width, viewHeight, true);
            imageOffset.x = (viewWidth - width) * 1f / 2;
            imageOffset.y = 0;
        }
    }

    /**
     * 创建绘图缓冲区
     */
    private void createBuffer() {
        // The buffer matches sourceBitmap pixel for pixel, so image-space crop rectangles index it
        // directly; RGB_565 keeps no alpha. It reads sourceBitmap, so a bitmap must already be set
        // when this runs.
        bufferBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.RGB_565);
        bufferCanvas = new Canvas(bufferBitmap);
    }

    /**
     * 绘制图片，同时在缓冲区绘制图片，这样在画放大镜时拿到的数据更多一点
     */
    private void drawImage(Canvas canvas) {
        if (sourceBitmap == null) return;
        canvas.drawBitmap(sourceBitmap, imageOffset.x, imageOffset.y, null);
        // The buffer gets the image at its own origin because it holds image coordinates with no
        // offset.
        bufferCanvas.drawBitmap(sourceBitmap, 0, 0, null);
    }

    /**
     * 绘制多边形边
     */
    private void drawPolygonEdges(Canvas canvas) {
        // At least two vertices are needed to draw an edge.
        if (points.size() <= 1) return;
        for (int i = 0; i < points.size(); i++) {
            PointF start = points.get(i);
            int index = i + 1;
            // An open polygon stops before the closing edge; a closed one wraps to vertex 0.
            if (index >= points.size()) {
                if (!isClosed) return;
                index = 0;
            }
            PointF end = points.get(index);
            Paint paint = linePaint;
            // 选中一条边
            if (isEdgeSelected) {
                // Only the picked edge uses the highlight paint, and only until calibrate or
                // selectEdge clears isEdgeSelected.
                if (selectedIndex == i) paint = selectedLinePaint;
            }
            canvas.drawLine(start.x, start.y, end.x, end.y, paint);

            // 缓冲区画相对的直线 需要减去imageOffset
            bufferCanvas.drawLine(start.x - imageOffset.x, start.y - imageOffset.y, end.x - imageOffset.x, end.y - imageOffset.y, paint);
        }
    }

    /**
     * 绘制边标签  直线距离
     */
    private void drawEdgeLabel(Canvas canvas, PointF p1, PointF p2, double distance) {
        // 直线角度（弧度）
        double k;
        // A vertical edge has no slope, so its angle is set directly: 90 degrees going down the
        // screen, 270 degrees going up.
        if (p1.x == p2.x) {
            k = Math.PI / 2;
            if (p1.y > p2.y) k = Math.PI * 3 / 2f;
        } else {
            // atan only covers -90 to 90 degrees, so edges that run right to left get another pi.
            // For example, p1 = (100,0) and p2 = (0,0) give atan(0) = 0, then k = pi, and the text
            // is turned 180 degrees.
            k = Math.atan((p1.y - p2.y) / (p1.x - p2.x));
            if (p1.x > p2.x) k += Math.PI;
        }

        // 当前直线中点
        PointF pMid = GeometryUtils.midPoint(p1, p2);

        // The label is moved half a text size along (sin k, -cos k), which is perpendicular to the
        // edge direction (cos k, sin k). For k = 0 this is straight up, on screen, from the
        // midpoint.
        double xOff = Math.sin(k) * textSize / 2;
        double yOff = Math.cos(k) * textSize / 2;

        // 坐标系方向问题，上方减下方加
        String text = String.format("%.02f%s", distance, unit);
        // Only an edge running exactly left to right is drawn as plain centred text; every other
        // angle uses a rotated bitmap centred on the offset point.
        if (k != 0) {
            Bitmap bitmap = createRotatedText(text, k, textPaint);
            canvas.drawBitmap(bitmap, pMid.x + (float) xOff - bitmap.getWidth() / 2, pMid.y - (float) yOff - bitmap.getHeight() / 2, null);
        } else {
            canvas.drawText(text, pMid.x + (float) xOff, pMid.y - (float) yOff, textPaint);
        }
    }

    /**
     * 绘制放大镜
     */
    private void drawMagnifier(Canvas canvas) {
        // Side of both the magnifier square and the crop, the dp_80 dimension in pixels; the
        // square starts at the view's top-left corner.
        int length = ResourceExtKt.getDimenPixelSize(context, me.charity.core.R.dimen.dp_80);

        // 放大镜矩形
        Rect magnifierRect = new Rect();
        magnifierRect.left = 0;
        magnifierRect.right = magnifierRect.left + length;
        magnifierRect.top = 0;
        magnifierRect.bottom = magnifierRect.top + length;

        // Shown only while dragging on an open polygon that already has a vertex.
        if (points.size() != 0 && !isClosed && isPreviewing) {
            // 截图矩形
            Rect oriRect = new Rect();
            // The crop is a length-sided square centred on the finger in image coordinates,
            // clamped to the buffer. With length 240 and touch x = 50, left clamps from -70 to 0
            // and right is 170, so the width is 170.
            PointF posPoint = toImageSpace(touchPoint);
            oriRect.left = (int) (posPoint.x - length * 1.0f / 2);
            if (oriRect.left < 0) oriRect.left = 0;
            oriRect.right = (int) (posPoint.x + length * 1.0f / 2);
            if (oriRect.right > bufferBitmap.getWidth()) {
                oriRect.right = bufferBitmap.getWidth();
            }
            oriRect.top = (int) (posPoint.y - length * 1.0f / 2);
            if (oriRect.top < 0) oriRect.top = 0;
            oriRect.bottom = (int) (posPoint.y + length * 1.0f / 2);
            if (oriRect.bottom > bufferBitmap.getHeight()) {
                oriRect.bottom = bufferBitmap.getHeight();
            }

            // 放大镜和截图相交，改变放大镜的位置
            Rect viewRect = new Rect(oriRect);
            viewRect.offset((int) imageOffset.x, (int) imageOffset.y);
            if (magnifierRect.contains(viewRect.left, viewRect.top) || magnifierRect.contains(viewRect.right, viewRect.top) ||
                    magnifierRect.contains(viewRect.right, viewRect.bottom) || magnifierRect.contains(viewRect.left, viewRect.bottom)) {
                magnifierRect.left = viewWidth - length;
                magnifierRect.right = magnifierRect.left + length;
            }

            // 生成的图片刚好为oriRect 大小
            Bitmap cropBitmap = Bitmap.createBitmap(bufferBitmap, oriRect.left, oriRect.top, oriRect.width(), oriRect.height());
            Rect newRect = new Rect();
            newRect.left = 0;
            newRect.right = length;
            newRect.top = 0;
            newRect.bottom = length;

            // When the crop was cut at the left or top, it is shifted right or down inside the
            // square so the finger stays centred. In the example above it is shifted by 240 - 170
            // = 70, putting touch x = 50 at 120, which is half of 240. Crops cut at the right or
            // bottom keep offset 0.
            if (oriRect.left == 0) {
                if (oriRect.width() < length) {
                    newRect.left = length - oriRect.width();
                }
            }
            if (oriRect.top == 0) {
                if (oriRect.height() < length) {
                    newRect.top = length - oriRect.height();
                }
            }

            // 这里的generate是指 drawBitmap时，bitmap的起点位置是(newRect.left, newRect.top)，
            // 也就是说在到达图片边界时，不放大，生成一张80*80图片即可
            if (oriRect.width() < length || oriRect.height() < length) {
                Bitmap generateBitmap = Bitmap.createBitmap(length, length, Bitmap.Config.RGB_565);
                Canvas paddedCanvas = new Canvas(generateBitmap);
                paddedCanvas.drawBitmap(cropBitmap, newRect.left, newRect.top, null);
                cropBitmap = generateBitmap;
            }

            canvas.drawBitmap(BitmapUtils.createMagnifierBitmap(cropBitmap), magnifierRect.left, magnifierRect.top, null);
        }
    }

    /**
     * 绘制预览线
     */
    private void drawPreviewLine(Canvas canvas) {
        // The rubber-band line runs from the last vertex to the finger, and only while the polygon
        // is open.
        if (points.size() == 0 || isClosed) return;
        if (isPreviewing) {
            PointF start = points.get(points.size() - 1);
            PointF end = touchPoint;
            canvas.drawLine(start.x, start.y, end.x, end.y, linePaint);

            // 缓冲区画相对应的直线 需要减去imageOffset
            bufferCanvas.drawLine(start.x - imageOffset.x, start.y - imageOffset.y, end.x - imageOffset.x, end.y - imageOffset.y, linePaint);
        }
    }

    /**
     * 绘制顶点
     */
    private void drawVertices(Canvas canvas) {
        // Vertex circles appear only before closing. The first vertex has its own paint, which
        // marks the point a closing tap must hit.
        if (points.size() == 0 || isClosed) return;
        for (int i = 0; i < points.size(); i++) {
            PointF vertex = points.get(i);
            Paint circlePaint = firstCirclePaint;
            if (i > 0) {
                circlePaint = otherCirclePaint;
            }
            canvas.drawCircle(vertex.x, vertex.y, circleRadius, circlePaint);

            // 缓冲区画相对的圈 需要减去imageOffset
            bufferCanvas.drawCircle(vertex.x - imageOffset.x, vertex.y - imageOffset.y, circleRadius, circlePaint);
        }

        if (!isPreviewing) return;

        // 绘制预览点
        bufferCanvas.drawCircle(touchPoint.x - imageOffset.x, touchPoint.y - imageOffset.y, circleRadius, otherCirclePaint);
    }

    /**
     * 绘制填充面积
     */
    private void drawFilledArea(Canvas canvas) {
        // A fill needs a closed shape of at least three vertices; the last vertex closes the path
        // back to the first.
        if (!isClosed || points.size() < 3) return;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else if (i == points.size() - 1) {
                path.lineTo(point.x, point.y);
                path.close();
            } else {
                path.lineTo(point.x, point.y);
            }
        }

        canvas.drawPath(path, areaPaint);
    }

    /**
     * 绘制计算出来的值
     */
    private void drawCalculations(Canvas canvas) {
        if (!isClosed) return;

        // The calibrated edge shows the typed length instead of its pixel length times the scale.
        if (isCalibrated) {
            // 校准后绘制的是自定义的距离
            PointF start = points.get(selectedIndex);
            int index = selectedIndex + 1 >= points.size() ? 0 : selectedIndex + 1;
            PointF end = points.get(index);
            drawEdgeLabel(canvas, start, end, knownLength);
        }

        if (isCalculating) {
            for (int i = 0; i < points.size(); i++) {
                // The calibrated edge is skipped here because it already has its label.
                if (i == selectedIndex) continue;
                PointF start = points.get(i);
                int index = i + 1;
                if (index >= points.size()) index = 0;
                PointF end = points.get(index);
                double distance = GeometryUtils.distance(start, end);
                drawEdgeLabel(canvas, start, end, distance * calibrationScale);
            }
            PointF point = GeometryUtils.centerOf(points);
            // The area is recomputed on every draw with labels on, so getArea reflects the last
            // frame. The result reads like "12.50m²".
            area = GeometryUtils.polygonArea(points, calibrationScale);
            canvas.drawText(String.format("%.02f%s²", area, unit), point.x, point.y, resultTextPaint);
        }

    }

    /**
     * Moves every stored point from the old layout to the new one: subtract the old offset, scale,
     * add the new offset. With old offset (0,555), factor 0.5 and new offset (0,100), the point
     * (200,755) becomes (100,200).
     */
    private void remapPoints(PointF oldOffset, float factor) {
        for (PointF p : points) {
            p.x = (p.x - oldOffset.x) * factor + imageOffset.x;
            p.y = (p.y - oldOffset.y) * factor + imageOffset.y;
        }
        for (PointF p : redoPoints) {
            p.x = (p.x - oldOffset.x) * factor + imageOffset.x;
            p.y = (p.y - oldOffset.y) * factor + imageOffset.y;
        }
        // Pixel lengths change by the factor, so the scale changes inversely and real lengths stay
        // the same; a factor of 2 halves calibrationScale.
        calibrationScale /= factor;
    }

    private PointF toImageSpace(PointF touch) {
        PointF point = new PointF();
        point.x = touch.x - imageOffset.x;
        point.y = touch.y - imageOffset.y;
        return point;
    }


    private void readAttributes(AttributeSet attrs) {
        // Each attribute falls back to a color or dimension resource when the layout does not set
        // it.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.elvivan.module.measure.R.styleable.AreaPhotoView);
        firstCircleStrokeColor = ta.getColor(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_firstCircleStrokeColor, ColorUtils.getColor(com.elvivan.module.measure.R.color.c_EC5959));
        firstCircleStrokeWidth = ta.getDimension(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_firstCircleStrokeWidth, ResourceExtKt.getDimen(context, me.charity.core.R.dimen.dp_1));
        otherCircleStrokeColor = ta.getColor(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_otherCircleStrokeColor, ColorUtils.getColor(com.elvivan.module.common.R.color.c_3799FF));
        otherCircleStrokeWidth = ta.getDimension(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_otherCircleStrokeWidth, ResourceExtKt.getDimen(context, me.charity.core.R.dimen.dp_1));
        lineColor = ta.getColor(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_lineColor, ColorUtils.getColor(com.elvivan.module.common.R.color.c_3799FF));
        lineWidth = ta.getDimension(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_lineWidth, ResourceExtKt.getDimen(context, me.charity.core.R.dimen.dp_1));
        areaColor = ta.getColor(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_rectColor, ColorUtils.getColor(com.elvivan.module.common.R.color.c_3799ff_26));
        textSize = ta.getDimension(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_textSize, ResourceExtKt.getDimen(context, me.charity.core.R.dimen.sp_12));
        textColor = ta.getColor(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_textColor, ColorUtils.getColor(me.charity.core.R.color.white));
        resultTextColor = ta.getColor(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_resultTextColor, ColorUtils.getColor(com.elvivan.module.measure.R.color.c_EC5959));
        resultTextSize = ta.getDimension(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_resultTextSize, ResourceExtKt.getDimen(context, me.charity.core.R.dimen.sp_16));
        circleRadius = ta.getDimension(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_CircleRadius, ResourceExtKt.getDimen(context, me.charity.core.R.dimen.dp_9));
        selectedLineColor = ta.getColor(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_selectedLineColor, ColorUtils.getColor(com.elvivan.module.common.R.color.c_f6615b));
        selectedLineWidth = ta.getDimension(com.elvivan.module.measure.R.styleable.AreaPhotoView_apv_selectedLineWidth, ResourceExtKt.getDimen(context, me.charity.core.R.dimen.dp_2));
    }


    private void initPaints() {
        firstCirclePaint = new Paint();
        firstCirclePaint.setAntiAlias(true);
        firstCirclePaint.setStrokeWidth(firstCircleStrokeWidth);
        firstCirclePaint.setColor(firstCircleStrokeColor);
        firstCirclePaint.setStyle(Paint.Style.STROKE);

        otherCirclePaint = new Paint();
        otherCirclePaint.setAntiAlias(true);
        otherCirclePaint.setStrokeWidth(otherCircleStrokeWidth);
        otherCirclePaint.setColor(otherCircleStrokeColor);
        otherCirclePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);

        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);
        areaPaint.setColor(areaColor);

        // Centre alignment makes the x passed to drawText the middle of the label.
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        resultTextPaint= new TextPaint();
        resultTextPaint.setAntiAlias(true);
        resultTextPaint.setTextAlign(Paint.Align.CENTER);
        resultTextPaint.setTextSize(resultTextSize);
        resultTextPaint.setColor(resultTextColor);

        selectedLinePaint= new Paint();
        selectedLinePaint.setAntiAlias(true);
        selectedLinePaint.setColor(selectedLineColor);
        selectedLinePaint.setStrokeWidth(selectedLineWidth);
    }

    /**
     * 触摸点是否在图片内
     */
    private boolean isTouchInImage(float x, float y) {
        // The rectangle covered by sourceBitmap in view space; this reads sourceBitmap, so a
        // bitmap must be set before touches arrive.
        RectF imageRect = new RectF();
        imageRect.left = imageOffset.x;
        imageRect.top = imageOffset.y;
        imageRect.right = imageRect.left + sourceBitmap.getWidth();
        imageRect.bottom = imageRect.top + sourceBitmap.getHeight();
        return imageRect.contains(x, y);
    }

    /**
     * Drag positions are ignored once closed, so the magnifier and preview cannot come back.
     */
    private void updatePreview(MotionEvent event) {
        if (!isClosed) {
            isPreviewing = true;
            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
            invalidate();
        }
    }

    private void addPoint(PointF point) {
        if (!isClosed) {
            isPreviewing = false;
            // 与第一个点相交 多边形绘制完成
            if (points.size() >= 3 && GeometryUtils.distance(point, points.get(0)) <= ResourceExtKt.getDimen(context, me.charity.core.R.dimen.dp_10)) {
                isClosed = true;
                if (listener != null) listener.onAreaClosed();
                invalidate();
            } else {
                // Any new point drops the redo history.
                redoPoints.clear();
                points.add(point);
                if (listener != null) listener.onPointAdded(points.size());
                invalidate();
            }
        }
    }


    /**
     * 校准
     *
     * @param length 校准距离
     */
    public void calibrate(double length, String unit) {
        // Clears the highlight and always uses edge selectedIndex, so points must not be empty.
        // For example, an edge of 200 px set to 2.5 gives a scale of 0.0125, and another edge of
        // 400 px is then labelled 5.00.
        isEdgeSelected = false;
        isCalibrated = true;
        this.unit = unit;
        PointF p1 = points.get(selectedIndex);
        int index = selectedIndex + 1 < points.size() ? selectedIndex + 1 : 0;
        PointF p2 = points.get(index);
        // 校准比例
        calibrationScale = length / GeometryUtils.distance(p1, p2);
        knownLength = length;
        invalidate();
    }

    /**
     * 是否可以选择多边形
     *
     * @return true 可以  false 不可以
     */
    public boolean canClose() {
        // Closing needs at least three vertices on a still-open shape.
        return points.size() > 2 && !isClosed;
    }

    /**
     * 是否可以撤回
     *
     * @return true 可以  false 不可以
     */
    public boolean canUndo() {
        // hasPoints below applies the same test.
        return points.size() > 0 && !isClosed;
    }

    /**
     * 是否可以重做
     *
     * @return true 可以  false 不可以
     */
    public boolean canRedo() {
        return redoPoints.size() > 0 && !isClosed;
    }

    /**
     * 是否存在点
     * @return true 存在  false 不存在
     */
    public boolean hasPoints() {
        return points.size() > 0 && !isClosed;
    }

    /**
     * 选择一条边
     *
     * @param which 边索引
     */
    public void selectEdge(int which) {
        // Records the edge for calibrate without turning on the highlight.
        selectedIndex = which;
        isEdgeSelected = false;
        invalidate();
    }

    /**
     * 清空面积
     */
    public void clear() {
        // Empties the two point lists and reopens the polygon.
        points.clear();
        redoPoints.clear();
        isClosed = false;
        // isCalibrated is reset, but calibrationScale, knownLength, unit, selectedIndex and
        // isCalculating keep their values.
        isCalibrated = false;
        invalidate();
    }

    /**
     * @return 返回面积
     */
    public double getArea() {
        // Zero until a draw pass with labels on has run.
        return area;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * 圆心直线中点与文本中点重合
     *
     * @param text      文本
     * @param k         角度（弧度）
     * @param textPaint 文本画笔
     */
    public Bitmap createRotatedText(String text, double k, TextPaint textPaint) {
        // 计算宽度
        float width = textPaint.measureText(text);
        // 计算高度
        float height = PaintUtils.getTextHeight(textPaint) + 4;

        // Sizes are cut to whole pixels, and 4 px of headroom is added to the height.
        int w = (int) (width);
        int h = (int) (height);

        // ARGB_8888 keeps the area around the glyphs transparent when drawn over the photo.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The text is centred horizontally by the centre-aligned paint, with its baseline at half
        // the height.
        canvas.drawText(text, width / 2, height / 2, textPaint);

        // 弧度转角度
        float degree = (float) (k * 180 / Math.PI);

        // 旋转
        Matrix matrix = new Matrix();
        // 使以绘制圆心为中心
        matrix.setRotate(degree, width / 2, height / 2);
        // A rotation matrix makes the returned bitmap the size of the rotated bounds.
        // drawEdgeLabel therefore centres the result using its own width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the image goes first so the overlays sit on top, and the magnifier goes
        // last so it reads this frame's overlays from the buffer and covers everything.
        drawImage(canvas);
        drawFilledArea(canvas);
        drawVertices(canvas);
        drawPolygonEdges(canvas);
        drawPreviewLine(canvas);
        drawCalculations(canvas);
        drawMagnifier(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The screen width and height are passed as the second argument for each axis.
        int widthSize = RulerMetrics.measureSize(widthMeasureSpec, ScreenUtils.getScreenWidth());
        int heightSize = RulerMetrics.measureSize(heightMeasureSpec, ScreenUtils.getScreenHeight() );
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Old width and offset are captured before refitting so the points can be mapped from the
        // old layout.
        float oldWidth = sourceBitmap != null ? sourceBitmap.getWidth() : 0;
        PointF oldOffset = new PointF(imageOffset.x, imageOffset.y);
        scaleBitmapToFit();
        // Scales points only if a bitmap existed before; the factor is new width over old width,
        // so 1080 to 540 gives 0.5.
        if (oldWidth > 0) remapPoints(oldOffset, sourceBitmap.getWidth() / oldWidth);
        // The buffer is rebuilt for every new size because its dimensions follow sourceBitmap.
        createBuffer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 触摸点不在图片内，消耗该事件，防止滚动
        if (!isTouchInImage(event.getX(), event.getY())) {
            if (action == MotionEvent.ACTION_UP && isPreviewing) {
                isPreviewing = false;
                invalidate();
            }
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_UP:
                PointF point = new PointF();
                point.x = event.getX();
                point.y = event.getY();

                // 点在边上
                selectVertexAt(point);
                // 添加点
                addPoint(point);
                break;
            case MotionEvent.ACTION_MOVE:
                // 更新预览
                updatePreview(event);
                break;
        }
        return true;
    }

    public boolean isClosed() {
        return isClosed;
    }

    /**
     * 设置bitmap
     *
     * @param bitmap bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // Before layout the raw bitmap is shown as is; it is fitted on the first size change,
        // which also builds the buffer.
        sourceBitmap = bitmap;
        originalBitmap = bitmap;
        scaleBitmapToFit();
        invalidate();
    }

    /**
     * 设置是否可以计算
     * @param calculation
     */
    public void setCalculation(boolean calculation) {
        isCalculating = calculation;
        invalidate();
    }

    public void setOnTouchAreaPhotoViewListener(OnTouchAreaPhotoViewListener listener) {
        this.listener = listener;
    }

    public boolean isCalibrated() {
        return isCalibrated;
    }

    /**
     * 重做
     */
    public void redo() {
        if (redoPoints.size() == 0 || isClosed) return;
        // Restores the most recently undone point; as with undo, the listener is not called.
        PointF point = redoPoints.remove(redoPoints.size() - 1);
        points.add(point);
        invalidate();
    }

    /**
     * 撤回
     */
    public void undo() {
        if (points.size() == 0 || isClosed) return;
        // Moves the last vertex onto the redo stack.
        PointF point = points.remove(points.size() - 1);
        redoPoints.add(point);
        invalidate();
    }

    /**
     * 关闭图形
     */
    public void close() {
        // Closes without the point count or distance check in addPoint, and without calling
        // onAreaClosed.
        isClosed = true;
        invalidate();
    }


    /**
     * onPointAdded receives the new vertex count, and onVertexSelected the picked edge's first
     * vertex index.
     */
    public interface OnTouchAreaPhotoViewListener {

        void onPointAdded(int size);

        void onAreaClosed();

        void onVertexSelected(int i);
    }
}
