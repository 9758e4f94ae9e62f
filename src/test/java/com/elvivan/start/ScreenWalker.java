package com.elvivan.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.LoopbackBackend;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.OssUploader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import me.charity.core.net.RxHttpInit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the start runner and the start tests: open screens, let them run, show what they show. */
public final class ScreenWalker {
    public static final File SCREENS = new File("target/screens");

    private ScreenWalker() {
    }

    /**
     * Starts the backend replacement for one test: the app's requests go to it, the uploader (it lives for the
     * process) drops an earlier backend's credentials and ARouter opens screens on this test's Application.
     */
    public static LoopbackBackend backend() throws Exception {
        LoopbackBackend backend = LoopbackBackend.start(0);
        RxHttpInit.baseUrl = backend.getBaseUrl();
        System.setProperty(com.elvivan.scan.toolbox.presenter.OcrPresenter.OCR_URL_PROPERTY, backend.getBaseUrl());
        Field uploader = OssUploader.class.getDeclaredField("sInstance");
        uploader.setAccessible(true);
        uploader.set(null, null);
        RouterContext.useThisTestsApplication();
        return backend;
    }

    /** Lets the picture picker open again: it drops a call within 600 ms of its last, a time that outlives the test's clock. */
    public static void allowNextPick() throws Exception {
        Field lastPick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0L);
    }

    /** {@link #backend()} with a tourist signed in at it. */
    public static LoopbackBackend touristBackend() throws Exception {
        LoopbackBackend backend = backend();
        touristSession(backend);
        return backend;
    }

    /** The last pay order the backend got, or null (a pay screen may report Alipay's refusal after it). */
    public static JsonObject lastOrder(LoopbackBackend backend) {
        JsonObject order = null;
        for (JsonObject r : backend.records()) if (r.get("path").getAsString().endsWith("PayOrder")) order = r;
        return order;
    }

    /** Signs in as a tourist at the backend replacement and keeps the session as the app does. */
    public static void touristSession(LoopbackBackend backend) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.getBaseUrl() + "index/login/touristlogin").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write("tourist_device=robolectric".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            AppPrefs.applyUserInfo(true, new Gson().fromJson(reply.get("data"), UserInfoBean.class));
        }
    }

    /** The program's start for the session the test made (agreement accepted): it loads the server switches; the screens it opens are dropped. */
    public static void restart() throws Exception {
        me.charity.core.aop.AdGateAspect.aspectOf().reset();
        AppPrefs.setAcceptAgreement(true);
        start(launcherIntent());
        while (nextStarted() != null) { }
    }

    /**
     * A page photo: these lines in black on white, 40 px high with a line's gap between them, saved as PNG in the
     * cache (text is drawn only under the NATIVE graphics mode).
     */
    public static File textPage(String... lines) throws java.io.IOException {
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.BLACK);
        ink.setTextSize(40);
        Bitmap bmp = Bitmap.createBitmap(640, 80 + lines.length * 60, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bmp);
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 30, 80 + i * 60, ink);
        File file = new File(app().getCacheDir(), "page-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        Application app = app();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        }
        return intent;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Runs the main looper until it is idle, giving background work (network, timers) a little time. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and background work run until the program starts an activity (at most a minute); that activity, or null. */
    public static Intent awaitStarted() {
        long end = System.currentTimeMillis() + 60_000;
        Intent started = nextStarted();
        while (started == null && System.currentTimeMillis() < end) {
            settle();
            started = nextStarted();
        }
        return started;
    }

    /** The next activity that the program started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The latest toast's text: blankj's toasts carry it in their own view. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return String.join("", visibleTexts(toast.getView()));
    }

    /** The dialog (popup) in front, or null. */
    public static Dialog frontDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view in front: the showing dialog's window, else the activity's. */
    public static View front(Activity activity) {
        Dialog dialog = frontDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Texts of the visible TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The view with this id name (app package) under root, or null. */
    public static View findByName(View root, String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /**
     * Lays the activity's views out again at its window's size: a test that measured a view by hand (so that a
     * list makes its rows) leaves that view at its own size; the settle lays out a popup opened just before.
     */
    private static void relayout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        forceLayout(decor);
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        settle();
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Prints the screen (class, popup, texts) and saves a PNG of it under target/screens/. */
    public static void show(int index, Activity activity) throws Exception {
        show(String.format("%02d", index), activity);
    }

    /** {@link #show(int, Activity)} under a label of the test's own (the PNG is label-Activity[-popup].png). */
    public static void show(String label, Activity activity) throws Exception {
        relayout(activity);
        View front = front(activity);
        String name = String.format("%s-%s%s", label, activity.getClass().getSimpleName(), frontDialog() != null ? "-popup" : "");
        System.out.println("[screen " + label + "] " + activity.getClass().getName()
                + (frontDialog() != null ? " + popup " + frontDialog().getClass().getSimpleName() : ""));
        for (String text : visibleTexts(front)) {
            System.out.println("    " + text.replace('\n', ' '));
        }
        SCREENS.mkdirs();
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        if (front != decor) {
            front.draw(canvas);
        }
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    -> " + file.getPath());
    }
}
