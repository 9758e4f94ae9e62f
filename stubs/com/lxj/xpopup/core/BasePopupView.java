// Stand-in for com.lxj.xpopup.core.BasePopupView (li-xiaojun/XPopup, JitPack only). A popup is a
// full-window view added over the activity's content: it inflates getImplLayoutId() once (then
// onCreate), shows (onShow), and on dismiss is removed (onDismiss; onDestroy when destroy-on-dismiss).
// Touching the dimmed area or pressing back dismisses it when the PopupInfo allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private View popupImplView;
    private boolean created;
    private boolean showing;
    private Runnable dismissWithRunnable;
    /** Created with the content, resumed while shown, destroyed with the content (a new one per creation). */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    protected abstract int getImplLayoutId();

    /** Width limit of the content in px; 0 means no limit. */
    protected int getMaxWidth() { return 0; }

    protected int getMaxHeight() { return 0; }

    protected int getPopupWidth() { return 0; }

    protected int getPopupHeight() { return 0; }

    /** The container the content goes into; null puts it directly into this view. */
    protected ViewGroup getContentContainer() { return null; }

    /** Lays the inflated content out inside its parent. */
    protected abstract void placeContent(View content);

    public View getPopupImplView() { return popupImplView; }

    public View getPopupContentView() { return popupImplView; }

    protected void onCreate() {}

    protected void beforeShow() {}

    protected void onShow() {}

    protected void onDismiss() {}

    protected void onDestroy() {}

    public boolean isShow() { return showing; }

    @Override
    public Lifecycle getLifecycle() { return lifecycleRegistry; }

    /** The activity the popup is shown over (null when there is none). */
    public Activity getActivity() { return findActivity(); }

    public boolean isDismiss() { return !showing; }

    private Activity findActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Window of the activity the popup is shown over (null when there is none). */
    public android.view.Window getHostWindow() {
        Activity activity = findActivity();
        return activity == null ? null : activity.getWindow();
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity();
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            int layoutId = getImplLayoutId();
            ViewGroup container = getContentContainer();
            ViewGroup parent = container != null ? container : this;
            if (layoutId != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
                parent.addView(popupImplView);
                placeContent(container != null ? container : popupImplView);
            }
            created = true;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        boolean shadow = popupInfo.hasShadowBg == null || popupInfo.hasShadowBg;
        setBackgroundColor(shadow ? popupInfo.shadowBgColor : 0);
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (popupInfo.isClickThrough) setClickable(false);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Only a custom animator animates, and only on show. With none set, the content appears at
        // once and popupAnimation is never read, whereas XPopup plays the default or chosen
        // animation.
        if (popupInfo.customAnimator != null && popupImplView != null) {
            popupInfo.customAnimator.targetView = popupImplView;
            popupInfo.customAnimator.initAnimator();
            popupInfo.customAnimator.animateShow();
        }
        if (popupInfo.isRequestFocus) requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    /**
     * Dismissing removes the view at once and never calls customAnimator.animateDismiss, and the
     * dismissWith runnable runs before this method returns. XPopup first plays the dismiss
     * animation and only then removes the popup and runs the runnable.
     */
    public void dismiss() {
        if (!showing) return;
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        showing = false;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable r = dismissWithRunnable;
        dismissWithRunnable = null;
        if (r != null) r.run();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) { postDelayed(this::dismiss, delay); }

    public void delayDismissWith(long delay, Runnable runnable) { postDelayed(() -> dismissWith(runnable), delay); }

    public void destroy() {
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        lifecycleRegistry = new LifecycleRegistry(this);
        onDestroy();
        removeAllViews();
        created = false;
        popupImplView = null;
    }

    private boolean insideContent(MotionEvent event) {
        View v = getContentContainer() != null ? getContentContainer() : popupImplView;
        if (v == null) return false;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= loc[0] && x <= loc[0] + v.getWidth() && y >= loc[1] && y <= loc[1] + v.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !insideContent(event)
                && popupInfo != null && (popupInfo.isDismissOnTouchOutside == null || popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return popupInfo == null || !popupInfo.isClickThrough || super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
                if (!handled && (popupInfo.isDismissOnBackPressed == null || popupInfo.isDismissOnBackPressed)) dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Applies the max width/height limits to the content. */
    protected void applySize(View content, int defaultWidth) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int w = getPopupWidth() != 0 ? getPopupWidth() : lp.width;
        if (w == ViewGroup.LayoutParams.MATCH_PARENT && defaultWidth > 0) w = defaultWidth;
        if (getMaxWidth() > 0 && (w < 0 || w > getMaxWidth())) w = w == ViewGroup.LayoutParams.WRAP_CONTENT ? w : getMaxWidth();
        int h = getPopupHeight() != 0 ? getPopupHeight() : lp.height;
        if (getMaxHeight() > 0 && h > getMaxHeight()) h = getMaxHeight();
        lp.width = w;
        lp.height = h;
        content.setLayoutParams(lp);
    }
}
