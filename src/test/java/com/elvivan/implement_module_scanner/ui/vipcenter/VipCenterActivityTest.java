/*
 * Drives the VIP store screen, opened through its router path, against a loopback backend in
 * Robolectric on a 360x640dp xhdpi screen. setUp gives each test a fresh tourist backend. It also
 * clears the stored VIP images and the shared RetainDataStore retain info, so a test that polls
 * for that info waits for the value loaded in this run. The tests check the listed packages and
 * prices, the order request sent after the agreement popup, that the video pauses and resumes with
 * the activity, and that back closes the store.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.realm.RetainDataStore;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_scanner.ui.vipcenter.dialog.PaymentAgreementXPopup;
import com.elvivan.implement_module_scanner.widget.VideoLeoView;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import storage.ScannerStore;
import userinfo.UserInfoManager;

/** The scanner's VIP store, opened by its route: packages from the backend, pay through the pay service (never paid). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipCenterActivityTest {
    /**
     * Created fresh in each setUp and stopped in tearDown, so scene data and recorded requests
     * belong to one test only.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        ScannerStore.setVipQyImages("");
        // RetainDataStore is a singleton, so its retain info is reset to null here; that lets the
        // tests below poll until the store fills it again.
        RetainDataStore.INSTANCE.setRetainInfo(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Wraps a single object in a JSON array, the form in which backend.set receives scene and
     * goods data in these tests.
     */
    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /**
     * Forces a layout pass at exactly 1080px wide (360dp at xhdpi's 3x) and at most 1920px tall
     * (640dp x 3). This makes findViewHolderForAdapterPosition return bound holders; without it,
     * position 0 may have no holder to click.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** On the backend's own packages and scenes: listed with their prices, the picked one ordered, left unpaid. */
    @Test
    public void theStoreShowsTheBackendsPackagesAndTheChosenOneIsOrderedButStaysUnpaid() throws Exception {
        // Navigating with the application context starts the activity through ARouter. The test
        // then takes the Intent that was actually started and asserts on it, instead of assuming
        // the route's target.
        ARouter.getInstance().build("/scanner/activity/VipCenterActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the VIP route opens the store", opened);
        VipCenterActivity store = (VipCenterActivity) ScreenWalker.start(opened);
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(store.getWindow().getDecorView(), "rv_vip");
        // Polls up to 40 times, 50 ms apart (about 2 s), until both the three packages and the
        // retain info have arrived. If the wait runs out, the asserts below fail.
        for (int i = 0; i < 40 && (list.getAdapter().getItemCount() < 3 || RetainDataStore.INSTANCE.getRetainInfo() == null); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Goods id 2 comes from the tourist backend's own data, since this test sets no goods or
        // scenes of its own.
        assertEquals("the store's exit offer is kept", 2L, RetainDataStore.INSTANCE.getRetainInfo().getGoods_id());
        TextView price = (TextView) ScreenWalker.findByName(store.getWindow().getDecorView(), "tv_price");
        // The price field starts on the package the backend marks as chosen; clicking position 0
        // below changes it to that package's ¥18.
        assertEquals("the package the backend marks as chosen", "¥98", price.getText().toString());

        layout(list);
        ScreenWalker.findByName(list.findViewHolderForAdapterPosition(0).itemView, "package_layout").performClick();
        assertEquals("¥18", price.getText().toString());
        ScreenWalker.settle();
        ScreenWalker.show("scanner-camera-vip", store);

        // Pay first opens the agreement popup, and no order is read until its next-step button has
        // been clicked.
        ScreenWalker.findByName(store.getWindow().getDecorView(), "start_pay").performClick();
        ScreenWalker.settle();
        assertTrue("the payment agreement is asked first", PopupFinder.front(store) instanceof PaymentAgreementXPopup);
        ScreenWalker.show("scanner-camera-vip-agreement", store);
        PopupFinder.view(store, "start_next_step").performClick();
        ScreenWalker.settle();
        // lastOrder reads the most recent order request the backend recorded; its goodsId of 1
        // belongs to the package clicked at position 0.
        JsonObject order = ScreenWalker.lastOrder(backend);
        assertEquals("/open/common/order/aliPayOrder", order.get("path").getAsString());
        assertEquals("1", order.getAsJsonObject("params").get("goodsId").getAsString());
        // The order is left unpaid: the store stays open and the user does not become a member.
        assertFalse("the store stays open", store.isFinishing());
        assertFalse(UserInfoManager.isMember());
    }

    @Test
    public void theStoresVideoPausesWhenTheStoreGoesToTheBackgroundAndPlaysOnReturn() throws Exception {
        // Scene 1007 carries the store's config. Here its material field and both video fields
        // point at test values, and the same URL is also put into ScannerStore, so the store has a
        // video to play.
        JsonObject config = new JsonObject();
        config.addProperty("multipleMaterialUrl", "qy1.png");
        config.addProperty("coverImage", "https://cdn.example/vip.mp4");
        config.addProperty("lianheVideo", "https://cdn.example/vip.mp4");
        backend.set("scene/1007", one(config));
        ScannerStore.setVipVideoUrl("https://cdn.example/vip.mp4");
        ScannerStore.setVipVideoUrlLianhe("https://cdn.example/vip.mp4");
        ARouter.getInstance().build("/scanner/activity/VipCenterActivity").navigation(ScreenWalker.app());
        // Built with an ActivityController rather than ScreenWalker.start, so the test can drive
        // pause and resume itself.
        ActivityController<VipCenterActivity> store = Robolectric.buildActivity(VipCenterActivity.class, ScreenWalker.nextStarted()).setup();
        VideoLeoView video = (VideoLeoView) ScreenWalker.findByName(store.get().getWindow().getDecorView(), "video_view");
        // Playback is read from the view's own player right after setup, and again after each
        // lifecycle step.
        assertTrue("the store plays its video", video.getVodPlayer().isPlaying());
        store.pause();
        assertFalse("in the background the video pauses", video.getVodPlayer().isPlaying());
        store.resume();
        assertTrue("back in front it plays on", video.getVodPlayer().isPlaying());
    }

    @Test
    public void backClosesTheStoreOpenedWithoutASource() throws Exception {
        ARouter.getInstance().build("/scanner/activity/VipCenterActivity").navigation(ScreenWalker.app());
        VipCenterActivity store = (VipCenterActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        // Waits for the retain info, as the first test does, so back is pressed only after the
        // store's startup loading. With no orderFrom extra, back finishes the store.
        for (int i = 0; i < 40 && RetainDataStore.INSTANCE.getRetainInfo() == null; i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        store.onBackPressed();
        assertTrue("back closes the store", store.isFinishing());
    }
}
