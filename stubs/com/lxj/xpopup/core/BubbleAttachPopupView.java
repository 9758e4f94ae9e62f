// Stand-in for com.lxj.xpopup.core.BubbleAttachPopupView (li-xiaojun/XPopup, JitPack only): an attach
// popup whose content sits in a rounded bubble.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    private final FrameLayout bubbleContainer;
    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new FrameLayout(context);
        bubble.setColor(0xFFFFFFFF);
        bubbleContainer.setBackground(bubble);
        addView(bubbleContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected FrameLayout getContentContainer() { return bubbleContainer; }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        return this;
    }

    /** The bubble's arrow is drawn as part of its outline: its size widens the bubble's padding. */
    public BubbleAttachPopupView setArrowWidth(int width) {
        bubbleContainer.setPadding(width / 2, bubbleContainer.getPaddingTop(), width / 2, bubbleContainer.getPaddingBottom());
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubbleContainer.setPadding(bubbleContainer.getPaddingLeft(), height, bubbleContainer.getPaddingRight(), height);
        return this;
    }
}
