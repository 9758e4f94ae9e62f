/*
 * Stitches several image files into one tall JPEG off the main thread. write decodes each path and
 * silently skips unreadable ones. It takes the widest width, scales every picture to it keeping
 * aspect ratio, stacks them on one canvas and compresses at quality 90. Any failure, including
 * having no readable picture, comes back as false rather than an exception. The output path is
 * reported whether or not writing succeeded.
 */
package com.elvivan.lib_pdf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.LongImageCallback;

/**
 * Joins the pictures passed to execute top to bottom, each scaled to the widest one, into
 * targetDir/fileName.jpg; the callback hears onStart first and onComplete on the main thread.
 */
public class PdfLongImageTask {
    /**
     * Static and single-threaded, so every task of this class, across all instances, runs one
     * after another in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String fileName;
    private final String targetDir;
    private final LongImageCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PdfLongImageTask(Context context, String fileName, String targetDir, LongImageCallback callback) {
        this.fileName = fileName;
        this.targetDir = targetDir;
        this.callback = callback;
    }

    public void execute(String... imagePaths) {
        if (callback != null) {
            callback.onStart();
        }
        EXECUTOR.execute(() -> {
            // The .jpg suffix is added only when missing, e.g. "scan" becomes targetDir/scan.jpg.
            String path = new File(targetDir, fileName.endsWith(".jpg") ? fileName : fileName + ".jpg").getAbsolutePath();
            boolean success = write(imagePaths, path);
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onComplete(success, path);
                }
            });
        });
    }

    private boolean write(String[] imagePaths, String path) {
        if (imagePaths == null || imagePaths.length == 0) {
            return false;
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        try {
            int width = 0;
            for (String imagePath : imagePaths) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                    width = Math.max(width, bitmap.getWidth());
                }
            }
            // When every path is empty, missing or undecodable, there are no bitmaps, and the
            // method gives up before allocating the canvas.
            if (bitmaps.isEmpty()) {
                return false;
            }
            int height = 0;
            for (Bitmap bitmap : bitmaps) {
                // Each height is scaled by width over its own width: with 1080x1920 and 720x1280
                // inputs, width is 1080, the second becomes 1280 * 1.5 = 1920, so height is 3840.
                height += Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
            }
            // RGB_565 stores no alpha; the white fill gives transparent parts of the sources a
            // white background.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(Color.WHITE);
            int top = 0;
            for (Bitmap bitmap : bitmaps) {
                // Uses the same formula as the height pass, so the running top ends exactly at the
                // canvas height.
                int h = Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, h, true);
                canvas.drawBitmap(scaled, 0f, top, null);
                top += h;
                // createScaledBitmap can return the source itself when the size is unchanged; that
                // bitmap is left for the finally block to recycle.
                if (scaled != bitmap) {
                    scaled.recycle();
                }
            }
            File out = new File(path);
            File parent = out.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            try (FileOutputStream fos = new FileOutputStream(out)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            result.recycle();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
        }
    }
}
