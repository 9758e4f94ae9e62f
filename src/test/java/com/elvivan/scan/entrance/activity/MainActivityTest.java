/*
 * Launches MainActivity against a loopback backend in several user states and checks what it
 * starts or shows: the member center, the update popup, the login screen, the camera, tab
 * selection and the exit question. setUp starts a backend on a free port, points
 * RxHttpInit.baseUrl at it, logs out and clears the stored day, so each test starts as a
 * logged-out non-member. Started screens are read from ScreenWalker.nextStarted, which several
 * tests drain first so only new starts count. Sessions come either from
 * ScreenWalker.touristSession or from phoneSession's raw HTTP calls.
 */
package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import backend.LoopbackBackend;

import android.view.KeyEvent;

import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.pack_camera.activity.CameraActivity;
import com.elvivan.module.common.widget.dialog.BackAdXPopup;
import com.elvivan.start.PopupFinder;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import me.charity.core.aop.AdGateAspect;
import me.charity.core.net.NetPreferences;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonObject;

import me.charity.core.net.RxHttpInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's launch checks: version check, member center for non-members (coupon once a day). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LoopbackBackend.start(0);
        RxHttpInit.baseUrl = backend.getBaseUrl();
        AppPrefs.applyUserInfo(false, null);
        // Clears the stored day so the first launch in a test counts as the first of the day,
        // which the coupon check relies on.
        AppPrefs.setTodayDate("");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Serves a version under the given name; code 99 and forceFlag 0 stay fixed, so between the
     * two calls in the test only the name differs.
     */
    private void serverVersion(String name) {
        JsonObject version = new JsonObject();
        version.addProperty("versionName", name);
        version.addProperty("versionCode", 99);
        version.addProperty("forceFlag", 0);
        version.addProperty("updateContent", "修复问题");
        version.addProperty("downloadAddress", backend.getBaseUrl() + "app.apk");
        backend.set(LoopbackBackend.APP_VERSION, version);
    }

    private static Activity launch() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        return main;
    }

    /**
     * Looks only at the direct children of the content view, where the popup is attached, and
     * counts it only while isShow is true, so a closed popup still attached does not count.
     */
    private static boolean showsUpdatePopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof AppUpdateXPopup && ((AppUpdateXPopup) child).isShow()) return true;
        }
        return false;
    }

    @Test
    public void aNonMemberLaunchOpensTheMemberCenterWithTheCouponOnlyOnTheFirstLaunchOfTheDay() {
        launch();
        Intent first = ScreenWalker.nextStarted();
        assertNotNull(first);
        assertEquals(MemberCenterActivity.class.getName(), first.getComponent().getClassName());
        assertTrue("first launch today shows the coupon", first.getBooleanExtra("isShowCouponLayout", false));

        // Drains the queue so the second launch's start is read on its own.
        while (ScreenWalker.nextStarted() != null) { }
        launch();
        Intent second = ScreenWalker.nextStarted();
        assertNotNull("non-members see the member center on every launch", second);
        assertEquals(MemberCenterActivity.class.getName(), second.getComponent().getClassName());
        assertFalse("the coupon shows once a day", second.getBooleanExtra("isShowCouponLayout", false));
    }

    @Test
    public void aNewerServerVersionShowsTheUpdatePopupAndTheSameVersionDoesNot() {
        serverVersion("99.0.0");
        assertTrue(showsUpdatePopup(launch()));

        serverVersion("1.0");
        assertFalse(showsUpdatePopup(launch()));
    }

    @Test
    public void theUpdatePopupNamesTheNewVersionAForcedOneCannotBeClosedAndAFailedDownloadEndsIt() {
        JsonObject version = new JsonObject();
        version.addProperty("versionName", "9.9.0");
        version.addProperty("versionCode", 99);
        version.addProperty("forceFlag", 1);
        version.addProperty("updateContent", "修复问题");
        // The download address points at a file never set on the backend, so the download fails.
        version.addProperty("downloadAddress", backend.getBaseUrl() + "missing.apk");
        backend.set(LoopbackBackend.APP_VERSION, version);
        Activity main = launch();
        assertTrue(showsUpdatePopup(main));
        ViewGroup content = main.findViewById(android.R.id.content);
        View popup = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AppUpdateXPopup) popup = content.getChildAt(i);
        }
        assertEquals("是否更新到9.9.0版本", ((android.widget.TextView) ScreenWalker.findByName(popup, "title_view")).getText().toString());
        assertEquals("修复问题", ((android.widget.TextView) ScreenWalker.findByName(popup, "content_view")).getText().toString());
        assertEquals("a forced update has no close button", View.GONE, ScreenWalker.findByName(popup, "close_view").getVisibility());

        ScreenWalker.findByName(popup, "btn_update").performClick();
        // Settles up to 10 times because the popup closes only once the failed download request
        // has come back.
        for (int i = 0; i < 10 && showsUpdatePopup(main); i++) ScreenWalker.settle();
        assertFalse("a download that fails closes the popup", showsUpdatePopup(main));
    }

    @Test
    public void aMemberInATouristSessionMustLogInAndWithoutOneKeyLoginTheLoginScreenOpens() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        ScreenWalker.touristSession(backend);
        // Membership goes to the tourist token, so the launch sees a member who never logged in by
        // phone.
        backend.grantMembership(me.charity.core.net.NetPreferences.INSTANCE.getUserToken());
        launch();
        Intent login = null;
        // Reads every started intent and keeps the LoginActivity one, since other screens may be
        // started around it.
        for (Intent next = ScreenWalker.nextStarted(); next != null; next = ScreenWalker.nextStarted()) {
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) login = next;
        }
        assertNotNull("the login screen opens", login);
        assertTrue("and cannot be left without logging in", login.getBooleanExtra("isForceLogin", false));
    }

    /** Signs in by SMS code on the backend as the login screen would, and keeps the session (setup only). */
    private void phoneSession(String mobile) throws Exception {
        // The plus is encoded as %2B by hand because the body is sent as raw form data, where a
        // bare + would read as a space.
        post("index/login/get_captcha_v2", "mobile=" + mobile.replace("+", "%2B"));
        JsonObject user = post("index/login/login", "mobile=" + mobile.replace("+", "%2B") + "&code=" + backend.lastSmsCode(mobile));
        // Stores the data part of the login answer as the logged-in user, as the login screen
        // would.
        AppPrefs.applyUserInfo(true, new Gson().fromJson(user.get("data"), UserInfoBean.class));
    }

    /**
     * Posts a form to a backend path and parses the whole reply as one JSON object; an error
     * status makes getInputStream throw, failing the setup.
     */
    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void aMemberWhoLoggedInByPhoneIsNeitherSentToTheMemberCenterNorToTheLogin() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        phoneSession("+8613600000000");
        backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
        // The member flag is set locally as well as on the backend before the launch.
        AppPrefs.setMember(true);
        launch();
        assertNull("a member goes straight to the tabs", ScreenWalker.nextStarted());
        assertTrue(AppPrefs.isMember());
        assertFalse(AppPrefs.isTourist());
    }

    private static View tab(Activity main, String id) {
        return ScreenWalker.findByName(main.getWindow().getDecorView(), id);
    }

    /**
     * Sends back as a key event through the activity, then settles so the tab change or popup is
     * in place before checking.
     */
    private static void pressBack(Activity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ScreenWalker.settle();
    }

    @Test
    public void theScanTabOpensTheCameraBackReturnsHomeAndOnHomeAsksBeforeLeaving() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        Activity main = launch();
        // Drains starts from the launch, such as the member center for this non-member, so the
        // camera intent is read alone.
        while (ScreenWalker.nextStarted() != null) { }
        AdGateAspect.aspectOf().reset();
        tab(main, "tab_scan").performClick();
        ScreenWalker.settle();
        Intent camera = ScreenWalker.nextStarted();
        assertNotNull("the scan tab opens the camera", camera);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        AdGateAspect.aspectOf().reset();
        tab(main, "tab_mine").performClick();
        ScreenWalker.settle();
        assertTrue(tab(main, "tab_mine").isSelected());
        pressBack(main);
        assertTrue("back from another tab returns home", tab(main, "tab_home").isSelected());
        assertNull("without asking", PopupFinder.front(main));

        // Twice, to show that after closing the question a later back press on home asks again.
        for (int time = 0; time < 2; time++) {
            pressBack(main);
            assertTrue("back on home asks before leaving", PopupFinder.front(main) instanceof BackAdXPopup);
            assertTrue(PopupFinder.front(main).isShow());
            PopupFinder.view(main, "close").performClick();
            ScreenWalker.settle();
            assertFalse("closing the question stays", main.isFinishing());
        }
        pressBack(main);
        PopupFinder.view(main, "exit_app").performClick();
        ScreenWalker.settle();
        assertTrue("leaving closes the app", main.isFinishing());
    }

    @Test
    public void aTabPositionSentToTheRunningMainScreenSelectsThatTab() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ScreenWalker.settle();
        // Delivers tabPos 3 to the screen already running, as a new intent rather than a new
        // launch; 3 is the position that selects tab_tools.
        controller.newIntent(new Intent(ScreenWalker.app(), MainActivity.class).putExtra("tabPos", 3));
        ScreenWalker.settle();
        assertTrue("the toolbox tab", tab(controller.get(), "tab_tools").isSelected());
        assertFalse(tab(controller.get(), "tab_home").isSelected());
    }
}
