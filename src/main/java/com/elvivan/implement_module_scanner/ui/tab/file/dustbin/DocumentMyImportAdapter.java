/*
 * Binds imported-file rows. Each row shows the bean's title, its update time formatted by
 * DateUtils, and the check mark's selected state. A click on the check mark flips the bean's
 * selected flag, updates the mark in place, and reports the item with its current position to the
 * listener, if one is set.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.dustbin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.common.databinding.DocumentResultsListviewItemBinding;
import com.luck.picture.lib.utils.DateUtils;

/**
 * Rows of DocumentMyImportActivity (imported files): title, update time and check state. Tapping the row or its
 * check mark toggles the selection and reports it.
 */
public class DocumentMyImportAdapter extends BaseQuickAdapter<RealmMyImportBean, BaseViewHolder> {

    public interface OnSelectListener {
        void onSelect(int position, RealmMyImportBean bean);
    }

    private OnSelectListener onSelectListener;

    public DocumentMyImportAdapter() {
        super(R.layout.document_results_listview_item);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, RealmMyImportBean item) {
        // Binds the recycled item view on every convert, so the click listener set below replaces
        // the one left from the view's previous item.
        DocumentResultsListviewItemBinding binding = DocumentResultsListviewItemBinding.bind(holder.itemView);
        binding.tvTitle.setText(item.getTitle());
        binding.tvTime.setText(DateUtils.getYearDataFormat(item.getUpdateTime()));
        binding.viewCheck.setSelected(item.isSelected());
        binding.viewCheck.setOnClickListener(v -> toggle(binding, item));
    }

    private void toggle(DocumentResultsListviewItemBinding binding, RealmMyImportBean item) {
        // The flag lives on the bean, so a later rebind of the row shows the same state.
        item.setSelected(!item.isSelected());
        binding.viewCheck.setSelected(item.isSelected());
        if (onSelectListener != null) {
            // The position is looked up from the item at click time, so it stays correct after
            // rows are added or removed.
            onSelectListener.onSelect(getItemPosition(item), item);
        }
    }
}
