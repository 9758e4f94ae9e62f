// Stand-in for com.zhpan.bannerview.BannerViewPager (zhpanvip/BannerViewPager, JitPack only): a
// ViewPager2 that pages a BaseBannerAdapter, loops and auto-plays on an interval while its lifecycle
// is resumed. Indicator settings are kept; no indicator is drawn.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mAutoPlay;
    private boolean mCanLoop;
    private int mInterval = 3000;
    private int mScrollDuration = 500;
    private int mIndicatorVisibility = VISIBLE;
    private boolean mPlaying;
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getListSize() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mAdapter.getItemCount()) next = 0;
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) { this(context, null); }

    public BannerViewPager(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) { mAutoPlay = autoPlay; return this; }

    public BannerViewPager<T> setCanLoop(boolean canLoop) { mCanLoop = canLoop; return this; }

    public BannerViewPager<T> setInterval(int interval) { mInterval = interval; return this; }

    /**
     * The duration is stored but never applied in this stub; in the library it sets how long each
     * page scroll takes.
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) { mScrollDuration = scrollDuration; return this; }

    public BannerViewPager<T> setOrientation(int orientation) { mViewPager.setOrientation(orientation); return this; }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) { mViewPager.setUserInputEnabled(enabled); return this; }

    public BannerViewPager<T> setPageMargin(int margin) {
        mViewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) { return setRevealWidth(revealWidth, revealWidth); }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            boolean vertical = mViewPager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL;
            if (vertical) child.setPadding(0, leftRevealWidth, 0, rightRevealWidth);
            else child.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) { mIndicatorVisibility = visibility; return this; }

    /**
     * This and the other indicator setters below ignore their arguments in this stub, which draws
     * no indicator; the library applies them to the indicator it shows.
     */
    public BannerViewPager<T> setIndicatorStyle(int style) { return this; }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) { return this; }

    public BannerViewPager<T> setIndicatorGravity(int gravity) { return this; }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) { return this; }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) { return this; }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) { return this; }

    public BannerViewPager<T> setIndicatorHeight(int height) { return this; }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) { return this; }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE) stopLoop();
            else if (event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) { mAdapter = adapter; return this; }

    public BaseBannerAdapter<T> getAdapter() { return mAdapter; }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) mAdapter.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        // Only page selection reaches the callback here, given as a position within the data; the
        // library also passes on scroll and scroll-state events.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mAdapter != null && mAdapter.getListSize() > 0) callback.onPageSelected(mAdapter.realPosition(position));
            }
        });
        return this;
    }

    public void create() { create(null); }

    public void create(List<? extends T> data) {
        if (mAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        mAdapter.canLoop = mCanLoop;
        mAdapter.pageClickListener = mPageClickListener;
        mViewPager.setAdapter(mAdapter);
        refreshData(data);
    }

    public void refreshData(List<? extends T> data) {
        if (mAdapter == null) return;
        stopLoop();
        mAdapter.setData(data);
        int size = mAdapter.getListSize();
        int start = mCanLoop && size > 1 ? size * (BaseBannerAdapter.LOOP_COUNT / 2) : 0;
        mViewPager.setCurrentItem(start, false);
        startLoop();
    }

    public List<T> getData() { return mAdapter == null ? java.util.Collections.emptyList() : mAdapter.getData(); }

    public int getCurrentItem() { return mAdapter == null ? 0 : mAdapter.realPosition(mViewPager.getCurrentItem()); }

    public void startLoop() {
        if (mPlaying || !mAutoPlay || mAdapter == null || mAdapter.getListSize() <= 1) return;
        mPlaying = true;
        mHandler.postDelayed(mLoop, mInterval);
    }

    public void stopLoop() {
        mPlaying = false;
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
