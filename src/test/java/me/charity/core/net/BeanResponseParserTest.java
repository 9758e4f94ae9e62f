/*
 * Sends a member request to a fresh loopback backend without signing in first, and checks the
 * error path of the response parser. The failure must come back as a ParseException carrying code
 * 401, and the login screen must be the next activity started. Setup starts one backend per test;
 * teardown stops it.
 */
package me.charity.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.LoopbackBackend;
import com.elvivan.start.ScreenWalker;

import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.scan.entrance.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.param.RxHttp;

/** The response parser's error path: an invalid token fails the request and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class BeanResponseParserTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anInvalidTokenFailsTheRequestAndOpensLogin() {
        Throwable error = null;
        try {
            // blockingFirst makes the request synchronous, so a failed request surfaces here as a
            // thrown exception.
            RxHttp.get("/index/member/getMember").asResponse(UserInfoBean.class).blockingFirst();
        } catch (Throwable thrown) {
            error = thrown.getCause() != null ? thrown.getCause() : thrown; // blockingFirst wraps checked errors
        }
        assertTrue(String.valueOf(error), error instanceof ParseException);
        assertEquals("401", ((ParseException) error).getErrorCode());
        // Idles the main looper so a login start posted to the main thread is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the login screen opens", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
