package com.elvivan.scan.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvivan.module.common.bean.BannerBean;
import com.elvivan.scan.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Banner pages of the home screen: one item_home_banner image per BannerBean.
 */
public class HomeBannerAdapter extends BaseBannerAdapter<BannerBean> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerBean> holder, BannerBean data, int position, int pageSize) {
        // The layout's root is the image itself.
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(data.getImage()).into(image);
    }
}
