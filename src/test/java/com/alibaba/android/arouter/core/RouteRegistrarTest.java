/*
 * Checks that ARouter, initialised after RouteRegistrar.registerTables, resolves both kinds of
 * route: an activity path completes to its class and starting it yields an intent for that class,
 * while the serialization service is found by its interface, turns a map into JSON, and is the
 * same instance as the one reached by its path.
 */
package com.alibaba.android.arouter.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Registers the generated route tables as the app does before ARouter.init, then finds an
 * activity by its path and a service by its interface.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteRegistrarTest {
    private static final String MAIN_PATH = "/measure/RulerActivity";
    private static final String MAIN_CLASS = "com.elvivan.module.measure.ruler.activity.RulerActivity";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tables go in before ARouter.init is called; both tests below rely on init finding
        // them.
        RouteRegistrar.registerTables();
        ARouter.init(app);
    }

    @Test
    public void findsActivityRouteByPath() {
        Postcard postcard = ARouter.getInstance().build(MAIN_PATH);
        // completion fills in the postcard's type and destination from the registered tables
        // without starting anything, so the route can be checked before navigating.
        LogisticsCenter.completion(postcard);
        assertEquals(RouteType.ACTIVITY, postcard.getType());
        assertEquals(MAIN_CLASS, postcard.getDestination().getName());

        ARouter.getInstance().build(MAIN_PATH).navigation(app);
        // Started from the application, Robolectric records the activity instead of launching it,
        // so its intent can be read back here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts its activity", started);
        assertEquals(MAIN_CLASS, started.getComponent().getClassName());
    }

    @Test
    public void findsProviderByType() {
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        assertNotNull("SerializationService is registered", json);
        assertEquals("json.JsonService", json.getClass().getName());
        assertEquals("{\"a\":1}", json.object2Json(Collections.singletonMap("a", 1)));
        // assertSame shows the provider is kept as one instance, whether it is looked up by type
        // or by its path.
        assertSame(json, ARouter.getInstance().build("/service/JsonService").navigation());
    }
}
