/*
 * Builds share and view intents for files on disk and sends them through the system chooser. Every
 * entry point resolves paths through toUri, which turns a null or missing path into null and an
 * existing file into a URI from UriUtils.file2Uri. mimeType picks the type from an extension, and
 * start adds the read grant and launches the chooser. openDocuments sends one path to a view
 * intent and several to a multi-share. Failures show a short toast and never throw to the caller.
 */
package com.elvivan.module.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens or shares exported files (PDF, Word, pictures) through the system chooser; files are
 * handed out as content URIs of the app's file provider.
 */
public final class DocumentOpener {

    private DocumentOpener() {
    }

    public static void shareFile(Context context, String path) {
        shareFile(context, path, FileUtils.getFileExtension(path));
    }

    public static void shareFile(Context context, String path, String extension) {
        // A null path and a file that no longer exists both land here and get the same toast.
        Uri uri = toUri(path);
        if (uri == null) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType(extension));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        start(context, intent, "分享");
    }

    /**
     * The type is forced to docx whatever the real extension is; shareWordFile below does the same
     * thing.
     */
    public static void shareWord(Context context, String path) {
        shareFile(context, path, "docx");
    }

    public static void shareWordFile(Context context, String path) {
        shareFile(context, path, "docx");
    }

    public static void shareImages(Context context, List<String> paths) {
        shareAll(context, paths, "image/*");
    }

    public static void shareFiles(Context context, List<String> paths) {
        shareAll(context, paths, "*/*");
    }

    public static void openFile(Context context, String path) {
        Uri uri = toUri(path);
        if (uri == null) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType(FileUtils.getFileExtension(path)));
        start(context, intent, "打开方式");
    }

    /**
     * A null or empty list does nothing and shows no toast.
     */
    public static void openDocuments(Context context, List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        if (paths.size() == 1) {
            openFile(context, paths.get(0));
        } else {
            shareFiles(context, paths);
        }
    }

    /**
     * Missing files are skipped silently, and the toast appears only when none is left. For
     * example, three paths with one missing send a two-URI multiple share.
     */
    private static void shareAll(Context context, List<String> paths, String type) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                Uri uri = toUri(path);
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        Intent intent;
        // A single URI goes out as a plain Uri extra with ACTION_SEND, even when several paths
        // were given but only one exists. ACTION_SEND_MULTIPLE carries an ArrayList of URIs.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(type);
        start(context, intent, "分享");
    }

    private static Uri toUri(String path) {
        if (path == null || !FileUtils.isFileExists(path)) {
            return null;
        }
        return UriUtils.file2Uri(new File(path));
    }

    private static String mimeType(String extension) {
        if (extension == null || extension.isEmpty()) {
            return "*/*";
        }
        // ".PDF" becomes "pdf" before the lookup. The switch below is reached only when the
        // platform map has no entry.
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        if (type != null) {
            return type;
        }
        switch (ext.toLowerCase()) {
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "txt":
                return "text/plain";
            default:
                return "*/*";
        }
    }

    private static void start(Context context, Intent intent, String title) {
        // The flag is set on the target before createChooser wraps it, so the chosen app can read
        // the content URI. Without it, that app cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        // An application or service context needs a new task to start an activity, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可用的应用");
        }
    }
}
