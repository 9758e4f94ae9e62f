/*
 * Lists RealmFoldBean folders in a single layout, each row showing image count, title, formatted
 * update time and cover image. The Activity is held only to scope image loading. No child click
 * ids are registered, so tap handling relies on the base adapter's item click listener.
 */
package com.elvivan.module.common.pack_document.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;

import me.charity.core.ImageLoader;

public class FoldMergeRangeAdapter extends BaseQuickAdapter<RealmFoldBean, BaseViewHolder> {

    private final Activity activity;

    public FoldMergeRangeAdapter(Activity activity) {
        super(R.layout.item_common_fold_merge);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RealmFoldBean item) {
        // The count is the size of the bean's own images list, not a database query.
        holder.setText(R.id.tv_num, String.valueOf(item.getImages().size()));
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(item.getUpdateTime())));
        ImageLoader.with(activity).load(item.getCoverImage())
                .into((ImageView) holder.getView(R.id.iv_cover));
    }

}
