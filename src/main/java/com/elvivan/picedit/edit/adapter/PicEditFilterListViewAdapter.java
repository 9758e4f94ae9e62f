/*
 * Binds each crop bean to a row showing its filter name, a selection marker and a preview made by
 * applying that row's filter to one shared base bitmap. A full bind draws all of this.
 * setSelectedPosition sends payloads to the old and new rows, so the payload bind only flips the
 * marker and the bean's isSelected flag. The base bitmap is taken from the first row bound and
 * reused until a caller sets cachedBitmap back to null.
 */
package com.elvivan.picedit.edit.adapter;

import android.graphics.Bitmap;
import android.view.View;

import app.config2.BindingInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.FilterListviewItemBinding;

import java.util.List;

public class PicEditFilterListViewAdapter extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {
    // Payloads used to toggle the selection state without a full rebind
    private static int payloadUnselected = 100;
    private static int payloadSelected = 101;
    /**
     * Starts at 0, so the first setSelectedPosition call also sends an unselect payload to row 0.
     */
    private int selectedPosition = 0;
    /**
     * Shared by every row. Callers clear it when the list is rebuilt for a new image so the next
     * bind fetches a fresh one.
     */
    public Bitmap cachedBitmap;

    public PicEditFilterListViewAdapter() {
        super(R.layout.filter_listview_item);
    }

    public void setSelectedPosition(int position) {
        // Both rows are notified before the field moves, because the old index is needed to unmark
        // the previous row.
        notifyItemChanged(this.selectedPosition, payloadUnselected);
        notifyItemChanged(position, payloadSelected);
        this.selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicEditCropBean item) {
        FilterListviewItemBinding binding = BindingInflater.inflate(helper, FilterListviewItemBinding::bind);
        binding.textView.setText(item.picEditFilterBean.name);
        if (item.picEditFilterBean.isSelected) {
            binding.padView.setVisibility(View.VISIBLE);
            binding.textView.setSelected(true);
        } else {
            binding.padView.setVisibility(View.GONE);
            binding.textView.setSelected(false);
        }
        // Only the first row bound fetches the crop bitmap, so every preview is made from that
        // item's image.
        if (cachedBitmap == null) {
            cachedBitmap = item.getCropBitmap(getContext());
        }
        Bitmap bitmap = item.picEditFilterBean.getBitmap(
                getContext(), cachedBitmap);
        binding.image.setImageBitmap(bitmap);
    }

    @Override
    public void convert(BaseViewHolder helper, PicEditCropBean item, List<?> payloads) {
        FilterListviewItemBinding binding = BindingInflater.inflate(helper, FilterListviewItemBinding::bind);
        // Each payload is applied in turn, so the last one decides the row's final state.
        for (int i = 0; i < payloads.size(); i++) {
            // Any payload other than payloadSelected counts as unselect.
            if ((Integer) payloads.get(i) == payloadSelected) {
                // Written back to the bean so that a later full bind, which reads isSelected,
                // shows the same state.
                item.picEditFilterBean.isSelected = true;
                binding.padView.setVisibility(View.VISIBLE);
                binding.textView.setSelected(true);
            } else {
                item.picEditFilterBean.isSelected = false;
                binding.padView.setVisibility(View.GONE);
                binding.textView.setSelected(false);
            }
        }
    }
}
