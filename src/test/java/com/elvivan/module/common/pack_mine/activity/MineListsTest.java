/*
 * Drives the main screen's Mine tab under Robolectric against a LoopbackBackend. It checks that
 * each bar opens its list screen and that the list shows as many rows as the backend was seeded
 * with. Each test seeds backend paths first, then openFromMine builds MainActivity, discards the
 * intents queued at startup, switches to the Mine tab and starts the screen the bar opened. The
 * call-show and wallpaper tests tap the same bought item twice: first with its local video
 * deleted, which leads to the remake screen and a fresh download, then with the stored path
 * cleared, which leads to the preview screen.
 */
package com.elvivan.module.common.pack_mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragment;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.module.common.reloading.common.activity.SetCallShowSuccessActivity;
import com.elvivan.module.common.reloading.common.activity.SetWallPagerSuccessActivity;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Mine tab's bars open the user's collections and bought call shows / wallpapers, and each
 * screen lists what the backend holds; a bought call show or wallpaper is fetched again, previewed and set (templates carry a multi-face array, as the server sends it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineListsTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test seeds its own backend instance.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Ids start at 500 and collection ids at 900, so templates(3) yields ids 500, 501 and 502; the
     * first id, 500, is the one the tests pass to the storage-path helpers. Cover, video and the
     * face image are empty strings, and each face array holds exactly one face.
     */
    private static JsonArray templates(int count) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", 500 + i);
            o.addProperty("collection_id", 900 + i);
            o.addProperty("title", "模板" + i);
            o.addProperty("cover", "");
            o.addProperty("video", "");
            o.addProperty("width", 720);
            o.addProperty("height", 1280);
            JsonObject face = new JsonObject();
            face.addProperty("id", "f" + i);
            face.addProperty("image", "");
            JsonArray faces = new JsonArray();
            faces.add(face);
            o.add("template_face_array", faces);
            a.add(o);
        }
        return a;
    }

    /** Opens the Mine tab of the program's main screen, taps the bar and starts the screen it opens. */
    private static FragmentActivity openFromMine(String bar) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        // Takes every intent queued while MainActivity came up, so that the nextStarted call after
        // the bar click returns only the intent that bar started.
        while (ScreenWalker.nextStarted() != null) { }
        View root = main.getWindow().getDecorView();
        ScreenWalker.findByName(root, "tab_mine").performClick();
        ScreenWalker.settle();
        // Reset between the tab click and the bar click, as before every click in these tests.
        AdGateAspect.aspectOf().reset();
        ScreenWalker.findByName(root, bar).performClick();
        ScreenWalker.settle();
        // A null result means the bar started nothing, and the assert reports that with the bar's
        // name.
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull(bar + " opens a screen", opened);
        // The cast requires every bar tested here to open a FragmentActivity; callers then compare
        // the exact class.
        return (FragmentActivity) ScreenWalker.start(opened);
    }

    /**
     * Measures and lays the view out at exactly 1080 by 1600 pixels, so a pager or list has a size
     * to place pages and rows in; settle then runs the work this posts.
     */
    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
        ScreenWalker.settle();
        return view;
    }

    @Test
    public void myCollectionShowsTheCollectedTemplates() throws Exception {
        // Path collections/1 feeds type 1, the first tab in MyCollectionActivityTest's
        // SERVER_TYPES order, so the video-face list should show these two templates.
        backend.set("collections/1", templates(2));
        FragmentActivity collections = openFromMine("bar_face_collect");
        assertEquals(MyCollectionActivity.class, collections.getClass());
        // The pager is laid out before the fragments are searched, so that its current page can be
        // resumed.
        laidOut(ScreenWalker.findByName(collections.getWindow().getDecorView(), "view_pager2"));
        // Several pages may be attached at once, so only the resumed
        // CollectionVideoFaceListFragment counts. The method returns on the first match and fails
        // below if none is resumed.
        for (Fragment f : collections.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionVideoFaceListFragment && f.isResumed()) {
                assertEquals(2, ((RecyclerView) laidOut(ScreenWalker.findByName(f.getView(), "recycler_view"))).getAdapter().getItemCount());
                return;
            }
        }
        throw new AssertionError("the video-face tab is not shown");
    }

    /** Clicks the view and waits for the screen it starts. */
    private static Intent clickAndWait(Activity screen, String id) {
        // Reset before the click so each tap starts from the same aspect state.
        AdGateAspect.aspectOf().reset();
        ScreenWalker.findByName(screen.getWindow().getDecorView(), id).performClick();
        Intent started = ScreenWalker.awaitStarted();
        assertNotNull(id + " opens a screen", started);
        return started;
    }

    /** A bought call show whose video is gone is fetched again and set; once on the device, the list opens its preview, which sets it. */
    @Test
    public void callShowManagementListsTheBoughtCallShowsRemakesAndPreviewsThem() throws Exception {
        // Only the first of three templates (id 500) gets a real video URL under the backend's oss
        // prefix, served from the bytes stored at made/500.mp4. The other two keep empty video
        // strings and only count toward the three rows.
        JsonArray bought = templates(3);
        bought.get(0).getAsJsonObject().addProperty("video", backend.getBaseUrl() + "oss/made/500.mp4");
        backend.putObject("made/500.mp4", "a call-show video".getBytes());
        // Removing the ringtone video for id 500 puts the first row on the remake path.
        // File.delete returns false if no file was there, so this also holds on a clean run.
        new java.io.File(com.elvivan.module.common.util.AppStorageDirs.getRingtoneVideoPath(500L)).delete();
        // Bought call shows are read from purchased/1; the wallpaper test seeds purchased/2.
        backend.set("purchased/1", bought);
        FragmentActivity manage = openFromMine("bar_phone_call");
        assertEquals(CallShowManageActivity.class, manage.getClass());
        RecyclerView list = (RecyclerView) laidOut(ScreenWalker.findByName(manage.getWindow().getDecorView(), "recycler_view"));
        assertEquals(3, list.getAdapter().getItemCount());
        ScreenWalker.show("common-face-manage", manage);
        // Row 0 is template 500, whose file was just removed, so the tap must start
        // RemakeCallShowActivity rather than the preview.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent remake = ScreenWalker.nextStarted();
        assertEquals("its video is not on the device", RemakeCallShowActivity.class.getName(), remake.getComponent().getClassName());

        Activity remakeScreen = ScreenWalker.start(remake);
        ScreenWalker.show("common-face-remake", remakeScreen);
        Intent set = clickAndWait(remakeScreen, "remake_call_show");
        assertEquals(SetCallShowSuccessActivity.class.getName(), set.getComponent().getClassName());
        // The remake writes its download to the path kept in AppPrefs. Matching that file's text
        // against the bytes the backend served shows the video was downloaded again.
        java.io.File video = new java.io.File(AppPrefs.INSTANCE.getUsingCallShowVideoDesPath());
        assertEquals("the video is fetched again", "a call-show video", new String(java.nio.file.Files.readAllBytes(video.toPath())));

        // The in-use path is cleared and the same row is tapped again. The video is now on the
        // device, so the row opens MyCallShowPreviewActivity. The list from the first pass is
        // reused without another layout.
        AppPrefs.INSTANCE.setUsingCallShowVideoDesPath(null);
        AdGateAspect.aspectOf().reset();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent preview = ScreenWalker.nextStarted();
        assertEquals("now on the device", MyCallShowPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity previewScreen = ScreenWalker.start(preview);
        ScreenWalker.show("common-face-my-preview", previewScreen);
        assertEquals(SetCallShowSuccessActivity.class.getName(), clickAndWait(previewScreen, "set_call_show").getComponent().getClassName());
        // Setting from the preview stores the same path the remake wrote.
        assertEquals(video.getPath(), AppPrefs.INSTANCE.getUsingCallShowVideoDesPath());
    }

    /** Clicks the view, confirms the live-wallpaper chooser it opens and answers the screen started next. */
    private static Intent clickAndChooseWallpaper(Activity screen, String id) {
        AdGateAspect.aspectOf().reset();
        ScreenWalker.findByName(screen.getWindow().getDecorView(), id).performClick();
        // The chooser is read from the activities started for a result. Settle is repeated up to
        // 150 times until one appears; if none does, chooser stays null and the test fails on the
        // next line.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = null;
        for (int i = 0; i < 150 && chooser == null; i++) {
            ScreenWalker.settle();
            chooser = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        }
        assertEquals(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        // Discards any other queued intents so that the intent read after the result is the screen
        // the result leads to.
        while (ScreenWalker.nextStarted() != null) { }
        // Answers the chooser with RESULT_OK and no data, as a confirmed live-wallpaper choice.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        ScreenWalker.settle();
        return ScreenWalker.nextStarted();
    }

    /** A bought wallpaper whose video is gone is fetched again and set; once on the device, the list opens its preview, which sets it. */
    @Test
    public void wallpaperManagementListsTheBoughtWallpapersRemakesAndPreviewsThem() throws Exception {
        // Two bought wallpapers. The first one's URL names made/501.mp4 while its id stays 500,
        // and the local file removed is the wallpaper video path for id 500.
        JsonArray bought = templates(2);
        bought.get(0).getAsJsonObject().addProperty("video", backend.getBaseUrl() + "oss/made/501.mp4");
        backend.putObject("made/501.mp4", "a wallpaper video".getBytes());
        // Deleting this file makes row 0 take the remake path, as in the call-show test.
        new java.io.File(com.elvivan.module.common.util.AppStorageDirs.getVideoPath(500L)).delete();
        backend.set("purchased/2", bought);
        FragmentActivity manage = openFromMine("bar_phone_paper");
        assertEquals(WallPagerManageActivity.class, manage.getClass());
        RecyclerView list = (RecyclerView) laidOut(ScreenWalker.findByName(manage.getWindow().getDecorView(), "recycler_view"));
        assertEquals(2, list.getAdapter().getItemCount());
        ScreenWalker.show("common-face-manage", manage);
        AdGateAspect.aspectOf().reset();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent remake = ScreenWalker.nextStarted();
        assertEquals(RemakeWallPagerActivity.class.getName(), remake.getComponent().getClassName());

        Activity remakeScreen = ScreenWalker.start(remake);
        ScreenWalker.show("common-face-remake", remakeScreen);
        assertEquals(SetWallPagerSuccessActivity.class.getName(), clickAndChooseWallpaper(remakeScreen, "remake_wall_pager").getComponent().getClassName());
        // The wallpaper download path is read through AppPrefs' static accessor.
        java.io.File video = new java.io.File(AppPrefs.getPreviewWallPagerVideoDesPath());
        assertEquals("the video is fetched again", "a wallpaper video", new String(java.nio.file.Files.readAllBytes(video.toPath())));

        // Clearing the stored path before the second tap makes the row open
        // MyWallPagerPreviewActivity, since the video is now on the device.
        AppPrefs.setPreviewWallPagerVideoDesPath(null);
        AdGateAspect.aspectOf().reset();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent preview = ScreenWalker.nextStarted();
        assertEquals("now on the device", MyWallPagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity previewScreen = ScreenWalker.start(preview);
        ScreenWalker.show("common-face-my-preview", previewScreen);
        assertEquals(SetWallPagerSuccessActivity.class.getName(), clickAndChooseWallpaper(previewScreen, "set_wall_pager").getComponent().getClassName());
        // The preview's set action stores the same path the remake produced.
        assertEquals(video.getPath(), AppPrefs.getPreviewWallPagerVideoDesPath());
    }
}
