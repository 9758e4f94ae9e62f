/*
 * Checks that each of MyCollectionActivity's four ViewPager2 tabs, once shown, requests the
 * collection list for its own server type. The test seeds one list per type and builds the
 * activity directly. For each tab it then selects the tab, lays the pager out, confirms that a
 * fragment is resumed and reads the most recent backend record.
 */
package com.elvivan.module.common.pack_mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.LoopbackBackend;

import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My collections: each of the four tabs asks for its own kind of collected items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCollectionActivityTest {
    /** Tab order: video face, picture singing, picture face, effect avatar; the server's type of each. */
    private static final int[] SERVER_TYPES = {1, 5, 3, 4};
    private static final int[] PREVIEW_TYPES = {1, 2, 3, 4};
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The id is type*100+i and the collection id is type*1000+i, so items(5, 2) gives ids 500 and
     * 501 with collection ids 5000 and 5001, and kinds never share ids.
     */
    private static JsonArray items(int type, int count) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", type * 100 + i);
            o.addProperty("collection_id", type * 1000 + i);
            o.addProperty("cover", "");
            o.addProperty("image", "");
            o.addProperty("width", 720);
            o.addProperty("height", 1280);
            a.add(o);
        }
        return a;
    }

    /**
     * Fixed 1080 by 1600 layout followed by settle, so the selected page can resume and load.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
        ScreenWalker.settle();
    }

    @Test
    public void everyTabAsksForItsOwnKind() throws Exception {
        // Tab t gets t+1 items under its server type; for example, tab 1 gets two items at
        // collections/5.
        for (int tab = 0; tab < 4; tab++) backend.set("collections/" + SERVER_TYPES[tab], items(SERVER_TYPES[tab], tab + 1));
        FragmentActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ScreenWalker.settle();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(collections.getWindow().getDecorView(), "view_pager2");
        for (int tab = 0; tab < 4; tab++) {
            // Switches without smooth scrolling; the layout that follows gives the newly selected
            // page room to resume.
            pager.setCurrentItem(tab, false);
            layout(pager);
            Fragment shown = null;
            // The last resumed fragment in the manager's order is taken as the shown tab.
            for (Fragment f : collections.getSupportFragmentManager().getFragments()) {
                if (f.isResumed()) shown = f;
            }
            assertNotNull("tab " + tab, shown);
            if (tab == 1) ScreenWalker.show("common-docs-collection", collections);
            List<JsonObject> asked = backend.records();
            // Only the latest record is compared, so the request for this tab must be the last one
            // made after the switch.
            JsonObject load = asked.get(asked.size() - 1);
            assertEquals("/index/memberupgrade/collectionListnew", load.get("path").getAsString());
            // The type param is compared as a string, so SERVER_TYPES[tab] is turned into one
            // first.
            assertEquals("tab " + tab + " asks for its own kind", String.valueOf(SERVER_TYPES[tab]), load.getAsJsonObject("params").get("type").getAsString());
            // Reset before switching to the next tab.
            AdGateAspect.aspectOf().reset();
        }
    }
}
