/*
 * Checks the warm-start path: a screen is taken to the background and brought back, and what it
 * starts then depends on the hot-splash switch and show time in AppPrefs. backgroundAndReturn
 * settles, drains pending starts, runs pause and stop, then restart, start and resume on the
 * controller, and returns the next intent started afterwards, or null. setUp turns the switch on
 * and each test sets the show time before calling it.
 */
package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.LoopbackBackend;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Warm start: coming back from the background opens the hot splash, which (no ad) lets the app go on. */
@RunWith(RobolectricTestRunner.class)
public class HotSplashActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AppPrefs.setAcceptAgreement(true);
        AppPrefs.setHotSplashADShow(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Leaves the screen for the background and brings it back; returns what the app opened. */
    private static Intent backgroundAndReturn(ActivityController<?> screen) {
        ScreenWalker.settle();
        // Drops intents left from setup so the one returned comes only from the return to the
        // foreground.
        while (ScreenWalker.nextStarted() != null) { }
        screen.pause().stop();
        screen.restart().start().resume();
        ScreenWalker.settle();
        return ScreenWalker.nextStarted();
    }

    @Test
    public void returningFromTheBackgroundShowsTheHotSplashWhichGoesOnWithoutAnAd() throws Exception {
        // A time of 0 makes any absence long enough, so coming back opens the hot splash.
        AppPrefs.setHotSplashADShowTime(0);
        ActivityController<AgreementActivity> screen = Robolectric.buildActivity(AgreementActivity.class).setup();
        Intent next = backgroundAndReturn(screen);
        assertNotNull("the warm start opens the hot splash", next);
        assertEquals(HotSplashActivity.class.getName(), next.getComponent().getClassName());

        HotSplashActivity hot = (HotSplashActivity) ScreenWalker.start(next);
        // No ad is set up, so the hot splash is already finishing right after its start.
        assertTrue("with no ad the hot splash ends and the app goes on", hot.isFinishing());
    }

    @Test
    public void aShortAbsenceOrTheSwitchOffShowsNoHotSplash() throws Exception {
        AppPrefs.setHotSplashADShowTime(3600);
        ActivityController<AgreementActivity> screen = Robolectric.buildActivity(AgreementActivity.class).setup();
        assertNull("away for less than the configured time", backgroundAndReturn(screen));

        // Reuses the same screen; the time goes back to 0 so only the switch can keep the hot
        // splash from opening.
        AppPrefs.setHotSplashADShowTime(0);
        AppPrefs.setHotSplashADShow(false);
        assertNull("hot start switched off by the server", backgroundAndReturn(screen));
    }
}
