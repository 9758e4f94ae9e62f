/*
 * Binds CommonItemBean options into a single-layout popup list. An option counts as chosen when
 * its id equals its type, which marks both the name text and the check view as selected. The
 * caller moves the choice by updating type on the items and rebinding.
 */
package com.elvivan.module.common.pack_document.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;

public class XPopupFoldRangeAdapter extends BaseQuickAdapter<CommonItemBean, BaseViewHolder> {

    private final Context context;

    public XPopupFoldRangeAdapter(Context context) {
        this(context, false);
    }

    public XPopupFoldRangeAdapter(Context context, boolean isAllPop) {
        super(R.layout.xpopup_item_fold_range);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommonItemBean item) {
        holder.setText(R.id.tv_name, item.getName());

        TextView tv_name = holder.getView(R.id.tv_name);
        View view_check = holder.getView(R.id.view_check);

        // For example, an item with id 2 and type 2 shows as selected, while id 1 with type 2 does
        // not.
        tv_name.setSelected(item.getId() == item.getType());
        view_check.setSelected(item.getId() == item.getType());
    }
}
