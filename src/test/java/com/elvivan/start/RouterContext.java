package com.elvivan.start;

import java.lang.reflect.Field;

/**
 * ARouter keeps the context of its first init in a static field, and Robolectric gives every test a
 * new Application in the same class loader: a route opened without a context would start its
 * screen on an earlier test's Application. Pointing ARouter at this test's Application restores
 * what one process of the app has.
 */
public final class RouterContext {
    private RouterContext() {
    }

    public static void useThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ScreenWalker.app());
        // utilcode likewise keeps the Application it met first (its activity list, top activity)
        com.blankj.utilcode.util.Utils.init(ScreenWalker.app());
    }
}
