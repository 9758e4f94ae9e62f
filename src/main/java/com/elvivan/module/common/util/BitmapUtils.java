package com.elvivan.module.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Bitmap loading, rotating and saving for the edit, count and camera screens.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Decodes a picture file and turns it upright by its EXIF orientation; null when unreadable. */
    public static Bitmap loadBitmap(Context context, String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int degree = ImageUtils.getRotateDegree(path);
        return degree > 0 ? rotateBitmap(bitmap, degree) : bitmap;
    }

    public static Bitmap decodeBitmap(Context context, String path) {
        return loadBitmap(context, path);
    }

    public static Bitmap decodeFile(Context context, String path) {
        return loadBitmap(context, path);
    }

    public static Bitmap loadImage(Context context, String path) {
        return loadBitmap(context, path);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        return ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }

    /** Writes the bitmap as JPEG (PNG for a .png path); true when the file was written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return ImageUtils.save(bitmap, path, format);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        return file != null && saveBitmap(bitmap, file.getAbsolutePath());
    }

    public static boolean saveImage(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path);
    }
}
