/*
 * Checks the repeat-tap guard on route navigation with the real route tables and ARouter. Setup
 * registers the routes, initialises ARouter, points it at this test's Application and resets the
 * gate, so no earlier test's tap counts as a repeat. The test then reads back, in order, which
 * activity each navigation started.
 */
package me.charity.core.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.RouteRegistrar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.measure.ruler.activity.RulerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.elvivan.start.RouterContext;
import org.robolectric.annotation.Config;

/** The repeat-tap guard around BaseBindingActivity's route navigation (@AdGate). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdGateTest {
    private static final String RULER = "/measure/RulerActivity";
    private static final String PROTRACTOR = "/measure/activity/ProtractorActivity";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouteRegistrar.registerTables();
        ARouter.init(app);
        RouterContext.useThisTestsApplication();
        AdGateAspect.aspectOf().reset();
    }

    /**
     * Takes the oldest activity start not yet read, as a class name, or null when none is left.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aRepeatedTapOnOneRouteIsDroppedAndAnotherRouteGoesThrough() {
        RulerActivity screen = Robolectric.buildActivity(RulerActivity.class).setup().get();
        // Drops the start that building the ruler screen may have queued, so the reads below see
        // only the taps.
        shadowOf(app).clearNextStartedActivities();

        screen.startActivity(RULER, null);
        // Two taps back to back fall inside the gate's time; only the first should reach the queue
        // of started activities.
        screen.startActivity(RULER, null);
        assertEquals(RulerActivity.class.getName(), nextStarted());
        assertNull("the second tap within the gate's time is dropped", nextStarted());

        // A different route right after is expected to pass, so the gate tells taps apart by
        // route.
        screen.startActivity(PROTRACTOR, null);
        assertNotNull("another route is no repeat", nextStarted());
    }
}
