/*
 * Serves the media store's authority in tests once install() registers it under
 * MediaStore.AUTHORITY. insert maps an entry to a file under the public external directory named
 * by RELATIVE_PATH, with DISPLAY_NAME as the file name, and returns a Uri that carries that path
 * in its file query parameter. openFile reads the parameter back and opens the file in the
 * caller's mode. The other operations do nothing and return null or 0.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * The system album for the tool tests: Robolectric has no media store, so an entry the program adds
 * lands nowhere; here it becomes a file under its RELATIVE_PATH (DCIM) with its DISPLAY_NAME.
 */
public class AlbumProvider extends ContentProvider {
    static void install() {
        Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the directory is made here; the file itself is created when the caller opens the
        // returned Uri in a mode that creates it.
        File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        dir.mkdirs();
        // Keeps the caller's Uri and adds the full path as the file parameter, so no table of rows
        // is needed.
        return uri.buildUpon().appendQueryParameter("file", new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath()).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // parseMode turns the mode string, such as "w" or "rw", into the open flags.
            return ParcelFileDescriptor.open(new File(uri.getQueryParameter("file")), ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            // A missing file parameter or a file that cannot be opened surfaces as
            // IllegalStateException, since this method declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null, so a lookup of saved entries through this provider finds nothing.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
