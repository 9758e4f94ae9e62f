/*
 * Opens the single-offer VIP page through its router path against a loopback backend, waits for
 * the price and description to load, then presses the pay button. The order in setUp matters: the
 * backend starts on a free port, the HTTP base URL points at it, routing uses this test's
 * application, a tourist session is made, and the stored description and retain info are cleared
 * so the wait depends on freshly loaded data. Pressing pay shows the payment agreement popup
 * first; its next step sends an order, which the test reads back from the backend, while the page
 * stays open and the user remains a non-member.
 */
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

/** The single-offer VIP page, opened by its route: the backend's chosen package, paid after the agreement, stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SingleVipCenterActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the base URL is then read back from the
        // backend.
        backend = LoopbackBackend.start(0);
        RxHttpInit.baseUrl = backend.getBaseUrl();
        RouterContext.useThisTestsApplication();
        ScreenWalker.touristSession(backend);
        // Cleared so the wait loop below ends only once the page has stored a new description.
        ScannerStore.INSTANCE.setVipSingleDes("");
        RetainDataStore.INSTANCE.setSavedRetainInfo(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** On the backend's own packages and scenes. */
    @Test
    public void theOfferedPackageIsOrderedAfterTheAgreementButStaysUnpaid() throws Exception {
        ARouter.getInstance().build("/scanner/activity/SingleVipCenterActivity").navigation(ScreenWalker.app());
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the route opens the single offer", opened);
        SingleVipCenterActivity page = (SingleVipCenterActivity) ScreenWalker.start(opened);
        TextView price = (TextView) ScreenWalker.findByName(page.getWindow().getDecorView(), "tv_pay_price");
        // Polls up to 40 times at 50 ms, about 2 seconds, until both the price view and the stored
        // description are filled.
        for (int i = 0; i < 40 && (price.getText().length() == 0 || ScannerStore.INSTANCE.getVipSingleDes().isEmpty()); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        // The backend marks one package as chosen, and the page shows that package's price.
        assertEquals("the package the backend marks as chosen", "¥98", price.getText().toString());
        assertEquals("全部功能不限次使用", ((TextView) ScreenWalker.findByName(page.getWindow().getDecorView(), "tv_vip_des")).getText().toString());
        ScreenWalker.show("scanner-camera-vip-single", page);

        ScreenWalker.findByName(page.getWindow().getDecorView(), "click_wx_pay_join_point").performClick();
        ScreenWalker.settle();
        // The pay button shows the payment agreement popup before any order is sent.
        assertTrue("the payment agreement is asked first", PopupFinder.front(page) instanceof PaymentAgreementXPopup);
        ScreenWalker.show("scanner-camera-vip-single-agreement", page);
        PopupFinder.view(page, "start_next_step").performClick();
        ScreenWalker.settle();
        // lastOrder reads the backend's most recent order request; its path and goodsId show which
        // endpoint and package the page used.
        JsonObject order = ScreenWalker.lastOrder(backend);
        assertEquals("/open/common/order/aliPayOrder", order.get("path").getAsString());
        assertEquals("2", order.getAsJsonObject("params").get("goodsId").getAsString());
        // No payment completes in the test, so the page stays open and membership is unchanged.
        assertFalse(page.isFinishing());
        assertFalse(UserInfoManager.isMember());
    }
}
