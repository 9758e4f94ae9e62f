// Stand-in for com.lxj.xpopup.core.ImageViewerPopupView (li-xiaojun/XPopup, JitPack only): a
// full-window pager of the given images on a solid background, loaded by the XPopupImageLoader; a tap
// closes it, a long press goes to the long-press listener.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected final List<Object> urls = new ArrayList<>();
    protected int position;
    protected boolean isInfinite;
    protected int bgColor = 0xFF000000;
    protected ImageView srcView;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected OnImageViewerLongPressListener longPressListener;
    private ViewPager2 pager;

    public ImageViewerPopupView(Context context) { super(context); }

    @Override
    protected int getImplLayoutId() { return 0; }

    @Override
    protected void placeContent(View content) {}

    public ImageViewerPopupView setImageUrls(List<?> list) {
        urls.clear();
        if (list != null) urls.addAll(list);
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        urls.clear();
        urls.add(url);
        position = 0;
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean infinite) { isInfinite = infinite; return this; }

    public ImageViewerPopupView setBgColor(int color) { bgColor = color; return this; }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) { imageLoader = loader; return this; }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) { srcViewUpdateListener = listener; return this; }

    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener listener) { longPressListener = listener; return this; }

    public void updateSrcView(ImageView srcView) { this.srcView = srcView; }

    public int getCurrentPosition() { return position; }

    @Override
    protected void onCreate() {
        super.onCreate();
        popupInfo.hasShadowBg = false;
        setBackgroundColor(bgColor);
        pager = new ViewPager2(getContext());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // This is a plain ImageView with no pinch zoom, unlike the zoomable photo view
                // XPopup uses for each page.
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(iv) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
                int real = urls.isEmpty() ? 0 : pos % urls.size();
                ImageView iv = (ImageView) holder.itemView;
                if (imageLoader != null) imageLoader.loadImage(real, urls.get(real), iv);
                iv.setOnClickListener(v -> dismiss());
                iv.setOnLongClickListener(v -> {
                    if (longPressListener != null) longPressListener.onLongPressed(ImageViewerPopupView.this, real);
                    return longPressListener != null;
                });
            }

            @Override
            public int getItemCount() { return isInfinite && urls.size() > 1 ? urls.size() * 1000 : urls.size(); }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int pos) {
                position = urls.isEmpty() ? 0 : pos % urls.size();
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
            }
        });
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        setBackgroundColor(bgColor);
        int start = isInfinite && urls.size() > 1 ? urls.size() * 500 + position : position;
        pager.setCurrentItem(start, false);
    }
}
