/*
 * Exercises LoginPresenter without an activity, against a loopback backend reached through RxHttp.
 * setUp starts the backend, initialises RxHttpInit with the application, points its base URL at
 * the backend, attaches the fake Screen view and logs out. Screen records each view callback as a
 * flag or as the last toast, and the tests read those fields right after each presenter call. One
 * test covers a refused and an accepted SMS code, the other the message for a host that cannot be
 * reached.
 */
package com.elvivan.scan.entrance.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.elvivan.module.common.util.AppPrefs;

import backend.LoopbackBackend;
import contract.LoginContract;
import me.charity.core.net.RxHttpInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Login by SMS code against the backend replacement, through RxHttp and the response parser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPresenterTest {
    private static final String MOBILE = "13800000000";

    private LoopbackBackend backend;
    /**
     * JUnit makes a new test instance for each test, so the presenter and Screen start fresh every
     * time.
     */
    private final LoginPresenter presenter = new LoginPresenter();
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend = LoopbackBackend.start(0);
        RxHttpInit.INSTANCE.init(app);
        RxHttpInit.baseUrl = backend.getBaseUrl();
        presenter.attachView(screen);
        AppPrefs.INSTANCE.applyUserInfo(false, null); // logged out: an earlier test's session outlives it
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSmsCodeLogsInAndAWrongCodeIsRefused() {
        presenter.sendCaptcha(MOBILE);
        assertTrue(screen.captchaSent);
        String code = backend.lastSmsCode("+86" + MOBILE);
        assertNotNull(code);

        // Picks a code that cannot be the real one: 1111 when the real code is 0000, else 0000.
        presenter.login(MOBILE, code.equals("0000") ? "1111" : "0000");
        assertTrue(screen.failed);
        assertFalse(screen.navigated);
        // The refused attempt must leave the user logged out before the right code is tried for
        // the same captcha.
        assertFalse(AppPrefs.INSTANCE.isLogin());

        presenter.login(MOBILE, code);
        // The toast is the message shown if navigation did not happen.
        assertTrue(screen.toast, screen.navigated);
        assertTrue(AppPrefs.INSTANCE.isLogin());
        assertEquals("+86" + MOBILE, AppPrefs.INSTANCE.getUserMobile());
    }

    @Test
    public void anUnknownServerHostWhileConnectedIsNotCalledNoNetwork() {
        // The .invalid domain never resolves, so the request fails on the host while the device
        // still counts as connected.
        RxHttpInit.baseUrl = "http://nohost.invalid/";
        presenter.sendCaptcha(MOBILE);
        assertEquals("网络连接不可用，请稍后重试", screen.toast);
    }

    /** The login screen as the presenter sees it. */
    private static final class Screen implements LoginContract.View, LifecycleOwner {
        /**
         * The view owns a lifecycle moved to RESUMED in its constructor, so the presenter sees it
         * as an active screen.
         */
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        boolean captchaSent, failed, navigated;
        String toast;

        Screen() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override public Lifecycle getLifecycle() { return lifecycle; }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        /**
         * Loading callbacks do nothing, since the tests check only the flags and the toast.
         */
        @Override public void showLoading(String msg) { }
        @Override public void showToast(String message) { toast = message; }
        @Override public void showLoginLoading() { }
        @Override public void onCaptchaSent() { captchaSent = true; }
        @Override public void onLoginFailed() { failed = true; }
        @Override public void navigateNext() { navigated = true; }
    }
}
