/*
 * Turns image files into a PDF with Android's PdfDocument. execute queues write on a static
 * single-thread executor shared by all PdfTask instances. write decodes the paths in order and
 * skips any that do not decode. Each kept picture gets a page sized to its pixel dimensions, and
 * the document is written only if at least one page was made.
 */
package com.elvivan.lib_pdf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.PdfCallback;

/**
 * Writes the given pictures, one page each at the picture's own size, into targetDir/fileName.pdf
 * off the main thread; the callback hears onStart first and onComplete on the main thread.
 */
public class PdfTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final List<String> imagePaths;
    private final String targetDir;
    private final String fileName;
    private final PdfCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PdfTask(Context context, ArrayList<String> imagePaths, String targetDir, String fileName, PdfCallback callback) {
        // The list is copied, so later changes to the caller's list do not change what is written;
        // null becomes an empty list, which makes write return false.
        this.imagePaths = imagePaths == null ? new ArrayList<>() : new ArrayList<>(imagePaths);
        this.targetDir = targetDir;
        this.fileName = fileName;
        this.callback = callback;
    }

    public PdfTask(Context context, List<String> imagePaths, String targetDir, String fileName, PdfCallback callback) {
        // Copies into an ArrayList only to select the other constructor, which copies again; a
        // null list passes through as null.
        this(context, imagePaths == null ? null : new ArrayList<>(imagePaths), targetDir, fileName, callback);
    }

    public void execute() {
        if (callback != null) {
            callback.onStart();
        }
        EXECUTOR.execute(() -> {
            // fileName gets .pdf appended unless it already ends with it, e.g. "report" becomes
            // targetDir/report.pdf.
            String path = new File(targetDir, fileName.endsWith(".pdf") ? fileName : fileName + ".pdf").getAbsolutePath();
            boolean success = write(path);
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onComplete(success, path);
                }
            });
        });
    }

    private boolean write(String path) {
        if (imagePaths.isEmpty()) {
            return false;
        }
        PdfDocument document = new PdfDocument();
        try {
            // Incremented only when a page is started, so it equals pages written plus one, and
            // skipped images leave no gaps in numbering.
            int pageNumber = 1;
            for (String imagePath : imagePaths) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap == null) {
                    continue;
                }
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageNumber++).create());
                Canvas canvas = page.getCanvas();
                canvas.drawBitmap(bitmap, 0f, 0f, null);
                document.finishPage(page);
                // Recycling right after finishPage keeps only one decoded picture in memory at a
                // time.
                bitmap.recycle();
            }
            // Still 1 means no image decoded, so no file is created.
            if (pageNumber == 1) {
                return false;
            }
            File out = new File(path);
            File parent = out.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            try (FileOutputStream fos = new FileOutputStream(out)) {
                document.writeTo(fos);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Releases the document's native resources on every path, including the early returns.
            document.close();
        }
    }
}
