/*
 * Logs in on the service center's login page with a phone number and an SMS code issued by the
 * loopback backend. Each test starts logged out with the ad gate reset, and the page is opened in
 * setUp. The flow clicks login once without agreeing and dismisses the popup. It then ticks the
 * agreement, clicks login again, and checks the stored login state and the page's result.
 */
package com.elvivan.lib_login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import servicecenter.IServiceCenterExtKt;

/**
 * The service center's login page: one-key login is unavailable, so the phone and SMS code form
 * shows; the code from the backend logs in and the page closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSLoginActivityTest {
    /**
     * The backend records codes for this number with the +86 prefix, which is how the test looks
     * them up.
     */
    private static final String MOBILE = "13900000001";
    private LoopbackBackend backend;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        // The aspect and the login state are static, so both are reset before each test to keep
        // one test from leaking into the next in the same process.
        AdGateAspect.aspectOf().reset();
        AppPrefs.applyUserInfo(false, null);
        page = ScreenWalker.start(new Intent(ScreenWalker.app(), CSLoginActivity.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Looks up a view by its resource name under the page's decor view.
     */
    private View view(String id) {
        return ScreenWalker.findByName(page.getWindow().getDecorView(), id);
    }

    /**
     * Three settle rounds follow each click, so work posted by a settled step still runs before
     * the test checks results.
     */
    private void click(View view) {
        view.performClick();
        for (int i = 0; i < 3; i++) {
            ScreenWalker.settle();
        }
    }

    @Test
    public void withoutOneKeyThePhoneAndSmsCodeLogIn() throws Exception {
        assertEquals("one-key login is unavailable: its part stays hidden", View.GONE, view("login_flag_pending").getVisibility());
        View form = view("normal_login");
        assertEquals("the SMS form shows", View.VISIBLE, form.getVisibility());

        ((TextView) ScreenWalker.findByName(form, "account_text")).setText(MOBILE);
        // The click on forgot_password is expected to send the code: right after it, the backend
        // holds one for this number and the button is disabled.
        click(ScreenWalker.findByName(form, "forgot_password"));
        String code = backend.lastSmsCode("+86" + MOBILE);
        assertNotNull("the code was sent", code);
        assertFalse("the resend waits for the countdown", ScreenWalker.findByName(form, "forgot_password").isEnabled());

        ((TextView) ScreenWalker.findByName(form, "password_edit")).setText(code);
        ScreenWalker.show("features-login", page);
        click(ScreenWalker.findByName(form, "login_button"));
        // 300 ms of idle time passes before the popup's tv_quit view is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ScreenWalker.settle();
        ScreenWalker.show("features-login-agreement", page);
        // Clicking tv_quit closes the popup without agreeing, so the user must still be logged out
        // afterwards.
        com.elvivan.start.PopupFinder.view(page, "tv_quit").performClick();
        ScreenWalker.settle();
        assertFalse("unticked, the login waits for the agreement", AppPrefs.isLogin());
        // Ticking guide_shown satisfies the agreement check, so the second login click goes
        // through.
        click(ScreenWalker.findByName(form, "guide_shown"));
        ScreenWalker.show("features-login-agreed", page);
        click(ScreenWalker.findByName(form, "login_button"));

        assertTrue(AppPrefs.isLogin());
        assertEquals("+86" + MOBILE, AppPrefs.getUserMobile());
        assertTrue("the page closes", page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
