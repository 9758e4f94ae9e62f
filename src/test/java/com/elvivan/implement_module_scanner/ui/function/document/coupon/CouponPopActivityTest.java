/*
 * Runs the coupon flow against a loopback backend. setUp starts that backend, points
 * RxHttpInit.baseUrl at it, opens a tourist session, binds routing to this test's application and
 * clears the stored related goods; tearDown stops the backend. The test sets the stored coupon
 * flags, navigates to the scanner main activity, taps the coupon bar and starts the coupon
 * activity from the captured intent. It then taps pay and reads the last order the backend
 * received. The checks are the order's path and goods id, that the screen stays open, and that the
 * user is not a member.
 */
package com.elvivan.implement_module_scanner.ui.function.document.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.realm.RetainDataStore;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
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

/** A new user's coupon bar on the scanner main screen opens the coupon offer; its order goes to the pay service and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponPopActivityTest {
    /**
     * A new backend is started for each test and stopped in tearDown; its base URL is where RxHttp
     * requests are sent.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LoopbackBackend.start(0);
        // This must be set before any screen starts, so that the screens' requests reach the
        // loopback backend.
        RxHttpInit.baseUrl = backend.getBaseUrl();
        ScreenWalker.touristSession(backend);
        RouterContext.useThisTestsApplication();
        // Clearing this shared store keeps related goods left behind by an earlier test from
        // carrying over into this one.
        RetainDataStore.INSTANCE.setRelatedGoods(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Takes intents off the started queue until one names the given class, and returns it, or null
     * when the queue runs out. Intents taken before the match are consumed and lost, so each
     * expected start needs its own call.
     */
    private static Intent startedOf(String className) {
        for (Intent next = ScreenWalker.nextStarted(); next != null; next = ScreenWalker.nextStarted()) {
            if (next.getComponent() != null && className.equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** On the backend's own countdown and packages. */
    @Test
    public void theCouponBarOpensTheOfferOfTheChosenPackageWhoseOrderStaysUnpaid() throws Exception {
        // These three stored flags set up the main screen state in which the coupon bar's
        // visibility is asserted below.
        ScannerStore.setNewUser(true);
        ScannerStore.setCouponCountTime(-1L);
        ScannerStore.setCouponBox(false);

        // ARouter navigation only records a start; the main activity is created from that captured
        // intent on the next line.
        ARouter.getInstance().build("/scanner/activity/MainActivity").navigation(ScreenWalker.app());
        Activity main = ScreenWalker.start(startedOf("com.elvivan.implement_module_scanner.ui.MainActivity"));
        assertEquals("the bar counts down", View.VISIBLE, ScreenWalker.findByName(main.getWindow().getDecorView(), "coupon_layout").getVisibility());
        // Before any offer has loaded, the price text must not contain the word null, which is
        // what concatenating a missing price would produce.
        assertFalse("no price before an offer is loaded, not ¥null", ((TextView) ScreenWalker.findByName(main.getWindow().getDecorView(), "price_text"))
                .getText().toString().contains("null"));
        ScreenWalker.findByName(main.getWindow().getDecorView(), "coupon_buy_view").performClick();
        Intent opened = startedOf(CouponPopActivity.class.getName());
        assertNotNull("the coupon bar opens the coupon screen", opened);
        assertEquals(3, opened.getIntExtra("index", -1));

        CouponPopActivity offer = (CouponPopActivity) ScreenWalker.start(opened);
        assertTrue("the offer sheet shows", PopupFinder.front(offer) instanceof BottomProXPopup);
        // Settling lets the backend's package list arrive before the title and price are read.
        ScreenWalker.settle();
        assertEquals("the package it orders", "年度会员", ((TextView) PopupFinder.view(offer, "pro_title")).getText().toString());
        assertEquals("¥98", ((TextView) PopupFinder.view(offer, "pro_price")).getText().toString());
        ScreenWalker.show("scanner-camera-coupon", offer);
        PopupFinder.view(offer, "pro_pay").performClick();
        ScreenWalker.settle();
        JsonObject order = ScreenWalker.lastOrder(backend);
        assertEquals("/open/common/order/aliPayOrder", order.get("path").getAsString());
        // The goods id in the order must match the package the backend marks as chosen, so the
        // offer screen sends what the backend returned.
        assertEquals("the package the backend marks as chosen", "2", order.getAsJsonObject("params").get("goodsId").getAsString());
        assertFalse("the offer stays open for another try", offer.isFinishing());
        // Membership stays off: the loopback backend records the order, but nothing completes a
        // payment.
        assertFalse(UserInfoManager.isMember());
    }
}
