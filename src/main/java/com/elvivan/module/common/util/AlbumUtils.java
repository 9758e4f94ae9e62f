/*
 * Writes a bitmap, or the picture at a file path, into the device photo album as JPEG and returns
 * whether the picture was written. From API 29 on, it inserts a MediaStore row in DCIM named by
 * the millisecond clock and streams the JPEG into it. Below API 29 it hands the work to
 * ImageUtils.save2Album and checks that the returned file exists. The other public methods all
 * forward to the bitmap version.
 */
package com.elvivan.module.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.OutputStream;

/**
 * Saves pictures into the system album; every method answers whether the picture was written.
 */
public final class AlbumUtils {

    private AlbumUtils() {
    }

    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        // A null or recycled bitmap cannot be compressed, so it is answered false without touching
        // the media store.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ImageUtils.save2Album inserts with MIME "image/*", which the media store refuses from Android 11 on
            ContentValues values = new ContentValues();
            // The display name comes from the current millisecond clock.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri means the media store did not create the row.
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // Quality 100 is the top JPEG setting; the result is false if the stream cannot be
                // opened or compress fails, and try-with-resources closes the stream either way.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                // Any exception while writing is reported as false.
                return false;
            }
        }
        File saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
        // Success here means save2Album returned a file that exists on disk.
        return saved != null && saved.exists();
    }

    public static boolean saveToAlbum(Context context, String path) {
        // A path that does not decode gives a null bitmap, which the bitmap version answers with
        // false.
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
