/*
 * Drives LoginActivity by typing into and clicking views found by resource name, against the
 * loopback backend whose lastSmsCode tells the code it sent. setUp resets the ad gate and logs out
 * through AppPrefs before building the screen, so each test starts logged out. click settles,
 * advances the main looper by 300 ms and settles again, letting delayed UI work and the backend
 * answer finish before asserts run. The tests cover a full login, the agreement popup, the resend
 * countdown, forced-login back presses and error toasts.
 */
package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;

import java.time.Duration;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Login by phone number and SMS code on the login screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginActivityTest {
    /**
     * Typed without a prefix; the backend and AppPrefs hold it with +86 in front.
     */
    private static final String MOBILE = "13900000000";
    private LoopbackBackend backend;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        AppPrefs.applyUserInfo(false, null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ScreenWalker.settle();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View view(String id) {
        // Searches the front window from ScreenWalker.front, so a popup over the screen, such as
        // the one holding tv_ok, is searched too.
        return ScreenWalker.findByName(ScreenWalker.front(login), id);
    }

    /**
     * Sets the text directly, as typing would leave it, without sending key events.
     */
    private void type(String id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private void click(String id) {
        view(id).performClick();
        ScreenWalker.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ScreenWalker.settle();
    }

    @Test
    public void phoneAndSmsCodeLogInAndOpenTheMainScreen() throws Exception {
        type("mobile_input", MOBILE);
        click("send_sms_code");
        // The number with +86 is the key under which the backend keeps the sent code.
        String code = backend.lastSmsCode("+86" + MOBILE);
        assertNotNull("the code was sent to the phone", code);
        assertFalse("the resend button waits for the countdown", view("send_sms_code").isEnabled());

        // Accepts the agreement before logging in; the next test leaves it unclicked to show that
        // login then waits.
        click("user_agreement");
        type("sms_code_input", code);
        ScreenWalker.show("shell-login", login);
        click("mobile_login");

        assertTrue(AppPrefs.isLogin());
        assertEquals("+86" + MOBILE, AppPrefs.getUserMobile());
        assertFalse(AppPrefs.isTourist());
        assertTrue("the login screen closes", login.isFinishing());
        Intent next = ScreenWalker.nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutTheAgreementTheLoginWaitsForTheAgreementPopup() {
        type("mobile_input", MOBILE);
        click("send_sms_code");
        type("sms_code_input", backend.lastSmsCode("+86" + MOBILE));
        // The agreement was never clicked, so this login stops at the agreement popup.
        click("mobile_login");

        assertFalse("no login before the agreement is accepted", AppPrefs.isLogin());
        assertNull(ScreenWalker.nextStarted());
        View popupLogin = view("tv_ok");
        assertNotNull("the agreement popup offers to log in", popupLogin);
        popupLogin.performClick();
        ScreenWalker.settle();
        assertTrue("accepting in the popup logs in", AppPrefs.isLogin());
    }

    @Test
    public void theResendWaitsAMinuteAndAForcedLoginLeavesOnlyByTwoBackPresses() {
        type("mobile_input", MOBILE);
        click("send_sms_code");
        TextView resend = (TextView) view("send_sms_code");
        // 30 s into the countdown the button is still off and shows the remaining seconds; 31 s
        // more makes 61 s, past the one-minute mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(resend.isEnabled());
        assertTrue(resend.getText().toString(), resend.getText().toString().matches("重新获取\\d+s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue("after the countdown the code can be sent again", resend.isEnabled());
        assertEquals("重新获取", resend.getText().toString());

        // With isForceLogin the back press becomes an exit: the first press only shows a toast,
        // the second finishes the screen.
        Intent intent = new Intent(ScreenWalker.app(), LoginActivity.class).putExtra("isForceLogin", true);
        LoginActivity forced = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        forced.onBackPressed();
        assertFalse("one press only warns", forced.isFinishing());
        assertEquals("再按一次退出应用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        forced.onBackPressed();
        assertTrue("a second press leaves the app", forced.isFinishing());
    }

    @Test
    public void sendingWithoutANumberAndAWrongCodeSayWhy() {
        // No number has been typed yet, so the send is refused with a toast.
        click("send_sms_code");
        assertEquals("请输入手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        type("mobile_input", MOBILE);
        click("send_sms_code");
        click("user_agreement");
        // Putting a 0 in front makes the code one digit longer than the one sent, so it cannot
        // match.
        type("sms_code_input", "0" + backend.lastSmsCode("+86" + MOBILE));
        click("mobile_login");
        assertFalse(AppPrefs.isLogin());
        assertEquals("验证码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
