/*
 * Binds RealmWordBean rows to a title, a formatted update time and a check view. Tapping the row
 * or the check view flips the bean's selected flag, updates the check view, and reports the row to
 * OnItemSelectListener. The selection lives on the beans themselves, so a rebound row shows the
 * same state.
 */
package com.elvivan.module.common.document_results.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.module.common.databinding.DocumentResultsListviewItemBinding;
import com.luck.picture.lib.utils.DateUtils;

public class DocumentResultsAdapter extends BaseQuickAdapter<RealmWordBean, BaseViewHolder> {

    public interface OnItemSelectListener {
        void onItemSelected(int position, RealmWordBean item);
    }

    /**
     * May be null, in which case taps still toggle the row but nothing is reported.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public DocumentResultsAdapter() {
        super(R.layout.document_results_listview_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RealmWordBean item) {
        final DocumentResultsListviewItemBinding binding = com.dylanc.viewbinding.brvah.BaseViewHolderKt.getBinding(holder, DocumentResultsListviewItemBinding::bind);
        binding.tvTitle.setText(item.getTitle());

        binding.tvTime.setText(DateUtils.getYearDataFormat(item.getUpdateTime()));

        binding.viewCheck.setSelected(item.isSelected());

        // Listeners are set again on every bind, so the captured item is always the bean currently
        // in this row.
        binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());

                binding.viewCheck.setSelected(item.isSelected());

                if (onItemSelectListener != null) {
                    // getItemPosition looks the bean up in the data list, so the reported position
                    // is its current index.
                    onItemSelectListener.onItemSelected(getItemPosition(item), item);
                }
            }
        });

        // The check view gets the same toggle as the whole row.
        binding.viewCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());

                binding.viewCheck.setSelected(item.isSelected());

                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(getItemPosition(item), item);
                }
            }
        });
    }
}
