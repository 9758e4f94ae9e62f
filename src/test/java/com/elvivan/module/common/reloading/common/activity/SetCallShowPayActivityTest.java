/*
 * Exercises the two pay screens, one for call show and one for wallpaper, against a backend from
 * touristBackend. payAndExpectNothingSet clicks each pay way in turn and checks the order request
 * the server recorded. With nothing paid, the screen must neither start another activity nor
 * finish. The paid test calls each screen's success hook directly, then checks the stored video
 * path, the downloaded file and the screen that follows.
 */
package com.elvivan.module.common.reloading.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.LoopbackBackend;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonObject;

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

/** Buying a call show or wallpaper by WeChat or Alipay: the order is placed, the pay service answers unpaid, nothing is set. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetCallShowPayActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // The ad gate aspect is reset so each test begins from the same gate state.
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void payAndExpectNothingSet(Class<? extends Activity> screen) throws Exception {
        // The three extras are the video id, its URL on the backend and an empty cover. The server
        // order must carry the id as the string 101.
        Intent intent = new Intent(ScreenWalker.app(), screen)
                .putExtra("videoId", 101L)
                .putExtra("videoUrl", backend.getBaseUrl() + "oss/made/101.mp4")
                .putExtra("videoCover", "");
        Activity pay = Robolectric.buildActivity(screen, intent).setup().get();
        ScreenWalker.settle();
        // Calls nextStarted until it returns null, dropping the starts made while opening. The
        // final check then sees only starts caused by paying.
        while (ScreenWalker.nextStarted() != null) { }
        ScreenWalker.show("common-face-pay", pay);
        // Each pair holds the layout to click and the path the order request must use. Both ways
        // run against the same open screen.
        for (String[] way : new String[][]{{"wx_pay_layout", "/index/Order/wxpayldx"}, {"ali_pay_layout", "/index/Order/alipayldx"}}) {
            ScreenWalker.findByName(pay.getWindow().getDecorView(), way[0]).performClick();
            ScreenWalker.findByName(pay.getWindow().getDecorView(), "start_pay").performClick();
            // Five rounds of a 200 ms sleep followed by settle give the answer about one second of
            // real time to arrive before the records are read.
            for (int i = 0; i < 5; i++) {
                Thread.sleep(200); // the Alipay SDK answers from its own thread
                ScreenWalker.settle();
            }
            // Only the last record is read, so it must be the order just placed by this pay way.
            List<JsonObject> orders = backend.records();
            assertEquals("the order is placed with the server", way[1], orders.get(orders.size() - 1).get("path").getAsString());
            assertEquals("101", orders.get(orders.size() - 1).getAsJsonObject("params").get("video_id").getAsString());
        }
        assertNull(screen.getSimpleName() + ": unpaid, so no success page", ScreenWalker.nextStarted());
        assertFalse(pay.isFinishing());
    }

    /** Stands for the pay SDK reporting a finished payment (only this test's own call makes it paid). */
    @Test
    public void aPaidCallShowOrWallpaperIsDownloadedAndSet() throws Exception {
        // Stores bytes under the object key that the videoUrl extra points at, so the download
        // after payment finds a file.
        backend.putObject("made/101.mp4", new byte[]{1, 0, 1});
        Intent intent = new Intent(ScreenWalker.app(), SetCallShowPayActivity.class)
                .putExtra("videoId", 101L).putExtra("videoUrl", backend.getBaseUrl() + "oss/made/101.mp4").putExtra("videoCover", "");
        SetCallShowPayActivity callShow = Robolectric.buildActivity(SetCallShowPayActivity.class, intent).setup().get();
        callShow.paySuccess();
        ScreenWalker.settle();
        // Empties the queue of started intents before the prefs and the file are checked.
        while (ScreenWalker.nextStarted() != null) { }
        // The call show path is derived from the video id 101 given in the extras.
        assertEquals(AppStorageDirs.getRingtoneVideoPath(101L), AppPrefs.INSTANCE.getUsingCallShowVideoDesPath());
        assertTrue(new java.io.File(AppStorageDirs.getRingtoneVideoPath(101L)).exists());
        assertTrue(callShow.isFinishing());

        // Copies the call show intent with the same three extras and retargets it at the wallpaper
        // screen.
        SetWallPagerPayActivity wallPager = Robolectric.buildActivity(SetWallPagerPayActivity.class,
                new Intent(intent).setClass(ScreenWalker.app(), SetWallPagerPayActivity.class)).setup().get();
        wallPager.onPaySuccess();
        ScreenWalker.settle();
        // The wallpaper screen asks for a result from the live wallpaper chooser. The stored path
        // and the success screen are therefore checked only after that result is fed back.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(wallPager).getNextStartedActivityForResult();
        assertEquals(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        // Clears starts queued so far, so the first nextStarted after the result returns the
        // success screen.
        while (ScreenWalker.nextStarted() != null) { }
        // Delivers RESULT_OK to the chooser request, as if the user had confirmed the wallpaper.
        shadowOf(wallPager).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        ScreenWalker.settle();
        assertEquals(AppStorageDirs.getVideoPath(101L), AppPrefs.getUsingWallPagerVideoDesPath());
        assertEquals(SetWallPagerSuccessActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anUnpaidCallShowOrWallpaperIsNotSet() throws Exception {
        // Both screens run in turn against the same backend. The helper reads only the last record
        // each time, so earlier orders do not disturb the second run.
        payAndExpectNothingSet(SetCallShowPayActivity.class);
        payAndExpectNothingSet(SetWallPagerPayActivity.class);
    }
}
