/*
 * Receives the outcome of a PixelCopy capture into the given bitmap and, only on success, saves
 * that bitmap with ImageSaver through the fragment's context, showing a toast for a failed
 * capture, a saved image or a failed save.
 */
package com.elvivan.ar.arcore.fragment;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import app.image.ImageSaver;
import app.realm.ToastHelper;

public class PixelCopySaveListener implements PixelCopy.OnPixelCopyFinishedListener{
    public final DistanceArFragment fragment;
    public final Bitmap bitmap;

    public PixelCopySaveListener(DistanceArFragment fragment,Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }


    @Override
    public void onPixelCopyFinished(int result) {
        // Any result other than SUCCESS ends the method before saving, so no image is written.
        if (result != PixelCopy.SUCCESS) {
            ToastHelper.show("截屏失败");
            return;
        }
        final long milliseconds = System.currentTimeMillis();
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the copy finishes.
        if (ImageSaver.saveImage(fragment.requireContext(), bitmap)) {
            ToastHelper.show("保存成功");
        } else {
            ToastHelper.show("保存失败");
        }
    }
}
