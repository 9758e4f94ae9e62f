/*
 * Exercises the MD5-change screen and the watermark-removal screen under Robolectric. The MD5
 * tests return a picked video as an activity result. They then check the hashes shown, the "qy"
 * copy written to the app's movies folder, the thread that read the video, and the copy saved to
 * DCIM through a registered album provider. The removal tests type a shared link, parse it, and
 * check that the saved "qy" file holds exactly the bytes of the linked video. Each test gets a new
 * loopback backend that tearDown stops.
 */
package com.elvivan.scan.toolbox.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.blankj.utilcode.util.EncryptUtils;
import com.elvivan.implement_module_scanner.ui.function.tool.AlbumProvider;
import com.elvivan.start.ScreenWalker;
import com.elvivan.start.SharedMedia;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The video tools that the tool lists open: MD5 change and watermark removal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoToolsTest {
    /**
     * Started per test by setUp and stopped in tearDown, so no test shares a server with another.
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

    private static void click(Activity screen, String id) {
        // The gate is reset before every click, not only in setUp, so each click acts from the
        // same gate state whatever clicks came before it.
        AdGateAspect.aspectOf().reset();
        ScreenWalker.findByName(screen.getWindow().getDecorView(), id).performClick();
        // Settling after the click lets the work it posted run before the caller checks toasts,
        // views or files.
        ScreenWalker.settle();
    }

    private static String text(Activity screen, String id) {
        return ((TextView) ScreenWalker.findByName(screen.getWindow().getDecorView(), id)).getText().toString();
    }

    private static File[] movies(Activity screen) {
        // Only files whose names start with "qy" count as the tool's output; listFiles gives null
        // when the folder cannot be listed, which is turned into an empty array below.
        File[] files = screen.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles((dir, name) -> name.startsWith("qy"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void aPickedVideoGetsACopyWithAnotherMd5ThatCanBeSaved() throws Exception {
        ToolsMd5Activity md5 = Robolectric.buildActivity(ToolsMd5Activity.class).setup().get();
        // Saving before any video is added must only show the toast checked next.
        click(md5, "tv_save");
        assertEquals("请先添加视频", ShadowToast.getTextOfLatestToast());

        click(md5, "tv_add");
        Intent gallery = ScreenWalker.nextStarted();
        assertNotNull("adding opens the gallery", gallery);
        assertEquals("video/*", gallery.getType());
        File video = new File(md5.getCacheDir(), "clip.mp4");
        byte[] bytes = "a short clip".getBytes();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }
        // The file's Uri is delivered as the gallery's result, as if the user had chosen it.
        shadowOf(md5).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        ScreenWalker.settle();

        // The "group" view turns visible once the picked video has been handled.
        assertEquals(View.VISIBLE, ScreenWalker.findByName(md5.getWindow().getDecorView(), "group").getVisibility());
        ScreenWalker.show("shell-md5", md5);
        // The old hash is the MD5 of the 12 bytes of "a short clip".
        assertEquals(EncryptUtils.encryptMD5ToString(bytes), text(md5, "tv_old"));
        File[] copies = movies(md5);
        // Exactly one "qy" copy must exist in the movies folder, and the new hash shown must be
        // that copy's MD5.
        assertEquals(1, copies.length);
        assertEquals(EncryptUtils.encryptMD5File2String(copies[0]), text(md5, "tv_new"));
        assertNotEquals("the copy hashes differently", text(md5, "tv_old"), text(md5, "tv_new"));
        byte[] copy = Files.readAllBytes(copies[0].toPath());
        // The copy's first 12 bytes equal the video while its hash differs, so the copy holds the
        // whole video followed by further bytes.
        assertArrayEquals("the copy starts with the whole video", bytes, java.util.Arrays.copyOf(copy, bytes.length));
        click(md5, "tv_save");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedVideoIsCopiedAndHashedOffTheMainThread() throws Exception {
        ToolsMd5Activity md5 = Robolectric.buildActivity(ToolsMd5Activity.class).setup().get();
        // A content Uri backed by an in-memory stream registered on the shadow resolver, so the
        // test can see which thread reads it.
        Uri picked = Uri.parse("content://media/external/video/media/1");
        // A one-element array lets the anonymous stream store the reading thread, since an inner
        // class can capture only effectively final locals.
        Thread[] reader = new Thread[1];
        shadowOf(md5.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("a short clip".getBytes()) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                reader[0] = Thread.currentThread();
                return super.read(b, off, len);
            }
        });
        click(md5, "tv_add");
        shadowOf(md5).receiveResult(ScreenWalker.nextStarted(), Activity.RESULT_OK, new Intent().setData(picked));
        ScreenWalker.settle();
        assertEquals(View.VISIBLE, ScreenWalker.findByName(md5.getWindow().getDecorView(), "group").getVisibility());
        // Passes when the bytes were read on a thread other than the main looper's.
        assertNotEquals("the video is read off the main thread", Looper.getMainLooper().getThread(), reader[0]);
    }

    @Test
    public void aSavedMd5CopyLandsInTheAlbum() throws Exception {
        // Registers AlbumProvider under the MediaStore authority so the save's album insert
        // reaches it; the test then looks for the file in the public DCIM folder.
        Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
        ToolsMd5Activity md5 = Robolectric.buildActivity(ToolsMd5Activity.class).setup().get();
        File video = new File(md5.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), "a short clip".getBytes());
        click(md5, "tv_add");
        shadowOf(md5).receiveResult(ScreenWalker.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        ScreenWalker.settle();
        click(md5, "tv_save");
        // Only "qy" files in public DCIM count, and a null listing counts as zero.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles((d, n) -> n.startsWith("qy"));
        assertEquals("the copy is in the album", 1, saved == null ? 0 : saved.length);
        // The album file must hold exactly the bytes of the copy in the movies folder.
        assertArrayEquals(Files.readAllBytes(movies(md5)[0].toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void aSharedLinkIsParsedIntoTheCleanVideoWhichIsSaved() throws Exception {
        File clip = SharedMedia.spokenVideo("hello world", "clip");
        String shared = SharedMedia.link(clip);
        ToolsRemoveLogoActivity tool = Robolectric.buildActivity(ToolsRemoveLogoActivity.class).setup().get();
        EditText link = (EditText) ScreenWalker.findByName(tool.getWindow().getDecorView(), "et_url");
        View player = ScreenWalker.findByName(tool.getWindow().getDecorView(), "group_video");

        link.setText(shared + ".gone"); // a link that cannot be fetched
        click(tool, "tv_next");
        // An unfetchable link shows the parse-failure toast and leaves the player hidden.
        assertEquals("链接解析失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, player.getVisibility());
        // Saving before a successful parse must only show the toast checked next.
        click(tool, "tv_save");
        assertEquals("请先解析视频链接", ShadowToast.getTextOfLatestToast());

        // The real link inside surrounding words must still be found and parsed, which shows the
        // player.
        link.setText("复制打开 " + shared + " 看看");
        click(tool, "tv_next");
        assertEquals(View.VISIBLE, player.getVisibility());
        ScreenWalker.show("shell-remove-logo", tool);
        click(tool, "tv_save");
        // Settles up to 20 times until a "qy" file appears, bounding the wait for the saved video.
        for (int i = 0; i < 20 && movies(tool).length == 0; i++) ScreenWalker.settle();
        ScreenWalker.settle();
        File[] saved = movies(tool);
        assertEquals(1, saved.length);
        // The saved file must match the linked clip byte for byte.
        assertArrayEquals("the video at the link", Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved[0].toPath()));
        // The actual toast text is the failure message, so a wrong toast shows up in the report.
        assertTrue(ShadowToast.getTextOfLatestToast(), "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSavedCleanVideoLandsInTheAlbum() throws Exception {
        // Album inserts go to AlbumProvider here, as in the MD5 album test.
        Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
        File clip = SharedMedia.spokenVideo("hello world", "clip");
        ToolsRemoveLogoActivity tool = Robolectric.buildActivity(ToolsRemoveLogoActivity.class).setup().get();
        ((EditText) ScreenWalker.findByName(tool.getWindow().getDecorView(), "et_url")).setText(SharedMedia.link(clip));
        click(tool, "tv_next");
        click(tool, "tv_save");
        // Waits at most 20 settles for the saved toast, instead of for a file in the movies
        // folder.
        for (int i = 0; i < 20 && !"已保存到相册".equals(ShadowToast.getTextOfLatestToast()); i++) ScreenWalker.settle();
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Exactly one "qy" file must be in public DCIM, byte for byte equal to the clip at the
        // link.
        File[] saved = album.listFiles((d, n) -> n.startsWith("qy"));
        assertEquals("the video is in the album", 1, saved == null ? 0 : saved.length);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved[0].toPath()));
    }
}
