// Stand-in for com.zhpan.bannerview.BaseBannerAdapter (zhpanvip/BannerViewPager, JitPack only): a
// RecyclerView adapter over the banner's data; with looping on, positions wrap around the real data.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    static final int LOOP_COUNT = 500;
    protected List<T> mList = new ArrayList<>();
    boolean canLoop;
    BannerViewPager.OnPageClickListener pageClickListener;

    public List<T> getData() { return mList; }

    void setData(List<? extends T> list) {
        mList = new ArrayList<>();
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    public int getListSize() { return mList.size(); }

    int realPosition(int position) { return mList.isEmpty() ? 0 : position % mList.size(); }

    @Override
    public int getItemCount() {
        return canLoop && mList.size() > 1 ? mList.size() * LOOP_COUNT : mList.size();
    }

    @Override
    public int getItemViewType(int position) { return getViewType(realPosition(position)); }

    protected int getViewType(int position) { return 0; }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(parent, view, viewType);
    }

    public BaseViewHolder<T> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        int real = realPosition(position);
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) pageClickListener.onPageClick(v, real);
        });
        bindData(holder, mList.get(real), real, mList.size());
    }

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
