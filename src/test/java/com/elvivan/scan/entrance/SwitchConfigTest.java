/*
 * Drives the splash screen against the loopback backend and checks how the switch_config answer
 * sets the ad switches in AppPrefs. startSplash accepts the agreement, builds SplashActivity, then
 * polls until the splash-ad switch no longer equals the field initial, so each phase must set
 * initial to the value it expects the splash to replace. The test runs two phases in order: a
 * served config with ads off, then a stopped backend so the request fails and the defaults return.
 */
package com.elvivan.scan.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.LoopbackBackend;
import com.elvivan.start.ScreenWalker;

import com.elvivan.module.common.util.AppPrefs;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The server switches that the splash loads once the agreement is accepted, and their fallback. */
@RunWith(RobolectricTestRunner.class)
public class SwitchConfigTest {
    /**
     * Set to null once the second phase stops it, so tearDown does not stop it a second time.
     */
    private LoopbackBackend backend;
    /** The splash-ad switch before the splash runs; the wait ends when the answer changes it. */
    private boolean initial;

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    private void startSplash() throws InterruptedException {
        AppPrefs.setAcceptAgreement(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls at most 100 times at 50 ms, about five seconds, idling the main looper each round
        // so callbacks posted by the network answer run; if the switch never moves, the loop just
        // ends and the asserts decide.
        for (int i = 0; i < 100 && AppPrefs.isDoubleSplashADShow() == initial; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void adsOffTurnsTheSplashAdOffAndAFailedRequestRestoresTheDefaults() throws Exception {
        backend = ScreenWalker.backend();
        JsonObject switches = new JsonObject();
        switches.addProperty("advert", "0");
        switches.addProperty("openscreen", "1");
        // A duration of 0 is the non-positive case whose fallback to 15 is checked below.
        switches.addProperty("duration", 0);
        backend.set("switch_config", switches);
        initial = true;
        startSplash();
        assertFalse("ads off forces the splash ad off", AppPrefs.isDoubleSplashADShow());
        assertFalse(AppPrefs.isADShow());
        assertEquals("a non-positive duration falls back to 15", 15, AppPrefs.getHotSplashADShowTime());

        backend.stop();
        backend = null;
        initial = false;
        startSplash();
        assertTrue("without a config the defaults return", AppPrefs.isDoubleSplashADShow());
        assertTrue(AppPrefs.isADShow());
    }
}
