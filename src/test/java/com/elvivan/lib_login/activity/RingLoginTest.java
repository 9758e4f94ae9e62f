/*
 * Opens the ring-back page while logged out with no stored mobile and follows it to its own login
 * page. The number and SMS code are entered there, and the first login click is made before the
 * agreement is ticked and must not log in. After the box is checked, a second click logs in, and
 * the page is expected to finish with RESULT_OK.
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
import com.elvivan.module.ringring.activity.CSRingSubscribeActivity;
import com.elvivan.start.ScreenWalker;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import userinfo.UserInfoManager;

/** The ring-back page's own login (no silent one-key): phone and SMS code behind the agreement check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RingLoginTest {
    /**
     * This number differs from the other login tests' numbers, so the backend's last code for it
     * belongs to this test.
     */
    private static final String MOBILE = "13900000002";
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        AppPrefs.applyUserInfo(false, null);
        // With login off and an empty stored mobile, the ring page is expected to start
        // CSRingLoginActivity instead of using a known number.
        UserInfoManager.setMobile("");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theRingPageLoginNeedsTheAgreementThenLogsInByCode() throws Exception {
        // The ring page is only started to get the login intent it starts; the login page is then
        // started by hand from that intent.
        ScreenWalker.start(new Intent(ScreenWalker.app(), CSRingSubscribeActivity.class));
        Intent next = ScreenWalker.nextStarted();
        assertNotNull("the ring page asks for a login", next);
        assertEquals(CSRingLoginActivity.class.getName(), next.getComponent().getClassName());

        Activity page = ScreenWalker.start(next);
        View root = page.getWindow().getDecorView();
        ((TextView) ScreenWalker.findByName(root, "et_phone")).setText(MOBILE);
        ScreenWalker.findByName(root, "tv_send_code").performClick();
        ScreenWalker.settle();
        // The backend keys codes by the number with +86 in front, as the page sends it.
        String code = backend.lastSmsCode("+86" + MOBILE);
        assertNotNull("the code was sent", code);
        ((TextView) ScreenWalker.findByName(root, "et_code")).setText(code);
        ScreenWalker.show("features-ring-login", page);

        ScreenWalker.findByName(root, "tv_code_login").performClick();
        ScreenWalker.settle();
        assertFalse("no login before the agreement is checked", AppPrefs.isLogin());

        ScreenWalker.findByName(root, "check_agreement").performClick();
        ScreenWalker.show("features-ring-login-agreed", page);
        ScreenWalker.findByName(root, "tv_code_login").performClick();
        // Up to 20 settle rounds run, stopping once the page finishes after the login call
        // returns.
        for (int i = 0; i < 20 && !page.isFinishing(); i++) {
            ScreenWalker.settle();
        }
        assertTrue(AppPrefs.isLogin());
        assertEquals("+86" + MOBILE, AppPrefs.getUserMobile());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
