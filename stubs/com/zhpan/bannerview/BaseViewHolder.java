// Stand-in for com.zhpan.bannerview.BaseViewHolder (zhpanvip/BannerViewPager, JitPack only).
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) { super(itemView); }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    public void setText(int id, CharSequence text) { ((TextView) findViewById(id)).setText(text); }

    public void setImageResource(int id, int resId) { ((ImageView) findViewById(id)).setImageResource(resId); }
}
