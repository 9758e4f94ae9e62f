package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

/**
 * Does the arouter-register plugin's job where no plugin runs (the JVM under Robolectric, where
 * ARouter.init's dex scan finds no class): loads each generated Root and Providers table, the app's
 * and arouter-api's own, into the Warehouse. There is no Interceptors table. Call it before
 * ARouter.init, as the plugin's code runs inside init: init looks up the interceptor service in
 * the "arouter" group right after it.
 */
public final class RouteRegistrar {
    private RouteRegistrar() {
    }

    public static synchronized void registerTables() {
        new ARouter$$Root$$arouterapi().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$app().loadInto(Warehouse.groupsIndex);
        new ARouter$$Providers$$arouterapi().loadInto(Warehouse.providersIndex);
        new ARouter$$Providers$$app().loadInto(Warehouse.providersIndex);
    }
}
