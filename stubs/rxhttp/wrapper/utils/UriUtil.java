// Stand-in for RxHttp's UriUtil: request bodies and multipart parts read from a content Uri.
package rxhttp.wrapper.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Builds OkHttp request bodies that stream a content Uri through the ContentResolver on each
 * write, taking the media type from the resolver unless one is given, and wraps them as multipart
 * parts whose default filename is the Uri's display name.
 */
public final class UriUtil {
    private UriUtil() {
    }

    public static RequestBody asRequestBody(Uri uri, Context context) {
        return asRequestBody(uri, context, 0L, null);
    }

    public static RequestBody asRequestBody(Uri uri, Context context, long skipSize, MediaType contentType) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                if (contentType != null) return contentType;
                String type = context.getContentResolver().getType(uri);
                return type == null ? null : MediaType.parse(type);
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) throw new IOException("cannot open " + uri);
                    in.skip(skipSize);
                    try (Source source = Okio.source(in)) {
                        sink.writeAll(source);
                    }
                }
            }
        };
    }

    public static MultipartBody.Part asPart(Uri uri, Context context, String key) {
        return asPart(uri, context, key, displayName(uri, context), 0L, null);
    }

    public static MultipartBody.Part asPart(Uri uri, Context context, String key, String filename) {
        return asPart(uri, context, key, filename, 0L, null);
    }

    public static MultipartBody.Part asPart(Uri uri, Context context, String key, String filename, long skipSize,
                                            MediaType contentType) {
        return MultipartBody.Part.createFormData(key, filename, asRequestBody(uri, context, skipSize, contentType));
    }

    public static String displayName(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) return uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return uri.getLastPathSegment();
    }
}
