/*
 * Starts the bubble level activity, checks that its level view exists, and feeds it one set of
 * angles before the screenshot.
 */
package com.elvivan.module.measure.level;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The bubble level starts and shows its level view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelActivityTest {
    @Test
    public void levelShowsItsBubble() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        LevelActivity screen = Robolectric.buildActivity(LevelActivity.class).setup().get();
        assertNotNull(screen.findViewById(me.charity.core.R.id.levelView));
        // Small x and y tilts give the level view a non-zero reading to draw in the screenshot.
        screen.updateAngles(0.1f, -0.2f, 0f);
        com.elvivan.start.ScreenWalker.show("features-level", screen);
    }
}
