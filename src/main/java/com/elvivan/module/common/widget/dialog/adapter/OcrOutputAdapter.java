/*
 * Fills each OCR output row with an icon and a label from an OcrOutputItem. The binding class
 * comes from the OCR package and is applied to this module's row layout.
 */
package com.elvivan.module.common.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.ocr.databinding.XpopupOcrOutputListviewItemBinding;

import app.config2.BindingInflater;

public class OcrOutputAdapter extends BaseQuickAdapter<OcrOutputAdapter.OcrOutputItem, BaseViewHolder> {

    public OcrOutputAdapter() {
        super(R.layout.xpopup_ocr_output_listview_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OcrOutputItem item) {
        XpopupOcrOutputListviewItemBinding bind = BindingInflater.inflateFast(holder, XpopupOcrOutputListviewItemBinding::bind);
        bind.image.setImageResource(item.resId);
        bind.text.setText(item.text);
    }

    /**
     * Plain mutable holder, where resId goes straight to setImageResource and text goes to the
     * label.
     */
    public static class OcrOutputItem {
        public int resId;
        public String text;
    }
}
