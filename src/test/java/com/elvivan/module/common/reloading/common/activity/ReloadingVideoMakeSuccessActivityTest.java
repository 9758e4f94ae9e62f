/*
 * Tests ReloadingVideoMakeSuccessActivity with a made video stored in the loopback backend under
 * made/101.mp4. success builds the screen from that object's URL and a template bean with id 101.
 * Each test then taps a button and checks the started intent and the newest request the backend
 * recorded. Saving must write the same bytes to the device and open
 * ReloadingVideoSaveSuccessActivity, which asks faceVideoList for videos related to 101. Call show
 * and wallpaper each go through checkPurchased before their pay screens.
 */
package com.elvivan.module.common.reloading.common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.module.common.bean.ReloadingBean;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

/** The made video: saving it leads to the save-success page (which asks for more videos); call show and wallpaper go through the purchase check to their pay screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReloadingVideoMakeSuccessActivityTest {
    /**
     * The bytes put at made/101.mp4 in setUp; the save test compares the saved file with them byte
     * for byte.
     */
    private static final byte[] VIDEO = "made video 101".getBytes(StandardCharsets.UTF_8);
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        backend.putObject("made/101.mp4", VIDEO);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The videoUrl is the backend base URL plus oss/made/101.mp4, the object put in setUp. The
     * bean's id 101 is what the requests and the pay intent carry.
     */
    private Activity success() {
        ReloadingBean template = new ReloadingBean();
        template.setId(101);
        template.setCover("");
        Intent intent = new Intent(ScreenWalker.app(), ReloadingVideoMakeSuccessActivity.class)
                .putExtra("videoUrl", backend.getBaseUrl() + "oss/made/101.mp4")
                .putExtra("changeFaceBean", template);
        Activity activity = Robolectric.buildActivity(ReloadingVideoMakeSuccessActivity.class, intent).setup().get();
        ScreenWalker.settle();
        return activity;
    }

    /**
     * Records are kept in order, so the last one is the newest. The asserts read it right after a
     * settle, so nothing else may be asked between the tap and the check.
     */
    private JsonObject lastAsked() {
        List<JsonObject> records = backend.records();
        return records.get(records.size() - 1);
    }

    @Test
    public void savingTheVideoOpensTheSaveSuccessPageWithMoreVideos() throws Exception {
        JsonArray more = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", 201 + i);
            o.addProperty("cover", "");
            o.addProperty("width", 720);
            o.addProperty("height", 1280);
            more.add(o);
        }
        // Three related videos, ids 201 to 203, for the save-success page to list.
        backend.set("face/videos", more);
        Activity made = success();
        ScreenWalker.show("common-face-result", made);
        ScreenWalker.findByName(made.getWindow().getDecorView(), "save_video").performClick();
        ScreenWalker.settle();
        Intent saved = ScreenWalker.nextStarted();
        assertNotNull(saved);
        assertEquals(ReloadingVideoSaveSuccessActivity.class.getName(), saved.getComponent().getClassName());
        assertArrayEquals("the video is on the device", VIDEO, Files.readAllBytes(new File(saved.getStringExtra("videoPath")).toPath()));

        Activity page = ScreenWalker.start(saved);
        ScreenWalker.settle();
        // The save-success page asks faceVideoList with the made template's id 101 as video_id.
        assertEquals("/index/face/faceVideoList", lastAsked().get("path").getAsString());
        assertEquals("101", lastAsked().getAsJsonObject("params").get("video_id").getAsString());
        org.junit.Assert.assertFalse(page.isFinishing());
        ScreenWalker.show("common-face-saved", page);
    }

    @Test
    public void callShowAndWallpaperAreCheckedThenGoToTheirPayScreens() {
        View root = success().getWindow().getDecorView();
        ScreenWalker.findByName(root, "set_call_show").performClick();
        ScreenWalker.settle();
        // For call show, checkPurchased is the newest request, and the pay screen gets the
        // template id 101 as a long extra.
        assertEquals("/index/face/checkPurchased", lastAsked().get("path").getAsString());
        Intent pay = ScreenWalker.nextStarted();
        assertEquals(SetCallShowPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(101L, pay.getLongExtra("videoId", 0L));

        // A second success screen is built after a reset, so the wallpaper tap does not see the
        // call-show tap's gate state.
        AdGateAspect.aspectOf().reset();
        root = success().getWindow().getDecorView();
        ScreenWalker.findByName(root, "set_wall_pager").performClick();
        ScreenWalker.settle();
        // The wallpaper check sends business_type 2. Its pay screen gets the video URL rather than
        // the id.
        assertEquals("2", lastAsked().getAsJsonObject("params").get("business_type").getAsString());
        pay = ScreenWalker.nextStarted();
        assertEquals(SetWallPagerPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(backend.getBaseUrl() + "oss/made/101.mp4", pay.getStringExtra("videoUrl"));
    }
}
