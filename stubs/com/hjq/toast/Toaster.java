// Stand-in for com.hjq.toast.Toaster (getActivity/Toaster, JitPack only): shows a plain android Toast.
package com.hjq.toast;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application sApp;

    private Toaster() {}

    public static void init(Application application) { sApp = application; }

    public static void show(int id) {
        Application app = app();
        if (app != null) show(app.getText(id));
    }

    public static void show(Object object) { show(object == null ? "null" : object.toString()); }

    public static void show(CharSequence text) {
        Application app = app();
        if (app == null || text == null || text.length() == 0) return;
        Runnable r = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Unlike Toaster, which throws when init was not called first, this stub falls back to the
     * running Application.
     */
    private static Application app() {
        if (sApp == null) sApp = ActivityThread.currentApplication();
        return sApp;
    }
}
