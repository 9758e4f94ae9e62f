package com.elvivan.scan.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvivan.scan.entrance.activity.GuideActivity;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScannerShowApp;
import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest {

    @Test
    public void launcherShowsAgreementThenAcceptLeadsToMainTabs() throws Exception {
        assertTrue(ScreenWalker.app() instanceof ScannerShowApp);
        Intent launch = ScreenWalker.launcherIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = ScreenWalker.start(launch);
        View accept = ScreenWalker.findByName(ScreenWalker.front(splash), "tv_ok");
        assertNotNull("the agreement popup shows its accept button on first start", accept);
        accept.performClick();
        ScreenWalker.settle();

        Intent next = ScreenWalker.nextStarted();
        assertNotNull("accepting opens the next screen", next);
        if (GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            // first run: the guide comes first; its "next" on the last page opens the main screen
            GuideActivity guide = (GuideActivity) ScreenWalker.start(next);
            for (int i = 0; i <= 3 && (next = ScreenWalker.nextStarted()) == null; i++) {
                guide.goToNextPage();
                ScreenWalker.settle();
            }
            assertNotNull("the guide leads on", next);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = ScreenWalker.start(next);
        View root = main.getWindow().getDecorView();
        for (String tab : new String[] {"tab_home", "tab_document", "tab_scan", "tab_tools", "tab_mine"}) {
            View view = ScreenWalker.findByName(root, tab);
            assertNotNull(tab, view);
            assertEquals(tab, View.VISIBLE, view.getVisibility());
        }
    }
}
