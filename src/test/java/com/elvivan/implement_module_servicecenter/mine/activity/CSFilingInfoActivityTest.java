/*
 * Opens the filing-info page by its route and checks three things: the page shows its title text,
 * the list holds the backend's single entry with its lookup text, and clicking that entry starts
 * the web-view page with the entry's URL and title as extras. The backend comes from
 * ScreenWalker.backend() and is stopped after the test.
 */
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
import com.elvivan.scan.mine.WebViewActivity;
import com.elvivan.start.ScreenWalker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Filing information: the backend's entry is listed, and opens the filing lookup it names. */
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

    @Test
    public void theFilingEntryIsListedAndOpensTheLookupItNames() throws Exception {
        ARouter.getInstance().build("/servicecenter/mine/FilingInfoActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the route opens the filing page", opened);
        Activity page = ScreenWalker.start(opened);
        ScreenWalker.settle();
        View root = page.getWindow().getDecorView();
        assertTrue(ScreenWalker.visibleTexts(root).contains("备案信息"));
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(root, "filing_info_rv");
        // Lays the list out at 1080px wide and at most 1920px tall, so the entry has a bound view
        // holder to click and its text can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // One entry is expected from the backend's own data, since this test sets no scene.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ScreenWalker.visibleTexts(list).contains("ICP备案查询"));
        ScreenWalker.show("service-filing", page);

        // Position 0 is the only entry; clicking it starts the web-view page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent entry = ScreenWalker.nextStarted();
        assertNotNull("the entry opens its page", entry);
        assertEquals(WebViewActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("https://beian.miit.gov.cn", entry.getStringExtra("url"));
        // The title extra is the entry's own title text, which differs from the lookup text shown
        // in the list.
        assertEquals("备案查询", entry.getStringExtra("title"));
    }
}
