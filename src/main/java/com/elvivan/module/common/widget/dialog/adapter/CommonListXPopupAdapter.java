/*
 * Binds CommonItemBean entries to rows of one layout, putting each item's name into tv_name and
 * its resource id into the icon image.
 */
package com.elvivan.module.common.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;

public class CommonListXPopupAdapter extends BaseQuickAdapter<CommonItemBean, BaseViewHolder> {

    public CommonListXPopupAdapter() {
        // The base adapter inflates this one layout for every row, and convert only fills it in.
        super(R.layout.xpopup_common_list_bottom_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonItemBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setImageResource(R.id.icon, item.getResId());
    }
}
