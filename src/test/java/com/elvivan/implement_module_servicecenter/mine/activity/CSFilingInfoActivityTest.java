package com.elvivan.implement_module_servicecenter.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.lib_common_new.bean.ReloadingBean;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Filing information: the backend's entries are listed, and an entry opens the page it names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSFilingInfoActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static JsonObject entry(long id, String name, String routePath) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("routePath", routePath);
        return o;
    }

    @Test
    public void theFilingEntriesAreListedAndAnEntryOpensItsPage() throws Exception {
        JsonArray entries = new JsonArray();
        entries.add(entry(1, "ICP备案", "/servicecenter/mine/CommonProblemActivity"));
        entries.add(entry(2, "算法备案", "/servicecenter/mine/CommonProblemActivity"));
        backend.set("scene/1030", entries);

        ARouter.getInstance().build("/servicecenter/mine/FilingInfoActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the route opens the filing page", opened);
        Activity page = ScreenWalker.start(opened);
        ScreenWalker.settle();
        View root = page.getWindow().getDecorView();
        assertTrue(ScreenWalker.visibleTexts(root).contains("备案信息"));
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(root, "filing_info_rv");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(ScreenWalker.visibleTexts(list).contains("算法备案"));
        ScreenWalker.show("service-filing", page);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ScreenWalker.settle();
        Intent entry = ScreenWalker.nextStarted();
        assertNotNull("the entry opens its page", entry);
        assertEquals(CSCommonProblemActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(2L, ((ReloadingBean) entry.getParcelableExtra("data")).getId());
    }
}
