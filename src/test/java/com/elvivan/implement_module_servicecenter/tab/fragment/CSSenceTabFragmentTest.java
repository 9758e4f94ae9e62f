/*
 * Opens the scene tab fragment by its route inside a bare host activity and checks what it builds
 * from seeded backend data. Category names become tab titles, the first category's materials fill
 * a list, and the collections reach the grid when more is clicked. The fragment nests a
 * sub-fragment that holds the titles and a pager of per-category pages, so the test reaches
 * through two levels of child fragment managers.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.implement_module_servicecenter.home.CSHomeFragmentTest;
import com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialListActivity;
import com.elvivan.implement_module_servicecenter.widget.CSGradientTabView;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The scene tab opened by its route: the backend's categories become tabs, the first lists its materials, "more" opens the collections. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSSenceTabFragmentTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the bare id-and-name object used for categories, collections and material beans
     * alike.
     */
    private static JsonObject named(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    @Test
    public void theTabShowsTheScenesCategoriesMaterialsAndCollections() throws Exception {
        JsonArray tabs = new JsonArray();
        tabs.add(named(11, "热门"));
        tabs.add(named(12, "节日"));
        // Scene 1005 supplies the tab categories and scene 1006 the collections; only category 11,
        // the first tab, is given materials.
        backend.set("scene/categories/1005", tabs);
        JsonArray collections = new JsonArray();
        collections.add(named(76, "春日"));
        backend.set("scene/categories/1006", collections);
        JsonArray materials = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("dataType", -4);
            row.add("reloadingBean", named(i, "素材" + i));
            materials.add(row);
        }
        backend.set("scene/category/11", materials);

        // The host class comes from CSHomeFragmentTest, and commitNow adds the fragment
        // synchronously so its views exist before settling.
        FragmentActivity host = Robolectric.buildActivity(CSHomeFragmentTest.Host.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/servicecenter/tab/SenceTabFragment1").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ScreenWalker.settle();
        // A 300 ms idle between two settles lets delayed main-thread posts run, and the second
        // settle drains the work they start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ScreenWalker.settle();

        // The route's fragment is expected to hold CSSenceTabSubFragment as its first child; the
        // cast fails if anything else comes first.
        CSSenceTabSubFragment page = (CSSenceTabSubFragment) tab.getChildFragmentManager().getFragments().get(0);
        CSGradientTabView titles = (CSGradientTabView) ScreenWalker.findByName(page.requireView(), "back_press_enabled");
        assertEquals(Arrays.asList("热门", "节日"), titles.getTabList());
        // f0 follows the "f" plus item id tagging used by ViewPager2's fragment adapter, so it
        // finds the page at position 0, the first category.
        Fragment first = page.getChildFragmentManager().findFragmentByTag("f0");
        assertNotNull("the first category's page is made", first);
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(first.requireView(), "recycler_view");
        // The three rows seeded for category 11 should give three adapter items.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        ScreenWalker.show("service-scene-tab", host);

        // The click is made on the sub-fragment's collection_more view, and the grid it opens is
        // started by hand from the recorded intent.
        ScreenWalker.findByName(page.requireView(), "collection_more").performClick();
        ScreenWalker.settle();
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("more opens the collections", opened);
        Activity grid = ScreenWalker.start(opened);
        assertEquals(CSReloadingSpecialListActivity.class, grid.getClass());
        RecyclerView collectionsGrid = (RecyclerView) ScreenWalker.findByName(grid.getWindow().getDecorView(), "recycler_view");
        // One collection was seeded under 1006, so a single grid cell shows the list was handed
        // over from the tab.
        assertEquals("the scene's collection is handed over", 1, collectionsGrid.getAdapter().getItemCount());
    }
}
