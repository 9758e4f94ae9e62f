/*
 * Checks that the splash sends a first start to GuideActivity, that the guide clears its show-once
 * setting, and that tapping tv_next through its three ViewPager2 pages ends on MainActivity.
 * splashOpens resets the ad gate, builds SplashActivity and returns the intent it starts, so
 * calling it again shows what a later start picks. setUp accepts the agreement so the splash goes
 * past it.
 */
package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import backend.LoopbackBackend;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.scan.entrance.SplashActivity;
import com.elvivan.start.ScreenWalker;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide: shown by the splash while the setting asks for it; its three pages' buttons lead to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AppPrefs.setAcceptAgreement(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Intent splashOpens() {
        // Resets AdGateAspect before the splash runs; the page loop below does the same before
        // each click, so every navigation starts from the same gate state.
        AdGateAspect.aspectOf().reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return ScreenWalker.awaitStarted();
    }

    @Test
    public void theSplashOpensTheGuideOnceWhoseThreePagesLeadToTheMainScreen() throws Exception {
        Intent next = splashOpens();
        assertNotNull(next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = (GuideActivity) ScreenWalker.start(next);
        // The show-once flag is already cleared while the guide is running, before any page is
        // clicked.
        assertFalse("the guide shows once", AppPrefs.isStartGuideActivity());

        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(guide.getWindow().getDecorView(), "view_pager2");
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            // Checked before each click, so neither of the first two clicks may start a screen.
            assertNull("no screen opens before the last page", ScreenWalker.nextStarted());
            // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, which
            // finds the fragment for the page now shown.
            Fragment shown = guide.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(page));
            assertNotNull("page " + page + " is shown", shown);
            AdGateAspect.aspectOf().reset();
            ScreenWalker.findByName(shown.requireView(), "tv_next").performClick();
            ScreenWalker.settle();
        }
        Intent main = ScreenWalker.nextStarted();
        assertNotNull("the last page's button opens the main screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // A second splash run in the same test: with the flag now cleared the splash goes straight
        // to MainActivity.
        next = splashOpens();
        assertNotNull(next);
        assertEquals("later starts skip the guide", MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
