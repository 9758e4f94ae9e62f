/*
 * Grid cell adapter that binds each BannerItem to the item_fragment_material_tools_inner layout:
 * ImageLoader loads the item's image into the image view, and the item's title becomes the name
 * text.
 */
package com.elvivan.scan.toolbox.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.scan.R;

import me.charity.core.ImageLoader;

import model.BannerItem;

/**
 * 嵌套表格item
 */
public class ToolsInnerAdapter extends BaseQuickAdapter<BannerItem, BaseViewHolder> {
    private final Context context;
    public ToolsInnerAdapter(Context context) {
        super(R.layout.item_fragment_material_tools_inner);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BannerItem item) {
        ImageLoader.with(getContext()).load(item.getImage()).into(((ImageView) holder.getView(R.id.image)));
        holder.setText(R.id.tv_name, item.getTitle());
    }
}
