/*
 * Drives the link-to-text tool, opened through ARouter, against a tourist-mode LoopbackBackend.
 * Text arrives three ways: a share link pasted into link_input, a picture picked with tv_image, or
 * a video picked with tv_video. Each successful path ends by starting ToolsLinkToTextShowActivity,
 * whose title_text and content_text are read with text(). pick reproduces the gallery: it passes
 * the picker's guard, taps the button, checks the picker started and feeds the chosen file to the
 * selector's result listener. Two tests cover failures, an unreachable backend and files that do
 * not exist, and both must leave no loading popup showing.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.start.ScreenWalker;
import com.elvivan.start.SharedMedia;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The scanner's link-to-text tool, opened by the route a backend tool list names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture's text is drawn
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolsLinkToTextActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend; the upload-failure test stops it before the pick.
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
        // The clip's spoken words and the "hello" asserted below come from the same string.
        String link = SharedMedia.link(SharedMedia.spokenVideo("hello world", "clip"));
        ARouter.getInstance().build("/scanner/ToolsLinkToTextActivity").navigation(ScreenWalker.app());
        Activity tool = ScreenWalker.start(ScreenWalker.nextStarted());

        ((EditText) ScreenWalker.findByName(tool.getWindow().getDecorView(), "link_input")).setText("复制打开 " + link + " 看看");
        ScreenWalker.show("scanner-files-link-to-text", tool);
        ScreenWalker.findByName(tool.getWindow().getDecorView(), "tv_next").performClick();
        // awaitStarted is used because the text page opens only after the backend has answered.
        Intent show = ScreenWalker.awaitStarted();
        assertNotNull("the text opens on the text page", show);
        assertEquals(ToolsLinkToTextShowActivity.class.getName(), show.getComponent().getClassName());
        Activity page = ScreenWalker.start(show);
        assertEquals("视频转文字", text(page, "title_text"));
        assertTrue("the words spoken in the linked video: " + text(page, "content_text"), text(page, "content_text").contains("hello"));
        ScreenWalker.show("scanner-files-link-to-text-show", page);
    }

    /** Opens the picker by its button and picks the file, as the picker reports it. */
    private static void pick(Activity tool, String button, String path, String mimeType) throws Exception {
        ScreenWalker.allowNextPick(); // and let the picker's clock pass its 0.6 s guard
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ScreenWalker.findByName(tool.getWindow().getDecorView(), button).performClick();
        ScreenWalker.settle();
        // Takes the picker's intent off the queue, so the caller's awaitStarted sees the next
        // start rather than the picker.
        assertNotNull("the picker opens", ScreenWalker.nextStarted());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(path, mimeType));
        // Delivers the pick straight to the selector's result listener, the callback the gallery
        // itself would call.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    @Test
    public void aPickedPicturesTextComesBackOnTheTextPage() throws Exception {
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/scanner/ToolsLinkToTextActivity").navigation(ScreenWalker.app());
        Activity tool = ScreenWalker.start(ScreenWalker.nextStarted());
        pick(tool, "tv_image", ScreenWalker.textPage("发票号码", "合计金额").getPath(), "image/png");
        Intent show = ScreenWalker.awaitStarted();
        assertNotNull("the text the backend reads on the picture opens on the text page", show);
        assertEquals(ToolsLinkToTextShowActivity.class.getName(), show.getComponent().getClassName());
        // Exact match: each line the backend reads comes back followed by a newline, so two lines
        // give two newlines, one after each.
        assertEquals("发票号码\n合计金额\n", text(ScreenWalker.start(show), "content_text"));
    }

    @Test
    public void aPictureThatCannotBeUploadedEndsTheLoadingWithAMessage() throws Exception {
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/scanner/ToolsLinkToTextActivity").navigation(ScreenWalker.app());
        Activity tool = ScreenWalker.start(ScreenWalker.nextStarted());
        File page = ScreenWalker.textPage("发票号码");
        // Stopped after the page file is made and before the pick, so only the upload is cut off.
        backend.stop(); // the upload cannot reach the server
        pick(tool, "tv_image", page.getPath(), "image/png");
        ScreenWalker.settle();
        com.lxj.xpopup.core.BasePopupView loading = com.elvivan.start.PopupFinder.front(tool);
        // Passes when no popup is in front, or when the one in front is no longer showing.
        assertTrue("the loading ends", loading == null || !loading.isShow());
        assertNotNull("a message tells of the failed upload", ScreenWalker.latestToast());
    }

    @Test
    public void aPickedVideosSoundTrackComesBackAsTextOnTheTextPage() throws Exception {
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/scanner/ToolsLinkToTextActivity").navigation(ScreenWalker.app());
        Activity tool = ScreenWalker.start(ScreenWalker.nextStarted());
        File clip = SharedMedia.spokenVideo("hello world", "clip");

        pick(tool, "tv_video", clip.getPath(), "video/mp4");
        Intent show = ScreenWalker.awaitStarted();
        assertNotNull("the sound track, taken out by FFmpeg and uploaded, comes back as text", show);
        assertEquals(ToolsLinkToTextShowActivity.class.getName(), show.getComponent().getClassName());
        Activity page = ScreenWalker.start(show);
        assertEquals("视频转文字", text(page, "title_text"));
        assertTrue("the words spoken in the video: " + text(page, "content_text"), text(page, "content_text").contains("hello"));
    }

    @Test
    public void aPickedVideoOrPictureWhoseFileIsGoneLeavesNoLoadingShown() throws Exception {
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/scanner/ToolsLinkToTextActivity").navigation(ScreenWalker.app());
        Activity tool = ScreenWalker.start(ScreenWalker.nextStarted());
        // nanoTime in the name ensures no earlier run left a file at this path.
        File gone = new File(ScreenWalker.app().getCacheDir(), "gone-" + System.nanoTime() + ".mp4");
        pick(tool, "tv_video", gone.getPath(), "video/mp4");
        ScreenWalker.settle();
        com.lxj.xpopup.core.BasePopupView loading = com.elvivan.start.PopupFinder.front(tool);
        assertTrue("no video: the loading is not left showing", loading == null || !loading.isShow());

        // The same tool screen is reused, so the picture path is checked after a failed video path
        // on that screen.
        pick(tool, "tv_image", new File(ScreenWalker.app().getCacheDir(), "gone-" + System.nanoTime() + ".png").getPath(), "image/png");
        ScreenWalker.settle();
        loading = com.elvivan.start.PopupFinder.front(tool);
        assertTrue("no picture: the loading is not left showing", loading == null || !loading.isShow());
    }
}
