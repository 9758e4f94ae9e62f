/*
 * Binds converted-file rows: title, update time formatted by DateUtils, and the check mark's
 * selected state taken from the bean. A click on the check mark flips the bean's selected flag and
 * updates the mark in place. It then reports the item with its current list position to the
 * selection listener, if one is set.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.dustbin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.module.common.databinding.DocumentResultsListviewItemBinding;
import com.luck.picture.lib.utils.DateUtils;

/**
 * Rows of DocumentResultsActivity: title, update time and check state. Tapping the row or its
 * check mark toggles the selection and reports it.
 */
public class DocumentResultsAdapter extends BaseQuickAdapter<RealmWordBean, BaseViewHolder> {

    public interface OnSelectChangeListener {
        void onSelectChanged(int position, RealmWordBean wordBean);
    }

    private OnSelectChangeListener onSelectChangeListener;

    public DocumentResultsAdapter() {
        super(R.layout.document_results_listview_item);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.onSelectChangeListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, RealmWordBean item) {
        // A fresh binding is made over the recycled view on each convert, and the listener set
        // below overwrites the previous item's.
        DocumentResultsListviewItemBinding binding = DocumentResultsListviewItemBinding.bind(holder.itemView);
        binding.tvTitle.setText(item.getTitle());
        binding.tvTime.setText(DateUtils.getYearDataFormat(item.getUpdateTime()));
        binding.viewCheck.setSelected(item.isSelected());
        binding.viewCheck.setOnClickListener(v -> toggle(binding, item));
    }

    private void toggle(DocumentResultsListviewItemBinding binding, RealmWordBean item) {
        // The new state is stored on the bean first, so both the mark and any later rebind read
        // the same value.
        item.setSelected(!item.isSelected());
        binding.viewCheck.setSelected(item.isSelected());
        if (onSelectChangeListener != null) {
            // getItemPosition finds the item at click time rather than relying on the position it
            // had when bound.
            onSelectChangeListener.onSelectChanged(getItemPosition(item), item);
        }
    }
}
