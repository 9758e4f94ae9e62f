package com.elvivan.implement_module_scanner.ui.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.realm.RetainDataStore;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_scanner.ui.vipcenter.dialog.PaymentAgreementXPopup;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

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

/** The single-offer VIP page, opened by its route: the backend's chosen package, paid after the agreement, stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SingleVipCenterActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LoopbackBackend.start(0);
        RxHttpInit.baseUrl = backend.getBaseUrl();
        RouterContext.useThisTestsApplication();
        ScreenWalker.touristSession(backend);
        ScannerStore.setVipQyImages("");
        RetainDataStore.INSTANCE.setSavedRetainInfo(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static JsonObject goods(String id, String name, int price, int checked) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("realPrice", price);
        g.addProperty("payType", "ali");
        g.addProperty("is_check", checked);
        return g;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    @Test
    public void theOfferedPackageIsOrderedAfterTheAgreementButStaysUnpaid() throws Exception {
        JsonArray packages = new JsonArray();
        packages.add(goods("61", "月度会员", 18, 0));
        packages.add(goods("62", "年度会员", 98, 1));
        backend.set(LoopbackBackend.GOODS, packages);
        JsonObject config = new JsonObject();
        config.addProperty("multipleMaterialUrl", "qy1.png");
        config.addProperty("singleDes", "全部功能不限次");
        backend.set("scene/1007", one(config));
        JsonObject retain = new JsonObject();
        retain.addProperty("goodsId", "61");
        backend.set("scene/9079", one(retain));
        backend.set("scene/9080", one(retain));

        ARouter.getInstance().build("/scanner/activity/SingleVipCenterActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the route opens the single offer", opened);
        SingleVipCenterActivity page = (SingleVipCenterActivity) ScreenWalker.start(opened);
        TextView price = (TextView) ScreenWalker.findByName(page.getWindow().getDecorView(), "tv_pay_price");
        for (int i = 0; i < 40 && (price.getText().length() == 0 || ScannerStore.getVipQyImages().isEmpty()); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        assertEquals("the package the backend marks as chosen", "¥98", price.getText().toString());
        assertEquals("全部功能不限次", ((TextView) ScreenWalker.findByName(page.getWindow().getDecorView(), "tv_vip_des")).getText().toString());
        ScreenWalker.show("scanner-camera-vip-single", page);

        ScreenWalker.findByName(page.getWindow().getDecorView(), "click_wx_pay_join_point").performClick();
        ScreenWalker.settle();
        assertTrue("the payment agreement is asked first", PopupFinder.front(page) instanceof PaymentAgreementXPopup);
        ScreenWalker.show("scanner-camera-vip-single-agreement", page);
        PopupFinder.view(page, "start_next_step").performClick();
        ScreenWalker.settle();
        List<JsonObject> records = backend.records();
        JsonObject order = records.get(records.size() - 1);
        assertEquals("/open/common/order/aliPayOrder", order.get("path").getAsString());
        assertEquals("62", order.getAsJsonObject("params").get("goodsId").getAsString());
        assertFalse(page.isFinishing());
        assertFalse(UserInfoManager.isMember());
    }
}
