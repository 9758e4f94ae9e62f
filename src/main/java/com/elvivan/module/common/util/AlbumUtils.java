package com.elvivan.module.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Saves pictures into the system album; every method answers whether the picture was written.
 */
public final class AlbumUtils {

    private AlbumUtils() {
    }

    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
        return saved != null && saved.exists();
    }

    public static boolean saveToAlbum(Context context, String path) {
        return saveToAlbum(context, ImageUtils.getBitmap(path));
    }

    public static boolean saveImageToAlbum(Context context, String path) {
        return saveToAlbum(context, path);
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveToAlbum(context, bitmap);
    }

    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        return saveToAlbum(context, bitmap);
    }
}
