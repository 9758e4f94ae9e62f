/*
 * Binds the list of images being edited together. An item with no sourcePath is shown as an
 * add-photo slot. Other items show their filtered image, either the in-memory filterBitmap or,
 * when that is null, the file at filterPath through ImageLoader. Clicks on the add slot and on the
 * remove button go to an optional MutipleEditListener, and clicks made before setListener is
 * called do nothing.
 */
package com.elvivan.picedit.edit.adapter;

import android.graphics.Bitmap;
import android.view.View;

import app.config2.BindingInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.MutipleEditListviewItemBinding;
import me.charity.core.ImageLoader;

public class PicEditMutipleAdapter extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {
    private MutipleEditListener listener;

    public PicEditMutipleAdapter() {
        super(R.layout.mutiple_edit_listview_item);
    }

    public void setListener(MutipleEditListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicEditCropBean item) {
        MutipleEditListviewItemBinding binding = BindingInflater.inflate(helper, MutipleEditListviewItemBinding::bind);
        // A null sourcePath marks the placeholder slot rather than a real image.
        if (item.sourcePath == null) {
            binding.addPhotoLayout.setVisibility(View.VISIBLE);
            binding.imageLayout.setVisibility(View.GONE);
        } else {
            binding.addPhotoLayout.setVisibility(View.GONE);
            binding.imageLayout.setVisibility(View.VISIBLE);
            Bitmap filterBitmap = item.filterBitmap;
            // The in-memory bitmap wins. The file at filterPath is loaded only when no bitmap is
            // held.
            if (filterBitmap == null) {
                ImageLoader.with(binding.image.getContext())
                        .load(item.filterPath).into(binding.image);
            } else {
                binding.image.setImageBitmap(filterBitmap);
            }
        }
        // Click handlers are set again on every bind so recycled views act for their current item.
        // The listener field is read at click time.
        binding.addPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddAction();
                }
            }
        });
        binding.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is looked up when the click happens, not when the row was
                    // bound, so it stays right after earlier items are removed.
                    listener.onItemAction(getItemPosition(item));
                }
            }
        });
    }

    public interface MutipleEditListener {
        void onItemAction(int position);

        void onAddAction();
    }
}
