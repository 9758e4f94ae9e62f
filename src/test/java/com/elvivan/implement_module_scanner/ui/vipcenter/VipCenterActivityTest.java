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

import java.util.List;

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
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        ScannerStore.setVipQyImages("");
        RetainDataStore.INSTANCE.setRetainInfo(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static JsonObject goods(String id, String name, int price) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("realPrice", price);
        g.addProperty("discountAmount", 0);
        g.addProperty("payType", "ali");
        g.addProperty("showPrice", "[{\"text\":\"" + price + "\"},{\"text\":\".00\"}]");
        return g;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void theStoreShowsTheBackendsPackagesAndTheChosenOneIsOrderedButStaysUnpaid() throws Exception {
        JsonArray packages = new JsonArray();
        packages.add(goods("31", "月度会员", 18));
        packages.add(goods("32", "年度会员", 98));
        backend.set(LoopbackBackend.GOODS, packages);
        JsonObject config = new JsonObject();
        config.addProperty("multipleMaterialUrl", "qy1.png,qy2.png");
        config.addProperty("coverImage", "");
        config.addProperty("lianheVideo", "");
        backend.set("scene/1007", one(config));
        JsonObject retain = new JsonObject();
        retain.addProperty("goodsId", "31");
        retain.addProperty("popCountCold", 1);
        retain.addProperty("popCountNormal", 1);
        backend.set("scene/9079", one(retain));
        backend.set("scene/9080", one(retain));

        ARouter.getInstance().build("/scanner/activity/VipCenterActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the VIP route opens the store", opened);
        VipCenterActivity store = (VipCenterActivity) ScreenWalker.start(opened);
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(store.getWindow().getDecorView(), "rv_vip");
        for (int i = 0; i < 40 && (list.getAdapter().getItemCount() < 2 || ScannerStore.getVipQyImages().isEmpty()); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("the store config is kept", "qy1.png,qy2.png", ScannerStore.getVipQyImages());
        TextView price = (TextView) ScreenWalker.findByName(store.getWindow().getDecorView(), "tv_price");
        assertEquals("¥18", price.getText().toString());

        layout(list);
        list.scrollToPosition(1);
        layout(list);
        ScreenWalker.findByName(list.findViewHolderForAdapterPosition(1).itemView, "package_layout").performClick();
        assertEquals("¥98", price.getText().toString());
        ScreenWalker.settle();
        ScreenWalker.show("scanner-camera-vip", store);

        ScreenWalker.findByName(store.getWindow().getDecorView(), "start_pay").performClick();
        ScreenWalker.settle();
        assertTrue("the payment agreement is asked first", PopupFinder.front(store) instanceof PaymentAgreementXPopup);
        ScreenWalker.show("scanner-camera-vip-agreement", store);
        PopupFinder.view(store, "start_next_step").performClick();
        ScreenWalker.settle();
        List<JsonObject> records = backend.records();
        JsonObject order = records.get(records.size() - 1);
        assertEquals("/open/common/order/aliPayOrder", order.get("path").getAsString());
        assertEquals("32", order.getAsJsonObject("params").get("goodsId").getAsString());
        assertFalse("the store stays open", store.isFinishing());
        assertFalse(UserInfoManager.isMember());
    }

    @Test
    public void theStoresVideoPausesWhenTheStoreGoesToTheBackgroundAndPlaysOnReturn() throws Exception {
        ScannerStore.setVipQyImages("qy1.png");
        ScannerStore.setVipVideoUrl("https://cdn.example/vip.mp4");
        ScannerStore.setVipVideoUrlLianhe("https://cdn.example/vip.mp4");
        ARouter.getInstance().build("/scanner/activity/VipCenterActivity").navigation(ScreenWalker.app());
        ActivityController<VipCenterActivity> store = Robolectric.buildActivity(VipCenterActivity.class, ScreenWalker.nextStarted()).setup();
        VideoLeoView video = (VideoLeoView) ScreenWalker.findByName(store.get().getWindow().getDecorView(), "video_view");
        assertTrue("the store plays its video", video.getVodPlayer().isPlaying());
        store.pause();
        assertFalse("in the background the video pauses", video.getVodPlayer().isPlaying());
        store.resume();
        assertTrue("back in front it plays on", video.getVodPlayer().isPlaying());
    }
}
