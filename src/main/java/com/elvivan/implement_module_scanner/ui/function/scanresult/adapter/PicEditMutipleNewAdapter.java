/*
 * Binds crop beans to editable page rows in a list. A bean with no source path shows an empty
 * placeholder whose tap triggers the edit callback. Otherwise the row shows the filtered bitmap,
 * which is computed through the scanner SDK on first display and then cached on the bean. Remove
 * taps and pinch-scale changes go to one EditListener, tagged with the bean's current adapter
 * position. setScanner supplies the scanner state that convert needs for uncached bitmaps;
 * setListener supplies the callback target, and with no listener set, user actions are ignored.
 */
package com.elvivan.implement_module_scanner.ui.function.scanresult.adapter;

import com.dylanc.viewbinding.brvah.BaseViewHolderKt;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.bean.PicEditCropBean;
import com.elvivan.implement_module_scanner.databinding.MutipleEditListviewItemBinding;
import com.intsig.scanner.ScannerSDK;

public class PicEditMutipleNewAdapter extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {

    public ScannerSDK scannerSDK;
    /**
     * Stays -1 until setScanner is called; it is passed unchanged to getFilterBitmap.
     */
    public int threadContext = -1;
    public EditListener listener;

    public PicEditMutipleNewAdapter() {
        super(R.layout.scanresult_mutiple_edit_item);
    }

    @Override
    public void convert(BaseViewHolder holder, PicEditCropBean item) {
        MutipleEditListviewItemBinding binding = BaseViewHolderKt.getBinding(holder,MutipleEditListviewItemBinding::bind);
        // A null source path marks a placeholder slot, so only the empty layout is shown and no
        // bitmap work happens.
        if (item.sourcePath == null) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {

            binding.emptyLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            Bitmap bitmap = item.filterBitmap;
            // The first bind computes the filtered bitmap and stores it on the bean, so later
            // binds of the same bean reuse it instead of running the filter again.
            if (bitmap == null) {
                LogUtils.e("我真的有点生气了","222222222",bitmap == null,getItemPosition(item));
                bitmap=item.getFilterBitmap(binding.getRoot().getContext(),scannerSDK,threadContext);
                item.filterBitmap=bitmap;
                binding.photoView.setImageBitmap(bitmap);
            } else {
                binding.photoView.setImageBitmap(bitmap);
            }
            // (BelbeNor.UnifyUtil.fitBitmapToView measured the bitmap against the view and kept no result; UnifyUtil needs the absent Room layer)
            binding.photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) ->
                    onScaleChanged(item, binding, scaleFactor, focusX, focusY)
            );
        }
        // Set on every bind because row views are recycled, and a handler left from an earlier
        // bean would act on the wrong item.
        binding.emptyLayout.setOnClickListener(this::onEditClicked);
        binding.removeButton.setOnClickListener(view -> onRemoveClicked(item, view));

    }
    private void onRemoveClicked(PicEditCropBean item, View view) {
        if (listener != null) {
            // The position is looked up at click time rather than captured at bind time, so it
            // stays correct after earlier rows are removed.
            listener.removePhoto(getItemPosition(item));
        }
    }

    private void onEditClicked(View view) {
        if (listener != null) {
            listener.onEditClicked();
        }
    }

    private void onScaleChanged(PicEditCropBean item, MutipleEditListviewItemBinding binding, float scaleFactor, float focusX, float focusY) {

        if (listener != null) {
            // Reports the view's accumulated scale, not the per-gesture scaleFactor; for example,
            // two pinches of 1.5 each report 2.25 if the view started at 1.
            listener.onScaleChanged(getItemPosition(item), binding.photoView.getScale(), focusX, focusY);
        }
    }

    /**
     * Call this before binding rows whose filterBitmap is still null, because those binds pass the
     * stored scanner and context to getFilterBitmap.
     */
    public void setScanner(ScannerSDK scanner, int threadctx) {
        this.scannerSDK = scanner;
        this.threadContext = threadctx;
    }


    /**
     * Receives all user actions from the rows; positions are adapter positions of the affected
     * bean.
     */
    public interface EditListener {
        void onEditClicked();

        void removePhoto(int position);

        void onScaleChanged(int index, float scale, float centerX, float centerY);
    }

    /**
     * 设置监听器
     */
    public void setListener(EditListener listener) {
        this.listener = listener;
    }
}
