/*
 * Checks the service-center home fragment, which is looked up by its ARouter path and added to a
 * host activity that provides a Hilt component. With two banners in scene 1003 and three functions
 * in scene 1004, the grid holds three cards: the first of view type 1 and the third of type 3.
 * Clicking the first card starts the common-problem page with that function's bean. Each test
 * takes a backend from ScreenWalker and stops it afterwards.
 */
package com.elvivan.implement_module_servicecenter.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_servicecenter.mine.activity.CSCommonProblemActivity;
import com.elvivan.lib_common_new.bean.ReloadingBean;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The service-center home tab: the backend's banners and functions are shown, and a function opens its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSHomeFragmentTest {
    private LoopbackBackend backend;

    /** A screen of the program's DI root that holds the tab, as the shell that shows it would. */
    public static class Host extends FragmentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
        /**
         * Created on first use in componentManager and then kept, so generatedComponent always
         * goes through the same manager.
         */
        private ActivityComponentManager components;

        @Override
        public ActivityComponentManager componentManager() {
            // Lazy creation: the manager is built from this activity, and both of the holder
            // interface's methods reach it through here.
            if (components == null) components = new ActivityComponentManager(this);
            return components;
        }

        @Override
        public Object generatedComponent() {
            // Hands out the component built by the manager; this is the component that injection
            // in the hosted fragment looks up through the activity.
            return componentManager().generatedComponent();
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Item i (counting from 1) gets id i, the name prefix plus i, style type 2 and the
     * common-problem route path, so every card opens that page.
     */
    private static JsonArray items(String prefix, int count) {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i);
            o.addProperty("name", prefix + i);
            o.addProperty("styleType", 2);
            o.addProperty("routePath", "/servicecenter/mine/CommonProblemActivity");
            list.add(o);
        }
        return list;
    }

    @Test
    public void theBackendsFunctionsFillTheGridAndAFunctionOpensItsPage() throws Exception {
        backend.set("scene/1003", items("banner", 2));
        backend.set("scene/1004", items("function", 3));

        FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
        // navigation() without a context returns the fragment the route names, rather than
        // starting a screen.
        Fragment home = (Fragment) ARouter.getInstance().build("/servicecenter/home/HomeFragment").navigation();
        // commitNow attaches the fragment synchronously, so requireView works on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ScreenWalker.settle();

        RecyclerView grid = (RecyclerView) ScreenWalker.findByName(home.requireView(), "function_recycler_view");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a frame: the grid lays out its cards
        assertEquals(3, grid.getAdapter().getItemCount());
        // style 2: the first two functions are large cards, the next ones small
        assertEquals(1, grid.getAdapter().getItemViewType(0));
        assertEquals(3, grid.getAdapter().getItemViewType(2));
        ScreenWalker.show("service-home", host);

        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        // The failure message reports child count, size and attachment, which shows why no holder
        // was bound for position 0.
        assertNotNull("laid out: " + grid.getChildCount() + " cards, " + grid.getWidth() + "x" + grid.getHeight() + ", attached " + grid.isAttachedToWindow(), first);
        first.itemView.performClick();
        ScreenWalker.settle();
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the function opens its page", opened);
        assertEquals(CSCommonProblemActivity.class.getName(), opened.getComponent().getClassName());
        // The opened page receives the clicked function as a ReloadingBean extra; id 1 is the
        // first item built by items.
        assertEquals(1L, ((ReloadingBean) opened.getParcelableExtra("data")).getId());
    }
}
