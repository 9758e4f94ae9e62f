/*
 * Receives the result of a PixelCopy request that filled the given bitmap; on success it saves
 * that bitmap with ImageSaver using the fragment's context, and every outcome is reported in a
 * short toast.
 */
package com.elvivan.ar.arcore.fragment;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.blankj.utilcode.util.ToastUtils;

import app.image.ImageSaver;

public class ArCoreFragment$PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final ArCoreFragment fragment;
    public final Bitmap bitmap;

    public ArCoreFragment$PixelCopyCallback(ArCoreFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            System.currentTimeMillis();
            // requireContext throws if the fragment has been detached before the copy finished.
            if (ImageSaver.saveBitmap(fragment.requireContext(), bitmap)) {
                ToastUtils.showShort("保存成功");
            } else {
                ToastUtils.showShort("保存失败");
            }
        } else {
            ToastUtils.showShort("截屏失败");
        }
    }
}
