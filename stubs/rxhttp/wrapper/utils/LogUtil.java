// Stand-in for RxHttp's LogUtil: the debug switch (requests are then logged through OkHttp's own hooks).
package rxhttp.wrapper.utils;

import android.util.Log;

public final class LogUtil {
    private static boolean debug;

    private LogUtil() {
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        LogUtil.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String msg) {
        if (debug) Log.d("RxHttp", msg);
    }
}
