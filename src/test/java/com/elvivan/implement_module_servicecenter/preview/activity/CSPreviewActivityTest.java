/*
 * Opens the preview by its route with a chosen material and checks that the pager lands on it and
 * loads the following page. The backend is seeded with thirty materials in category 9, and the
 * chosen bean points at the fifteenth. The adapter is then polled until it holds twenty items.
 * Every assertion relies on the seeded order, where id i has materialId mi and name 素材i.
 */
package com.elvivan.implement_module_servicecenter.preview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.lib_common_new.bean.PreviewInfoBean;
import com.elvivan.lib_common_new.bean.ReloadingBean;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.charity.core.adapter.InnerMultipleFragmentAdapterEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The preview pager: it opens on the chosen material among its category's and pages on past the loaded ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSPreviewActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void thePagerOpensOnTheChosenMaterialAndLoadsTheNextOnes() throws Exception {
        // The thirty rows alternate dataType -4 for even ids and -5 for odd ids, so the pager is
        // fed both row kinds.
        JsonArray materials = new JsonArray();
        for (int i = 1; i <= 30; i++) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", i);
            bean.addProperty("name", "素材" + i);
            bean.addProperty("materialId", "m" + i);
            JsonObject row = new JsonObject();
            row.addProperty("dataType", i % 2 == 0 ? -4 : -5);
            row.add("reloadingBean", bean);
            materials.add(row);
        }
        // The rows are seeded under the category id the chosen bean carries, so the activity's
        // request for category 9 gets these rows.
        backend.set("scene/category/9", materials);
        ReloadingBean chosen = new ReloadingBean();
        chosen.setId(15);
        chosen.setMaterialId("m15");
        chosen.setCategoryId(9);
        chosen.setPageFrom(1);

        ARouter.getInstance().build("/servicecenter/preview/PreviewActivity").withParcelable("data", chosen).navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the route opens the preview", opened);
        Activity preview = ScreenWalker.start(opened);
        // The pager is found by the resource name skip_splash as it stands in the layout.
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(preview.getWindow().getDecorView(), "skip_splash");
        InnerMultipleFragmentAdapterEx<PreviewInfoBean> pages = (InnerMultipleFragmentAdapterEx<PreviewInfoBean>) pager.getAdapter();
        // Up to ten settle rounds run, stopping early once twenty items are in, because the
        // following page arrives after the first load.
        for (int i = 0; i < 10 && pages.getItemCount() < 20; i++) ScreenWalker.settle();
        // The current page must be the chosen material itself, not simply the first loaded item.
        assertEquals("m15", pages.getItem(pager.getCurrentItem()).getReloadingBean().getMaterialId());
        // Since index 19 holds m29, index 0 holds m10, so the adapter holds m10 to m29 and the
        // chosen m15 sits at index 5.
        assertEquals("the ten around it and the next ten", 20, pages.getItemCount());
        assertEquals("m29", pages.getItem(19).getReloadingBean().getMaterialId());
        // The chosen material's name has to be on screen, not only in the adapter.
        assertTrue(ScreenWalker.visibleTexts(preview.getWindow().getDecorView()).contains("素材15"));
        ScreenWalker.show("service-preview", preview);
    }
}
