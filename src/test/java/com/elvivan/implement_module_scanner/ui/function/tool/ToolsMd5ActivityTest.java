/*
 * Checks the video MD5 tool, opened through ARouter. Picking a clip makes a copy whose MD5 differs
 * from the original's, and saving writes that copy into DCIM through AlbumProvider. setUp points
 * blankj's utils at the current app, installs AlbumProvider and marks the user a member; tearDown
 * clears membership and stops the backend. latestToast reads a toast's text from ShadowToast, or
 * from the visible texts inside the toast's own view.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.elvivan.module.common.util.FileUtils;
import com.elvivan.start.ScreenWalker;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import userinfo.UserInfoManager;

/** The scanner's video MD5 tool, opened by the route a backend tool list names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolsMd5ActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // blankj's utils keep an earlier test's Application; the permission check asks their top activity
        Utils.init(ScreenWalker.app());
        AlbumProvider.install();
        UserInfoManager.setMember(true); // the test's own call; nothing in the program grants membership
    }

    @After
    public void tearDown() {
        UserInfoManager.setMember(false);
        backend.stop();
    }

    /** The latest toast's text: blankj's toasts (ToastHelper) carry it in their own view. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A null toast, or one without a custom view, falls back to ShadowToast's plain text.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return String.join("", ScreenWalker.visibleTexts(toast.getView()));
    }

    @Test
    public void savingBeforeAVideoIsPickedSaysItFailed() throws Exception {
        ARouter.getInstance().build("/scanner/ToolsMd5Activity").navigation(ScreenWalker.app());
        Activity tool = ScreenWalker.start(ScreenWalker.nextStarted());
        ScreenWalker.findByName(tool.getWindow().getDecorView(), "tv_save").performClick();
        // Read straight after the click without a settle, so the failure toast has to be raised
        // synchronously by the click.
        assertEquals("保存失败", latestToast());
    }

    @Test
    public void aPickedVideosCopyGetsAnotherMd5AndIsSavedToTheGallery() throws Exception {
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With the shadow's default block size of 4096 bytes, 262144 blocks make 1073741824 bytes,
        // and total, free and available are all set to that.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144); // 1 GB free
        ARouter.getInstance().build("/scanner/ToolsMd5Activity").navigation(ScreenWalker.app());
        Activity tool = ScreenWalker.start(ScreenWalker.nextStarted());
        // 12 bytes suffice, since only the MD5s and the leading bytes of the copy are compared.
        byte[] bytes = "a short clip".getBytes();
        File clip = new File(tool.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), bytes);

        ScreenWalker.allowNextPick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker's own double-tap guard
        ScreenWalker.findByName(tool.getWindow().getDecorView(), "tv_add").performClick();
        ScreenWalker.settle();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(clip.getPath(), "video/mp4"));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        TextView changed = (TextView) ScreenWalker.findByName(tool.getWindow().getDecorView(), "file_path_text");
        // file_path_text fills with the copy's MD5 once the copy is made; up to 20 settles wait
        // for it.
        for (int i = 0; i < 20 && changed.getText().length() == 0; i++) ScreenWalker.settle();
        String oldMd5 = ((TextView) ScreenWalker.findByName(tool.getWindow().getDecorView(), "md5_text")).getText().toString();
        String newMd5 = changed.getText().toString();
        // A hex MD5 is 32 characters; the latest toast goes into the message to show what went
        // wrong if no MD5 appears.
        assertEquals("the copy's MD5 is shown (" + latestToast() + ")", 32, newMd5.length());
        // md5_text shows the original file's MD5, checked against FileUtils.md5 of the clip
        // itself.
        assertEquals(FileUtils.md5(clip.getPath()), oldMd5);
        assertNotEquals(oldMd5, newMd5);
        ScreenWalker.show("scanner-files-md5", tool);

        ScreenWalker.findByName(tool.getWindow().getDecorView(), "tv_save").performClick();
        assertEquals("保存成功", latestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles((d, n) -> n.endsWith(".mp4"));
        // The DCIM filter takes mp4 files only; exactly one means the save wrote a single copy.
        assertEquals(1, saved.length);
        byte[] copy = Files.readAllBytes(saved[0].toPath());
        assertEquals(newMd5, FileUtils.md5(saved[0].getPath()));
        // The saved copy starts with the 12 original bytes, so its different MD5 has to come from
        // what follows them.
        assertArrayEquals(bytes, Arrays.copyOf(copy, bytes.length));
    }
}
