/*
 * Logs in through the scanner's login page, reached only by its ARouter path. setUp clears the
 * ad-gate state and stores a logged-out user. The test then types a phone number, asks the backend
 * for a code, reads that code back from the backend's SMS log, ticks the agreement and taps login.
 * Success is read from AppPrefs and from the page finishing.
 */
package com.elvivan.implement_module_scanner.ui.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/** The scanner's login page, through its route (nothing compiled opens it): phone and SMS code from the backend log in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginActivityTest {
    private static final String MOBILE = "13900000002";
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        // Reset in each test so gate state from an earlier test does not carry into this one.
        AdGateAspect.aspectOf().reset();
        // Starts logged out, so isLogin being true afterwards can only come from this login.
        AppPrefs.applyUserInfo(false, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void click(View root, String id) {
        ScreenWalker.findByName(root, id).performClick();
        // Three settles give the click's queued work, and whatever it posts in turn, time to run.
        for (int i = 0; i < 3; i++) ScreenWalker.settle();
    }

    @Test
    public void thePhoneAndTheSmsCodeLogIn() throws Exception {
        // navigation only queues the start; nextStarted takes that intent off the queue and
        // ScreenWalker.start brings the page up.
        ARouter.getInstance().build("/scanner/activity/LoginActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull(opened);
        Activity page = ScreenWalker.start(opened);
        View root = page.getWindow().getDecorView();
        assertEquals(View.VISIBLE, ScreenWalker.findByName(root, "normal_login").getVisibility());

        ((TextView) ScreenWalker.findByName(root, "phone_input")).setText(MOBILE);
        click(root, "send_code_view");
        // The backend keeps codes under the number with +86 in front, the same form AppPrefs later
        // reports as the user's mobile.
        String code = backend.lastSmsCode("+86" + MOBILE);
        assertNotNull("the code was sent", code);
        ((TextView) ScreenWalker.findByName(root, "verify_code_input")).setText(code);
        click(root, "agreement_check_box");
        ScreenWalker.show("scanner-camera-login", page);
        click(root, "login_button");

        assertTrue(AppPrefs.isLogin());
        assertEquals("+86" + MOBILE, AppPrefs.getUserMobile());
        assertTrue("the page closes", page.isFinishing());
    }
}
