/*
 * Binds each CountNumItemBean to a count_item_model row: title and introduction fill two text
 * views, and the image is loaded into the cover with a center crop followed by rounded corners.
 */
package com.elvivan.autocount.count;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.autocount.databinding.CountItemModelBinding;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.widget.transformation.RadiusTransform;

import app.config2.BindingInflater;

import me.charity.core.ImageLoader;
import me.charity.core.R;

public class CountModelAdapter extends BaseQuickAdapter<CountNumItemBean, BaseViewHolder> {

    /**
     * One transform built once and reused for every row, rounding all four corners by the dp_2
     * dimension resource.
     */
    private final RadiusTransform cornerTransform = new RadiusTransform(R.dimen.dp_2, RadiusTransform.CornerType.ALL);

    public CountModelAdapter() {
        super(com.elvivan.autocount.R.layout.count_item_model);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CountNumItemBean d) {
        CountItemModelBinding b = BindingInflater.getBinding(holder, CountItemModelBinding::bind);

        b.tvName.setText(d.title);
        b.tvDes.setText(d.introduction);

        // Placeholder, error and fallback all use the transparent color, so the cover stays blank
        // while loading, on failure and in the fallback case; cropping runs before rounding so the
        // corners apply to the cropped image.
        ImageLoader.with(getContext()).load(d.image)
                .placeholder(com.elvivan.module.common.R.color.transparent)
                .error(com.elvivan.module.common.R.color.transparent)
                .fallback(com.elvivan.module.common.R.color.transparent)
                .transform(new CenterCrop(), cornerTransform)
                .into(b.ivCover);

    }

}
