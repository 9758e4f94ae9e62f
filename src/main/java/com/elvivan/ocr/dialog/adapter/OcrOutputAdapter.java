/*
 * Binds OcrOutputItem rows, an icon resource plus a title, into the item layout handed to
 * BaseQuickAdapter.
 */
package com.elvivan.ocr.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.ocr.R;
import com.elvivan.ocr.databinding.XpopupOcrOutputListviewItemBinding;

public class OcrOutputAdapter extends BaseQuickAdapter<OcrOutputAdapter.OcrOutputItem, BaseViewHolder> {

    public OcrOutputAdapter() {
        super(R.layout.xpopup_ocr_output_listview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OcrOutputItem item) {
        // The binding comes from the holder through BindingInflater, with the layout's bind method
        // passed as the way to create it.
        XpopupOcrOutputListviewItemBinding binding = app.config2.BindingInflater.getBinding(helper, XpopupOcrOutputListviewItemBinding::bind);
        binding.image.setImageResource(item.iconRes);
        binding.text.setText(item.title);
    }

    /**
     * Plain holder whose public fields are set directly by the popup; iconRes must be a valid
     * drawable resource id.
     */
    public static class OcrOutputItem {
        public int iconRes;
        public String title;
    }
}
