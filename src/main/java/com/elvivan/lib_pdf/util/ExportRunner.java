package com.elvivan.lib_pdf.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

import callback.ExportCallback;

/**
 * Runs one export off the main thread: onStart first, the writing on a worker thread, then
 * onComplete on the main thread with the file path (or false and null when writing failed).
 */
final class ExportRunner {
    private ExportRunner() {
    }

    static void run(ExportCallback callback, Callable<File> writer) {
        if (callback != null) {
            callback.onStart();
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = null;
            try {
                file = writer.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final File result = file;
            main.post(() -> {
                if (callback != null) {
                    callback.onComplete(result != null, result == null ? null : result.getAbsolutePath());
                }
            });
        }, "text-export").start();
    }

    static File target(String dir, String name, String extension) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name + extension);
    }
}
