/*
 * Outer list adapter for tool sections: each row shows a section title and holds its own nested
 * grid of that section's BannerItems. convert() builds a fresh ToolsInnerAdapter for every bound
 * row and sends inner item taps to the OnToolSelectedListener given at construction.
 */
package com.elvivan.scan.toolbox.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.scan.R;

import model.BannerItem;
import model.SectionInfo;

public class ToolsAdapter extends BaseQuickAdapter<SectionInfo, BaseViewHolder> {
    private final Context context;
    private OnToolSelectedListener listener;
    public ToolsAdapter(Context context, OnToolSelectedListener listener) {
        super(R.layout.item_fragment_material_tools);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SectionInfo section) {
        holder.setText(R.id.tv_title, section.getTitle());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_inner);
        // Five columns per row, so a section with 7 items lays out as one row of 5 and one row of
        // 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        BaseQuickAdapter<BannerItem, BaseViewHolder> adapter = new ToolsInnerAdapter(context);
        recyclerView.setAdapter(adapter);
        // The inner list is filled from section.getData(), so inner positions match indexes into
        // that same list.
        adapter.setList(section.getData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The tapped item is looked up by position in the section's data, which is the
                // list the inner adapter was filled from.
                listener.onToolSelected(section.getData().get(position));
            }
        });
    }
    /**
     * Callback through which the screen learns which tool item was tapped in any section.
     */
    public interface OnToolSelectedListener{
        void onToolSelected(BannerItem item);
    }
}
