/*
 * Binds CommonItemBean rows to a list item with an image and a name. Once enableHighlight() has
 * been called, the name switches from its default color to a highlight color.
 */
package com.elvivan.module.common.pack_mine.adapter;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import app.config2.BindingInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.databinding.MineEquityListviewItemBinding;

import me.charity.core.ImageLoader;

public class MineEquityListViewAdapter extends BaseQuickAdapter<CommonItemBean, BaseViewHolder> {

    private final Context context;
    /**
     * Shared by all rows and never cleared once set.
     */
    private boolean highlighted;

    public MineEquityListViewAdapter(Context context) {
        super(R.layout.mine_equity_listview_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, CommonItemBean item) {
        MineEquityListviewItemBinding binding = BindingInflater.getBinding(holder, MineEquityListviewItemBinding::bind);
        // Loads by resource id with a fixed placeholder. The loader uses getContext(), while the
        // colors below use the constructor's context.
        ImageLoader.with(getContext()).load(item.getResId()).placeholder(com.elvivan.module.res.R.mipmap.mine_ic_pdf).into(binding.image);
        binding.name.setText(item.getName());
        binding.name.setTextColor(highlighted ? ResourcesCompat.getColor(context.getResources(), R.color.c_F0D2BA, null) :
                ResourcesCompat.getColor(context.getResources(), R.color.c_333333, null));
    }

    /**
     * There is no notify call here, so only rows bound afterwards change color.
     */
    public void enableHighlight(){
        highlighted = true;
    }
}
