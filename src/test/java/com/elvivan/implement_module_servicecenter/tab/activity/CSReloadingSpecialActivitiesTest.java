/*
 * Walks from the collections grid to one collection's details and then to a material's preview.
 * The grid's input is fetched over HTTP from the loopback backend's scene endpoint and passed on
 * unchanged as a JSON string, so the grid gets the same data the scene page would hand it. The
 * details list is laid out at a fixed size so that scrolling can trigger its next page. Its first
 * item is then clicked to check the preview route's extras.
 */
package com.elvivan.implement_module_servicecenter.tab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_servicecenter.preview.activity.CSPreviewActivity;
import com.elvivan.lib_common_new.bean.ReloadingBean;
import com.elvivan.lib_common_new.bean.SenceCategroyBean;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Collections: the "精选合集" grid opens the backend's collection, whose page lists its materials page by page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSReloadingSpecialActivitiesTest {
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
     * A RecyclerView creates view holders only during layout, so a measure and layout at 1080 px
     * wide and up to 1920 px high are needed before findViewHolderForAdapterPosition returns a
     * holder or a scroll can load more.
     */
    private static RecyclerView laidOut(Activity activity, String idName) {
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(activity.getWindow().getDecorView(), idName);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void aCollectionOfTheGridOpensItsMaterials() throws Exception {
        String collectionsRow; // the scene page's collections (scene 1006), handed on as it hands them
        // Reads the endpoint for scene 1006 and keeps the response's data field as raw JSON text,
        // which becomes the grid's beanList extra.
        try (InputStream in = new URL(backend.getBaseUrl() + "open/common/scene/category/list?sceneId=1006").openStream()) {
            collectionsRow = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").toString();
        }
        ARouter.getInstance().build("/servicecenter/tab/ReloadingSpecialListActivity")
                .withString("beanList", collectionsRow).navigation(ScreenWalker.app());
        Activity grid = ScreenWalker.start(ScreenWalker.nextStarted());
        assertTrue(ScreenWalker.visibleTexts(grid.getWindow().getDecorView()).contains("精选合集"));
        RecyclerView collections = laidOut(grid, "recycler_view");
        // The backend holds a single collection, so exactly one cell is expected.
        assertEquals(1, collections.getAdapter().getItemCount());
        ScreenWalker.show("service-collections", grid);
        collections.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("a collection opens its page", opened);
        assertEquals(CSReloadingSpecialDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // 601 is the id of that single collection, carried as a Parcelable SenceCategroyBean under
        // sp_data.
        assertEquals(601L, ((SenceCategroyBean) opened.getParcelableExtra("sp_data")).getId());

        Activity details = ScreenWalker.start(opened);
        ScreenWalker.settle();
        assertTrue(ScreenWalker.visibleTexts(details.getWindow().getDecorView()).contains("精选壁纸"));
        RecyclerView list = laidOut(details, "recycler_view");
        // A scroll has no effect on the list until the next layout, so the list is laid out again
        // before settling.
        list.scrollToPosition(19); // the user reaches the end of the first page
        laidOut(details, "recycler_view");
        ScreenWalker.settle();
        // 24 is a first page of 20 items (positions 0 to 19) plus 4 items from the second request.
        assertEquals("the first page and the second, preloaded near its end", 24, list.getAdapter().getItemCount());
        // Back at the top, a fresh layout makes the first item's holder exist for the click.
        list.scrollToPosition(0);
        laidOut(details, "recycler_view");
        ScreenWalker.show("service-collection", details);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent material = ScreenWalker.nextStarted();
        assertNotNull("a material opens its route", material);
        ReloadingBean bean = material.getParcelableExtra("data");
        assertEquals(CSPreviewActivity.class.getName(), material.getComponent().getClassName());
        // The first item carries id 6011, pageFrom 2 and specialId "601" as a string, which ties
        // the preview to this collection.
        assertEquals(6011L, bean.getId());
        assertEquals(2, bean.getPageFrom());
        assertEquals("601", bean.getSpecialId());
    }
}
