package com.elvivan.implement_module_scanner.ui.splash.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scanner's hot-start splash, through its route (the program's own warm start opens
 * /app/entrance/HotSplashActivity, so nothing compiled opens this one): the ad stand-in serves no
 * ad, so the splash closes and the page the user left shows again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerHotActivityTest {

    @Test
    public void withNoAdTheHotSplashClosesAtOnce() throws Exception {
        RouterContext.useThisTestsApplication();
        ARouter.getInstance().build("/scanner/activity/IaaHotSplashActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the route opens the hot splash", opened);
        assertEquals(ScannerHotActivity.class.getName(), opened.getComponent().getClassName());

        ScannerHotActivity splash = (ScannerHotActivity) ScreenWalker.start(opened);
        assertTrue("no ad: the splash ends", splash.isFinishing());
    }
}
