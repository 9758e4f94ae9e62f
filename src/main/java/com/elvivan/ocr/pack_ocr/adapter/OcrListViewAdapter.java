/*
 * Shows each recognized string as an editable row, one per list entry.
 */
package com.elvivan.ocr.pack_ocr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.ocr.R;
import com.elvivan.ocr.databinding.OcrListviewItemBinding;

public class OcrListViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OcrListViewAdapter() {
        super(R.layout.ocr_listview_item);
    }

    @Override
    public void convert(BaseViewHolder helper, String s) {
        OcrListviewItemBinding binding = app.config2.BindingInflater.getBinding(helper, OcrListviewItemBinding::bind);
        // Text is set again on every bind because holders are recycled; nothing here writes edits
        // back to the list.
        binding.edit.setText(s);
    }
}
