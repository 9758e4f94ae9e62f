/*
 * Holds one renderer for each target shape plus a label renderer, and hands out the one matching a
 * target's shape type. The returned instances are shared, not made per target, so every target of
 * one shape goes through the same renderer object. initAll readies only the three shape renderers;
 * the label renderer gets its bitmaps through loadTextures instead.
 */
package app.ar;

import android.graphics.Bitmap;

import com.huawei.hiar.ARTarget;

import java.util.ArrayList;

/**
 * Class managing the renderers for each shape type of target.
 * 
 */
public class TargetRendererSet {

    public PointTargetRenderer pointRenderer;
    public CircleTargetRenderer circleRenderer;
    public RectTargetRenderer rectRenderer;

    public LabelRenderer textureRenderer;

    public TargetRendererSet() {
        pointRenderer = new PointTargetRenderer();
        circleRenderer = new CircleTargetRenderer();
        rectRenderer = new RectTargetRenderer();

        textureRenderer = new LabelRenderer();
    }

    public void loadTextures(ArrayList<Bitmap> textures) {
        textureRenderer.setTextures(textures);
    }

    /**
     * Circle and rect types get their own renderers; any other value falls through to the point
     * renderer, and a null type throws NullPointerException from the enum switch.
     */
    public BaseTargetRenderer rendererFor(ARTarget.TargetShapeType type) {
        BaseTargetRenderer renderer;
        switch (type) {
            case TARGET_SHAPE_CIRCLE:
                renderer = circleRenderer;
                break;
            case TARGET_SHAPE_RECT:
                renderer = rectRenderer;
                break;
            default:
                // Default is Point.
                renderer = pointRenderer;
        }
        return renderer;
    }

    public void initAll() {
        pointRenderer.init();
        circleRenderer.init();
        rectRenderer.init();
    }

    public LabelRenderer getTextureRenderer() {
        return textureRenderer;
    }
}
