/*
 * Opens the call-show and wallpaper success screens with video id 101 and checks their side
 * effects and the manage screens they lead to. open builds a screen and settles; started drains
 * every queued start into class names. The call-show test opens its screen twice, first without
 * and then with the phone permission, to show that the listener service starts only in the second
 * case. The manage screens are matched by class name strings.
 */
package com.elvivan.module.common.reloading.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.elvivan.module.common.service.PhoneListenerService;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;

import me.charity.core.aop.AdGateAspect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The success screens: call show turns on and starts the phone listener (only with the phone permission); both lead on to their manage screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetCallShowSuccessActivityTest {

    @Before
    public void setUp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        AdGateAspect.aspectOf().reset();
    }

    /**
     * Builds the screen through setup and settles once, so work posted while opening is done
     * before the caller checks it.
     */
    private static Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(ScreenWalker.app(), screen).putExtra("videoId", 101L).putExtra("videoCover", "");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ScreenWalker.settle();
        return activity;
    }

    /**
     * Calls nextStarted until it returns null, which empties the queue, so a second call right
     * after returns an empty list.
     */
    private static java.util.List<String> started() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent i = ScreenWalker.nextStarted(); i != null; i = ScreenWalker.nextStarted()) names.add(i.getComponent().getClassName());
        return names;
    }

    @Test
    public void callShowIsTurnedOnAndThePhoneListenerStartsOnlyWithThePhonePermission() throws Exception {
        // The flag starts false, so the next assertion proves that opening the screen turns it on.
        AppPrefs.setOpenCallShow(false);
        open(SetCallShowSuccessActivity.class);
        assertTrue(AppPrefs.isOpenCallShow());
        // No service has been started yet, so the next getNextStartedService after the second open
        // returns that open's start.
        assertNull("no phone permission: no listener", shadowOf(ScreenWalker.app()).getNextStartedService());

        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The same screen is opened again, now with READ_PHONE_STATE granted.
        Activity success = open(SetCallShowSuccessActivity.class);
        Intent service = shadowOf(ScreenWalker.app()).getNextStartedService();
        assertEquals(PhoneListenerService.class.getName(), service.getComponent().getClassName());

        ScreenWalker.show("common-face-set", success);
        ScreenWalker.findByName(success.getWindow().getDecorView(), "start_call_show_manage").performClick();
        ScreenWalker.settle();
        // Uses contains rather than equals, because the list holds every start queued since the
        // screen opened.
        assertTrue(started().contains("com.elvivan.module.common.pack_mine.activity.CallShowManageActivity"));
    }

    @Test
    public void theWallpaperSuccessLeadsToTheWallpaperManageScreen() throws Exception {
        Activity success = open(SetWallPagerSuccessActivity.class);
        ScreenWalker.show("common-face-set", success);
        ScreenWalker.findByName(success.getWindow().getDecorView(), "start_wall_pager_manage").performClick();
        ScreenWalker.settle();
        assertTrue(started().contains("com.elvivan.module.common.pack_mine.activity.WallPagerManageActivity"));
    }
}
