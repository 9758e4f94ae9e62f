/*
 * Binds RealmFileBean pages in three layouts. Type 0 shows a page image with its title, type 2
 * shows the image with a selection overlay and check box, and type 1 is an add tile that needs no
 * data. Taps on the check box, select container, add icon and main container go to the base
 * adapter's child-click listener.
 */
package com.elvivan.module.common.pack_document.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;

import me.charity.core.ImageLoader;

public class DocumentDetailAdapter extends BaseMultiItemQuickAdapter<RealmFileBean, BaseViewHolder> {

    private final Context context;

    public DocumentDetailAdapter(Context context) {
        this.context = context;

        //指定不同类型item的layout类型与布局
        addItemType(0, R.layout.item_common_document_detail);
        addItemType(1, R.layout.item_common_document_detail_add);
        addItemType(2, R.layout.item_common_document_detail_select);
        // The owning screen tells these taps apart by view id.
        addChildClickViewIds(R.id.view_check, R.id.container_select, R.id.iv_add, R.id.container);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RealmFileBean item) {
        // Type 1 matches neither branch, so its layout is shown as inflated.
        if (holder.getItemViewType() == 0) {
            bindDetailItem(holder, item);
        } else if (holder.getItemViewType() == 2) {
            bindSelectItem(holder, item);
        }
    }

    private void bindSelectItem(BaseViewHolder holder, RealmFileBean item) {
        // selectType 1 means selected: the overlay shows and the check box is marked. Any other
        // value hides the overlay with GONE, so it takes no space, and clears the check.
        holder.getView(R.id.view_bg).setVisibility(item.getSelectType() == 1 ?
                View.VISIBLE : View.GONE);
        holder.getView(R.id.view_check).setSelected(item.getSelectType() == 1);
        ImageLoader.with(context).load(item.getImage()).into((ImageView) holder.getView(R.id.iv_file));
    }

    private void bindDetailItem(BaseViewHolder holder, RealmFileBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        ImageLoader.with(context).load(item.getImage()).into((ImageView) holder.getView(R.id.iv_file));
    }

}
