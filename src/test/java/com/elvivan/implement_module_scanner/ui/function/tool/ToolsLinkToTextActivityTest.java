package com.elvivan.implement_module_scanner.ui.function.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scanner's link-to-text tool, opened by the route a backend tool list names. */
@RunWith(RobolectricTestRunner.class)
public class ToolsLinkToTextActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(Activity screen, String id) {
        return ((TextView) ScreenWalker.findByName(screen.getWindow().getDecorView(), id)).getText().toString();
    }

    @Test
    public void aShareLinksSoundTrackComesBackAsTextOnTheTextPage() throws Exception {
        String track = backend.getBaseUrl() + "oss/track7.mp3";
        JsonObject post = new JsonObject();
        post.addProperty("music", track);
        backend.set("taiben/video/https://v.local/s/7", post);
        backend.set("taiben/text/" + track, new JsonPrimitive("第一句\n第二句"));
        ARouter.getInstance().build("/scanner/ToolsLinkToTextActivity").navigation(ScreenWalker.app());
        Activity tool = ScreenWalker.start(ScreenWalker.nextStarted());

        ((EditText) ScreenWalker.findByName(tool.getWindow().getDecorView(), "link_input")).setText("复制打开 https://v.local/s/7 看看");
        ScreenWalker.findByName(tool.getWindow().getDecorView(), "tv_next").performClick();
        Intent show = ScreenWalker.awaitStarted();
        assertNotNull("the text opens on the text page", show);
        assertEquals(ToolsLinkToTextShowActivity.class.getName(), show.getComponent().getClassName());
        Activity page = ScreenWalker.start(show);
        assertEquals("视频转文字", text(page, "title_text"));
        assertEquals("第一句\n第二句", text(page, "content_text"));
    }
}
