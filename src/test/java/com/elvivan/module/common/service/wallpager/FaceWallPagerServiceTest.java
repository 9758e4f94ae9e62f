/*
 * Creates the live wallpaper service's engine and checks how it sets up its player once a surface
 * exists. The video path comes from the preview wallpaper pref and the sound setting from
 * setWallPagerVoiceOn. The player is read by reflection from a field holding a Lazy.
 */
package com.elvivan.module.common.service.wallpager;

import static org.junit.Assert.assertEquals;

import android.service.wallpaper.WallpaperService;

import com.blankj.utilcode.util.UriUtils;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;
import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live wallpaper: its engine loads the chosen face video, looping, muted unless the wallpaper sound is on. */
@RunWith(RobolectricTestRunner.class)
public class FaceWallPagerServiceTest {

    @Test
    public void theEngineLoopsTheChosenVideoMuted() throws Exception {
        File video = new File(ScreenWalker.app().getFilesDir(), "video_501.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        AppPrefs.setPreviewWallPagerVideoDesPath(video.getPath());
        AppPrefs.setWallPagerVoiceOn(false);

        WallpaperService.Engine engine = Robolectric.buildService(FaceWallPagerService.class).create().get().onCreateEngine();
        // The player is read after the surface is created, and the surface is destroyed at the end
        // to pair the two calls.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        Field delegate = engine.getClass().getDeclaredField("exoPlayer$delegate");
        delegate.setAccessible(true);
        // getValue returns the player held by the Lazy, creating it first if it does not exist
        // yet.
        ExoPlayer player = (ExoPlayer) ((Lazy<?>) delegate.get(engine)).getValue();
        assertEquals(UriUtils.file2Uri(video), player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(ExoPlayer.REPEAT_MODE_ONE, player.getRepeatMode());
        // Volume 0 follows from setWallPagerVoiceOn(false) above, and the zero tolerance demands
        // exactly 0.
        assertEquals(0f, player.getVolume(), 0f);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
    }
}
