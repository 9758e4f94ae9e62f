// Stand-in for the Tencent LiteAV SDK's com.tencent.liteav.base.ContextUtils: hands out the application context.
package com.tencent.liteav.base;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private ContextUtils() {
    }

    public static void initApplicationContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The context set at init, else the running application. */
    public static Context getApplicationContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }
}
