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

import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup;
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
        AppPrefs.setTodayDate("");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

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
        for (int i = 0; i < 10 && showsUpdatePopup(main); i++) ScreenWalker.settle();
        assertFalse("a download that fails closes the popup", showsUpdatePopup(main));
    }

    @Test
    public void aMemberInATouristSessionMustLogInAndWithoutOneKeyLoginTheLoginScreenOpens() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        ScreenWalker.touristSession(backend);
        backend.grantMembership(me.charity.core.net.NetPreferences.INSTANCE.getUserToken());
        launch();
        Intent login = null;
        for (Intent next = ScreenWalker.nextStarted(); next != null; next = ScreenWalker.nextStarted()) {
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) login = next;
        }
        assertNotNull("the login screen opens", login);
        assertTrue("and cannot be left without logging in", login.getBooleanExtra("isForceLogin", false));
    }
}
