/*
 * Checks that pressing back in a VIP store opened with an orderFrom source starts the
 * retention-offer activity. That activity's popup shows the offered goods, and ticking its
 * checkbox and then clicking its button sends an order for those goods. setUp starts its own
 * loopback backend, points the HTTP base URL at it, binds the router to this test's application
 * and opens a tourist session. It then clears the stored VIP images, the retain day tag and both
 * RetainDataStore values, so nothing stored by an earlier test carries over.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.retain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.realm.RetainDataStore;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterActivity;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import me.charity.core.net.RxHttpInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import storage.ScannerStore;
import userinfo.UserInfoManager;

/** Leaving the VIP store opens the retention offer: its package, ordered through the pay service, stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RetainPopActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LoopbackBackend.start(0);
        // The HTTP client's base URL is a static field, so it must point at this backend before
        // any screen starts its requests.
        RxHttpInit.baseUrl = backend.getBaseUrl();
        RouterContext.useThisTestsApplication();
        ScreenWalker.touristSession(backend);
        ScannerStore.setVipQyImages("");
        ScannerStore.setRetainDayTag("");
        RetainDataStore.INSTANCE.setRetainInfo(null);
        // Both retain values are reset; the test below waits until the store fills the selected
        // goods.
        RetainDataStore.INSTANCE.setSelectedGoods(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    @Test
    public void leavingTheStoreOffersThePackageWhoseOrderStaysUnpaid() throws Exception {
        JsonObject goods = new JsonObject();
        goods.addProperty("id", "51");
        goods.addProperty("name", "挽留月卡");
        goods.addProperty("realPrice", 12);
        goods.addProperty("price", 12);
        goods.addProperty("payType", "ali");
        goods.addProperty("discountAmount", 0);
        goods.addProperty("showPrice", "[{\"text\":\"12\"},{\"text\":\".00\"}]");
        // A single goods entry with id 51; the retain scenes name the same id, and the order is
        // later checked for it.
        backend.set(LoopbackBackend.GOODS, one(goods));
        // Scene 1007, the store's config, is served as an empty object.
        backend.set("scene/1007", one(new JsonObject()));
        JsonObject retain = new JsonObject();
        retain.addProperty("goodsId", "51");
        retain.addProperty("buttonTxt", "立即领取");
        retain.addProperty("popCountCold", 1);
        retain.addProperty("popCountNormal", 1);
        // The same retain config is served under both scene 9079 and scene 9080, so whichever of
        // the two the store reads names goods 51.
        backend.set("scene/9079", one(retain));
        backend.set("scene/9080", one(retain));

        // orderFrom is set here; in the store test, which opens the store without it, back just
        // closes the store.
        ARouter.getInstance().build("/scanner/activity/VipCenterActivity").withString("orderFrom", "Scan").navigation(ScreenWalker.app());
        VipCenterActivity store = (VipCenterActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        // Polls up to 40 times, 50 ms apart, until the store has put its selected goods into
        // RetainDataStore; back is pressed only after that.
        for (int i = 0; i < 40 && RetainDataStore.INSTANCE.getSelectedGoods() == null; i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        store.onBackPressed();
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("leaving the store opens the retention offer", opened);
        assertEquals(RetainPopActivity.class.getName(), opened.getComponent().getClassName());

        RetainPopActivity offer = (RetainPopActivity) ScreenWalker.start(opened);
        // The offer activity shows its content as a popup, and PopupFinder reaches that popup's
        // views.
        assertTrue(PopupFinder.front(offer) instanceof RetainNewXPopup);
        assertEquals("挽留月卡", ((TextView) PopupFinder.view(offer, "goods_name")).getText().toString());
        ScreenWalker.show("scanner-camera-retain", offer);
        // The checkbox is ticked before the button is clicked. The resulting order must name goods
        // 51, and the user must stay a non-member.
        PopupFinder.view(offer, "checkbox_area").performClick();
        PopupFinder.view(offer, "button_text").performClick();
        ScreenWalker.settle();
        JsonObject order = ScreenWalker.lastOrder(backend);
        assertEquals("/open/common/order/aliPayOrder", order.get("path").getAsString());
        assertEquals("51", order.getAsJsonObject("params").get("goodsId").getAsString());
        assertFalse(UserInfoManager.isMember());
    }
}
