/*
 * Drives the link-to-text tool screen under Robolectric against a loopback backend. It checks that
 * a non-member is sent to the member center, and that a member's pasted link, picked video or
 * picked picture ends on the text result page. Each test opens the tool through open(), which
 * clears the intents the screen starts on its own, then acts with click, type or openPicker plus
 * pick. It then reads the next started intent or the front popup. A new backend is made before
 * each test and stopped after it, and the ad gate is reset, so no test inherits another's state.
 */
package com.elvivan.scan.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;
import com.elvivan.start.SharedMedia;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.charity.core.aop.AdGateAspect;
import me.charity.core.net.NetPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Link, video, audio and picture to text: the member gate, the text page, and the conversions that fail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's text is drawn
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolsLinkToTextActivityTest {
    /**
     * Started per test in setUp and stopped in tearDown; tests call grantMembership on it to make
     * the current user a member.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // Reset before every test so gate state left by an earlier test does not change what a
        // click here does.
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static ToolsLinkToTextActivity open() {
        ToolsLinkToTextActivity tool = Robolectric.buildActivity(ToolsLinkToTextActivity.class).setup().get();
        ScreenWalker.settle();
        // Drains every intent the new screen started while being set up, so a later nextStarted()
        // returns only what a click opens; the loop body is empty because each call itself takes
        // one intent, and the loop ends at the first null.
        while (ScreenWalker.nextStarted() != null) { }
        return tool;
    }

    /**
     * Clicks the view with this id name, settles, and returns the intent that click started, or
     * null when it started none.
     */
    private static Intent click(Activity screen, String id) {
        ScreenWalker.findByName(screen.getWindow().getDecorView(), id).performClick();
        ScreenWalker.settle();
        return ScreenWalker.nextStarted();
    }

    private static void type(Activity screen, String text) {
        ((EditText) ScreenWalker.findByName(screen.getWindow().getDecorView(), "et_url")).setText(text);
    }

    /**
     * True while an XPopup loading dialog is the front popup, which is how the tests tell that the
     * tool is still working.
     */
    private static boolean loading(Activity screen) {
        return PopupFinder.front(screen) instanceof LoadingPopupView;
    }

    /** The picker takes taps at least 0.6 s apart (its own double-tap guard): let a second pass first. */
    private static Intent openPicker(Activity screen, String id) throws Exception {
        // Allows one more pick and idles the main looper for 1 s, more than the 0.6 s guard, so an
        // earlier tap in the same test cannot swallow this one.
        ScreenWalker.allowNextPick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return click(screen, id);
    }

    private static void pick(String path, String mimeType) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(path, mimeType));
        // Calls the selector's result listener with a one-item list, as if a user had chosen that
        // file in the picker.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ScreenWalker.settle();
    }

    @Test
    public void aNonMemberGoesToTheVipCenterAndAMembersLinkBecomesTextToCopy() throws Exception {
        // The link points at a generated video in which "hello world" is spoken; the later checks
        // look for "hello" in the returned text.
        String link = SharedMedia.link(SharedMedia.spokenVideo("hello world", "clip"));
        ToolsLinkToTextActivity tool = open();
        // The link is typed inside surrounding words, so the tool must pick the link out of the
        // pasted text.
        type(tool, "复制打开 " + link + " 看看");
        ScreenWalker.show("shell-link-to-text", tool);
        // This click comes before any membership grant, so the user is not a member and the click
        // must start MemberCenterActivity.
        Intent vip = click(tool, "tv_next");
        assertNotNull("a non-member is sent to the VIP center", vip);
        assertEquals(MemberCenterActivity.class.getName(), vip.getComponent().getClassName());

        // Membership is granted for the token the app holds now, and a new tool screen is opened
        // after the grant.
        backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
        tool = open();
        // Appending ".gone" gives a link the backend cannot fetch, so the click must start nothing
        // and the loading popup must be gone afterwards.
        type(tool, link + ".gone");
        assertNull("a link the server cannot fetch opens nothing", click(tool, "tv_next"));
        assertFalse("and the loading ends", loading(tool));

        type(tool, "复制打开 " + link + " 看看");
        Intent show = click(tool, "tv_next");
        assertNotNull("the text opens on the result page", show);
        assertEquals(ToolsLinkToTextShowActivity.class.getName(), show.getComponent().getClassName());
        assertFalse(loading(tool));
        // Robolectric records started intents without launching them, so the result page is built
        // here from the intent the tool sent.
        Activity page = Robolectric.buildActivity(ToolsLinkToTextShowActivity.class, show).setup().get();
        String heard = ((TextView) ScreenWalker.findByName(page.getWindow().getDecorView(), "et_content")).getText().toString();
        assertTrue("the words spoken in the linked video: " + heard, heard.contains("hello"));
        ScreenWalker.show("shell-link-to-text-show", page);
        // Copying must put exactly the shown text into the clipboard's first item.
        click(page, "tv_copy");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(heard, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPickedVideosSoundBecomesTextOnTheTextPage() throws Exception {
        // Storage permissions are granted up front so the picker opens without a permission
        // request.
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
        ToolsLinkToTextActivity tool = open();
        File clip = SharedMedia.spokenVideo("hello world", "clip");
        assertNotNull("the video picker opens", openPicker(tool, "tv_video"));
        pick(clip.getPath(), "video/mp4");
        // Uses awaitStarted rather than nextStarted, since the text page opens only after the
        // picked video's sound has been turned into text.
        Intent show = ScreenWalker.awaitStarted();
        assertNotNull("the sound, made an MP3 by FFmpeg, comes back as text", show);
        assertEquals(ToolsLinkToTextShowActivity.class.getName(), show.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ToolsLinkToTextShowActivity.class, show).setup().get();
        String heard = ((TextView) ScreenWalker.findByName(page.getWindow().getDecorView(), "et_content")).getText().toString();
        assertTrue("the words spoken in the video: " + heard, heard.contains("hello"));
    }

    @Test
    public void aPickedVideoThatCannotBeConvertedEndsTheLoadingWithoutAResult() throws Exception {
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
        ToolsLinkToTextActivity tool = open();

        // A file named .mp4 that holds plain text, so taking its sound out must fail.
        File clip = new File(tool.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("no video in here".getBytes());
        }
        assertNotNull("the video picker opens", openPicker(tool, "tv_video"));
        pick(clip.getPath(), "video/mp4");
        // Settles at most 20 times while the loading popup is still in front, which bounds the
        // wait for the failed conversion.
        for (int i = 0; i < 20 && loading(tool); i++) ScreenWalker.settle();
        assertFalse("a video whose sound cannot be taken out ends the loading", loading(tool));
        // Null here means the failure started no text page.
        assertNull("and no text page opens", ScreenWalker.nextStarted());
    }

    /** The recognition service the tool names is the backend replacement here (the setting the tests make). */
    @Test
    public void aPickedPicturesTextOpensOnTheTextPage() throws Exception {
        // Camera and media-read permissions are granted besides storage so the picture picker
        // opens.
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
        ToolsLinkToTextActivity tool = open();
        assertNotNull("the picture picker opens", openPicker(tool, "tv_image"));
        // textPage gives a picture with these two lines of text, drawn natively as the class's
        // GraphicsMode allows.
        pick(ScreenWalker.textPage("发票号码", "合计金额").getPath(), "image/png");
        Intent show = ScreenWalker.awaitStarted();
        assertNotNull("the picture's text comes back", show);
        assertEquals(ToolsLinkToTextShowActivity.class.getName(), show.getComponent().getClassName());
        // The content extra holds each drawn line followed by a newline, so two lines give
        // "first\nsecond\n".
        assertEquals("发票号码\n合计金额\n", show.getStringExtra("content"));
        assertFalse(loading(tool));
    }
}
