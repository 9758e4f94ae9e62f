// Stand-in for com.binioter.guideview.GuideBuilder (binioter/GuideView, not on Maven Central).
package com.binioter.guideview;

import android.view.View;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    private final Guide guide = new Guide();

    public GuideBuilder setTargetView(View view) { guide.targetView = view; return this; }

    /**
     * An alpha outside 0 to 255 is clamped here, while the library's builder throws its
     * BuildException instead.
     */
    public GuideBuilder setAlpha(int alpha) { guide.alpha = Math.max(0, Math.min(255, alpha)); return this; }

    public GuideBuilder setHighTargetCorner(int corner) { guide.corner = corner; return this; }

    public GuideBuilder setHighTargetPadding(int padding) { guide.padding = padding; return this; }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        guide.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) { guide.components.add(component); return this; }

    public Guide createGuide() { return guide; }
}
