package com.elvivan.ar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** AR tape measure: with neither AR runtime on the device, the screen says so and closes on confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ARActivityTest {
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        // what the ARCore library's manifest merge gives the app: AR is optional
        android.os.Bundle meta = new android.os.Bundle();
        meta.putString("com.google.ar.core", "optional");
        meta.putInt("com.google.ar.core.min_apk_version", 1);
        ScreenWalker.app().getApplicationInfo().metaData = meta;
        org.robolectric.Shadows.shadowOf(ScreenWalker.app().getPackageManager())
                .getInternalMutablePackageInfo(ScreenWalker.app().getPackageName()).applicationInfo.metaData = meta;
    }

    @Test
    public void aDeviceWithoutArIsToldSoAndTheScreenCloses() throws Exception {
        // the tool lists' AR distance entry: the route with type 1, under this shell's path and the scanner shell's
        for (String route : new String[]{"/ar/ARActivity", "/ar/activity/ARActivity"}) {
            ARouter.getInstance().build(route).withInt("type", 1).navigation(ScreenWalker.app());
            Intent intent = ScreenWalker.nextStarted();
            assertNotNull("the route " + route + " is registered", intent);
            ARActivity screen = (ARActivity) ScreenWalker.start(intent);

            TextView message = (TextView) PopupFinder.view(screen, "tv_content");
            assertEquals("当前设备不支持AR", message.getText().toString());
            ScreenWalker.settle();
            ScreenWalker.show("features-ar", screen);
            PopupFinder.view(screen, "tv_ok").performClick();
            ScreenWalker.settle();
            assertTrue("confirming closes the AR screen", screen.isFinishing());
        }
    }
}
