/*
 * Follows the unsubscribe path across two screens. The settings screen's cancel entry must launch
 * the ring subscribe activity, which is then started and checked to load the backend's unsubscribe
 * page. The test calls the page's JavaScript bridge directly with a success result and settles
 * until the activity finishes. It then searches the backend's recorded requests for the report
 * sent to the operator record path.
 */
package com.elvivan.module.ringring.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import backend.LoopbackBackend;

import com.elvivan.implement_module_servicecenter.mine.activity.CSSetUpActivity;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonObject;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;

/**
 * Unsubscribing the ring-back tone: the settings' cancel entry opens the unsubscribe page the server names, and the page's success is reported to the server before the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RingUnsubscribeTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // The ad gate aspect is reset before each test so that no gate state from an earlier test
        // applies.
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theUnsubscribePageReportsItsResultAndCloses() throws Exception {
        Activity setUp = ScreenWalker.start(new Intent(ScreenWalker.app(), CSSetUpActivity.class));
        ScreenWalker.settle();
        View cancel = ScreenWalker.findByName(setUp.getWindow().getDecorView(), "cancel_order");
        assertTrue("the cancel entry is offered", cancel.isShown());
        cancel.performClick();
        Intent next = ScreenWalker.nextStarted();
        assertNotNull("the unsubscribe page is opened", next);
        assertEquals(CSRingSubscribeActivity.class.getName(), next.getComponent().getClassName());

        Activity ring = ScreenWalker.start(next);
        WebView web = (WebView) ScreenWalker.findByName(ring.getWindow().getDecorView(), "ring_sub_web");
        // The web view must load the unsubscribe page relative to the backend's base URL.
        assertEquals("the backend's unsubscribe page", backend.getBaseUrl() + "oss/ring/unsubscribe.html", shadowOf(web).getLastLoadedUrl());
        ScreenWalker.show("features-ring-unsubscribe", ring);

        // The bridge object is looked up under the name the page registers. getDeclaredMethod and
        // setAccessible let the test call send whatever its access level is.
        Object page = shadowOf(web).getJavascriptInterface("_jsbridge_native");
        Method send = page.getClass().getDeclaredMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // Mimics the page reporting success: the handler name, a JSON body with code 1, and an
        // empty third argument.
        send.invoke(page, "unsubscribeResultCallback", "{\"code\":1}", "");
        // Settles up to 20 times and stops as soon as the activity is finishing, because the
        // report and the close may take several rounds.
        for (int i = 0; i < 20 && !ring.isFinishing(); i++) {
            ScreenWalker.settle();
        }

        assertTrue("the page closes", ring.isFinishing());
        JsonObject reported = null;
        // Keeps the last request sent to the operator record path. Its params must carry type
        // "-1".
        for (JsonObject record : backend.records()) {
            if (record.get("path").getAsString().equals("/order/open/user/operator/record")) reported = record;
        }
        assertNotNull("the result is reported", reported);
        assertEquals("-1", reported.getAsJsonObject("params").get("type").getAsString());
    }
}
