/*
 * Shows CountNumBean entries as selectable image cards. Each row's container takes its selected
 * state from isSelect, and the item's image is loaded center-cropped with all corners rounded. The
 * constructor registers the container as a child click view, so taps on it reach the child-click
 * listener set on this adapter.
 */
package com.elvivan.module.common.widget.dialog.adapter;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.databinding.ItemCommonCountTeachPopupBinding;
import com.elvivan.module.common.widget.transformation.RadiusTransform;

import app.config2.BindingInflater;
import me.charity.core.ImageLoader;
import me.charity.core.R;

public class CountTeachPopupAdapter extends BaseQuickAdapter<CountNumBean, BaseViewHolder> {
    private final Context context;
    /**
     * One transform is shared by all rows. Its radius comes from the core library's R, while the
     * layout and ids use this module's R.
     */
    private final RadiusTransform cornerTransform = new RadiusTransform(R.dimen.dp_6, RadiusTransform.CornerType.ALL);

    public CountTeachPopupAdapter(Context context) {
        super(com.elvivan.module.common.R.layout.item_common_count_teach_popup);
        this.context = context;
        addChildClickViewIds(com.elvivan.module.common.R.id.container);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountNumBean item) {
        ItemCommonCountTeachPopupBinding bind = BindingInflater.inflateFast(holder, ItemCommonCountTeachPopupBinding::bind);
        bind.container.setSelected(item.isSelect);
        // CenterCrop is listed first, so the corners are rounded on the cropped bitmap and not on
        // the source image.
        ImageLoader.with(context).load(item.image).transform(new CenterCrop(), cornerTransform).into(bind.image);
    }
}
