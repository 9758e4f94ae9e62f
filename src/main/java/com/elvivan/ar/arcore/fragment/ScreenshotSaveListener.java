/*
 * Receives a PixelCopy result and, on success, saves the copied bitmap through ImageSaver with the
 * fragment's context, then shows a short toast reporting the outcome.
 */
package com.elvivan.ar.arcore.fragment;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.blankj.utilcode.util.ToastUtils;

import app.image.ImageSaver;

public class ScreenshotSaveListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final AreaArFragment fragment;

    public ScreenshotSaveListener(AreaArFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        // Any other result leaves the bitmap unsaved and shows only a failure toast.
        if (result == PixelCopy.SUCCESS) {
            long count = System.currentTimeMillis();
            // requireContext throws if the fragment has detached before the copy finishes.
            boolean save = ImageSaver.save(fragment.requireContext(), bitmap);
            ToastUtils.showShort(save ? "保存成功" : "保存失败");

        } else {
            ToastUtils.showShort("截屏失败");
        }
    }
}
