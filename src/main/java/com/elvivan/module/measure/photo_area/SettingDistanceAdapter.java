/*
 * Shows each unit label string as one row, setting it as the text of R.id.text in the
 * item_xpopup_selectedunit layout.
 */
package com.elvivan.module.measure.photo_area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.measure.R;

public class SettingDistanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SettingDistanceAdapter() {
        super(R.layout.item_xpopup_selectedunit);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }
}
