/*
 * Starts the paid ring page with a goods id against a local tourist backend while a mobile number
 * is set, then waits for the next launched activity. That launch must be the subscribe page,
 * carrying an event parcel and the same goods id. setUp and tearDown set and clear the shared
 * mobile number and backend around the test.
 */
package com.elvivan.module.ringring.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import backend.LoopbackBackend;

import com.elvivan.start.ScreenWalker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import userinfo.UserInfoManager;

/** The paid ring page: a signed-in user whom the server knows no ring for is sent to the carrier's sign page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RingBusinessTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // The number is set before the page starts, and tearDown clears it so later tests don't
        // see a signed-in user.
        UserInfoManager.setMobile("13800000000");
    }

    @After
    public void tearDown() {
        UserInfoManager.setMobile("");
        backend.stop();
    }

    @Test
    public void withoutARingTheSignPageOpensWithTheEvent() throws Exception {
        android.app.Activity page = ScreenWalker.start(new Intent(ScreenWalker.app(), CSRingBusinessActivity.class).putExtra("goods_id", "7"));

        // awaitStarted waits for the launch to happen, unlike the tests that read nextStarted
        // right after a settle.
        Intent next = ScreenWalker.awaitStarted();
        ScreenWalker.show("features-ring-business", page);
        assertNotNull("the sign page is opened", next);
        assertEquals(CSRingSubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("cs_event_data"));
        // The goods id given to the ring page, "7", must be passed on unchanged.
        assertEquals("7", next.getStringExtra("goods_id"));
    }
}
