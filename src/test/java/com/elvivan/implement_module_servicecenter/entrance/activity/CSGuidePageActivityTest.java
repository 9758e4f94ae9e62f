/*
 * Checks the service-center guide opened by route with a two-page list. On page one, next is shown
 * and start is hidden. One click on next reaches the last page, where the two buttons swap. Start
 * then opens the activity named by scene 1028's route path, with orderFrom set to guide_page. Each
 * test takes a backend from ScreenWalker.backend() and stops it afterwards.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_servicecenter.mine.activity.CSCommonProblemActivity;
import com.elvivan.lib_common_new.bean.ReloadingBean;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The service-center guide: "next" walks the pages, only the last page offers "start", which leads on to the guide's material. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSGuidePageActivityTest {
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
     * Builds a guide page whose name is "page " plus its id; the test looks for that exact text on
     * screen.
     */
    private static ReloadingBean page(long id) {
        ReloadingBean bean = new ReloadingBean();
        bean.setId(id);
        bean.setName("page " + id);
        return bean;
    }

    @Test
    public void nextWalksThePagesAndStartOnTheLastOpensTheGuideMaterial() throws Exception {
        JsonObject material = new JsonObject();
        material.addProperty("id", 7);
        // Scene 1028 holds one material whose realRoutePath is the page that start is expected to
        // open.
        material.addProperty("realRoutePath", "/servicecenter/mine/CommonProblemActivity");
        JsonArray scene = new JsonArray();
        scene.add(material);
        backend.set("scene/1028", scene);
        ArrayList<ReloadingBean> pages = new ArrayList<>();
        pages.add(page(1));
        pages.add(page(2));

        ARouter.getInstance().build("/servicecenter/entrance/GuidePageActivity")
                .withSerializable("guidePageList", pages).navigation(ScreenWalker.app());
        Activity guide = ScreenWalker.start(ScreenWalker.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // first layout: the pager shows page 1
        View root = guide.getWindow().getDecorView();
        View next = ScreenWalker.findByName(root, "next_step");
        View start = ScreenWalker.findByName(root, "start_use");
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.GONE, start.getVisibility());
        assertTrue("the page shows its name", ScreenWalker.visibleTexts(root).contains("page 1"));
        ScreenWalker.show("service-guide-first", guide);

        next.performClick();
        ScreenWalker.settle();
        // With two pages, a single next click lands on the last page, so next is hidden and start
        // is shown.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
        ScreenWalker.show("service-guide-last", guide);

        start.performClick();
        // The intent started by the start click is collected with awaitStarted before its target
        // class is checked.
        Intent opened = ScreenWalker.awaitStarted();
        assertNotNull("start leads on to the guide's material", opened);
        assertEquals(CSCommonProblemActivity.class.getName(), opened.getComponent().getClassName());
        // orderFrom tells the opened page that the guide is its source.
        assertEquals("guide_page", opened.getStringExtra("orderFrom"));
    }
}
