package com.elvivan.module.measure.level;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bubble level starts and shows its level view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LevelActivityTest {
    @Test
    public void levelShowsItsBubble() {
        ARouter.init(RuntimeEnvironment.getApplication());
        LevelActivity screen = Robolectric.buildActivity(LevelActivity.class).setup().get();
        assertNotNull(screen.findViewById(me.charity.core.R.id.levelView));
    }
}
