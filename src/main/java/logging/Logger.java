package logging;

import android.util.Log;

/**
 * Log helper of the dialog helpers: errors go to the Android log under the caller's tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
