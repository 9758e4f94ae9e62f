/*
 * Drives watermark removal from a pasted share link, opened by its ARouter route, with a tourist
 * backend serving SharedMedia links and AlbumProvider receiving saved files. start types the share
 * text, taps txt_start and returns the intent that tap started, or null. The video test takes one
 * screen through a non-member tap, an unfetchable link and a good link, in that order, then views
 * the cover and saves. The picture test checks that a picture post lists its pictures. Membership
 * comes only from the tests' own UserInfoManager calls and is cleared in setUp and tearDown.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.blankj.utilcode.util.Utils;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;
import com.elvivan.start.SharedMedia;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import userinfo.UserInfoManager;

/** Watermark removal from a share link, opened by the route a backend tool list names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolsRemoveLogoActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // blankj's utils keep an earlier test's Application; their top activity is where the VIP page opens from
        Utils.init(ScreenWalker.app());
        AlbumProvider.install();
        UserInfoManager.setMember(false);
    }

    @After
    public void tearDown() {
        UserInfoManager.setMember(false);
        backend.stop();
    }

    private static ToolsRemoveLogoActivity open() throws Exception {
        // the home and toolbox tabs open a tool's routePath like this
        ARouter.getInstance().build("/scanner/ToolsRemoveLogoActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the route opens the screen", opened);
        return (ToolsRemoveLogoActivity) ScreenWalker.start(opened);
    }

    /** The latest toast's text: blankj's toasts (ToastHelper) carry it in their own view. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return String.join("", ScreenWalker.visibleTexts(toast.getView()));
    }

    private static View view(Activity screen, String id) {
        return ScreenWalker.findByName(screen.getWindow().getDecorView(), id);
    }

    /** The drawable of the first picture under the view (the image viewer's page), or null. */
    private static Drawable firstImage(View view) {
        // Depth-first: an ImageView with no drawable yields null and the search moves on to its
        // siblings; a view that is neither kind also gives null.
        if (view instanceof ImageView) return ((ImageView) view).getDrawable();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Drawable found = firstImage(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static Intent start(Activity screen, String shareText) {
        ((EditText) view(screen, "edit_text")).setText(shareText);
        view(screen, "txt_start").performClick();
        ScreenWalker.settle();
        // Null when the tap started nothing, as for a link that fails.
        return ScreenWalker.nextStarted();
    }

    @Test
    public void aMembersShareLinkGivesTheCleanVideoToSaveOthersGoToTheVipPage() throws Exception {
        File clip = SharedMedia.spokenVideo("hello world", "海边日落");
        String link = SharedMedia.link(clip);
        ToolsRemoveLogoActivity tool = open();

        // As a non-member, the tap starts MemberCenterActivity and the result panel stays hidden.
        Intent vip = start(tool, "复制打开 " + link + " 看看");
        assertNotNull("a non-member is sent to the VIP page", vip);
        assertEquals(MemberCenterActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(View.GONE, view(tool, "layout_result").getVisibility());

        UserInfoManager.setMember(true); // the test's own call; nothing in the program grants membership
        start(tool, "复制打开 " + link + ".gone 看看"); // a link that cannot be fetched
        assertEquals("去水印失败，请更换链接试试", ShadowToast.getTextOfLatestToast());
        // The panel stays hidden after the failure, so only the next, good link can make it
        // visible.
        assertEquals(View.GONE, view(tool, "layout_result").getVisibility());

        start(tool, "复制打开 " + link + " 看看");
        assertEquals(View.VISIBLE, view(tool, "layout_result").getVisibility());
        assertEquals("视频已去除水印", ((TextView) view(tool, "title_text_view")).getText().toString());
        assertEquals("海边日落", ((TextView) view(tool, "title_view")).getText().toString());
        assertEquals("保存视频", ((TextView) view(tool, "btn_save")).getText().toString());
        ScreenWalker.show("scanner-files-remove-logo-video", tool);

        assertEquals("查看封面 shows for the video", View.VISIBLE, view(tool, "btn_cover").getVisibility());
        view(tool, "btn_cover").performClick();
        ScreenWalker.settle();
        Drawable shown = null;
        // Up to 200 rounds, each with a 25 ms sleep, about 5 seconds of real time, until the front
        // popup holds a bitmap.
        for (int i = 0; i < 200 && !(shown instanceof BitmapDrawable); i++) {
            ScreenWalker.settle();
            Thread.sleep(25);
            shown = firstImage(PopupFinder.front(tool));
        }
        // Pixel (8, 8), near the top left of the viewer's bitmap, is checked for strong red with
        // little green.
        int pixel = ((BitmapDrawable) shown).getBitmap().getPixel(8, 8);
        assertTrue("the viewer shows the video's red frame", Color.red(pixel) > 200 && Color.green(pixel) < 60);
        ScreenWalker.show("scanner-files-remove-logo-cover", tool);
        // Dismissed so the save button is tapped with no popup in front.
        PopupFinder.front(tool).dismiss();
        ScreenWalker.settle();

        view(tool, "btn_save").performClick();
        File[] saved = new File[0];
        // Polls for up to 20 settles; listFiles gives null while DCIM does not exist, and saved
        // then stays empty.
        for (int i = 0; i < 20 && saved.length == 0; i++) {
            ScreenWalker.settle();
            File[] found = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles((d, n) -> n.endsWith(".mp4"));
            if (found != null) saved = found;
        }
        ScreenWalker.settle();
        assertEquals(1, saved.length);
        // Byte-for-byte the same file the link served.
        assertArrayEquals("the video at the link", Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals("保存成功", latestToast());
    }

    @Test
    public void aPicturePostListsItsPicturesInsteadOfAVideo() throws Exception {
        UserInfoManager.setMember(true); // the test's own call
        ToolsRemoveLogoActivity tool = open();

        // The link leads to a single picture, and the list must show exactly that one row.
        start(tool, SharedMedia.link(ScreenWalker.textPage("图集")));
        assertEquals("图片已去除水印", ((TextView) view(tool, "title_text_view")).getText().toString());
        assertEquals("保存全部图片", ((TextView) view(tool, "btn_save")).getText().toString());
        RecyclerView list = (RecyclerView) view(tool, "pics_recycler");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        ScreenWalker.show("scanner-files-remove-logo-pictures", tool);
    }
}
