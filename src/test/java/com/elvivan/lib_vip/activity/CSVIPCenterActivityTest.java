/*
 * Drives the VIP centre through Robolectric against a loopback backend that records each request
 * the screens send. Each test gets its own backend from setUp, which tearDown stops. The first
 * test opens the centre from the call-show reminder and pays with Alipay. The second opens the
 * centre by route and picks WeChat. The third serves one package, registers an Alipay package and
 * posts the event that makes the centre ask for an order's status. The tests check results by
 * reading the backend's recorded paths and params.
 */
package com.elvivan.lib_vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.auth.activity.CSSetCallShowVIPRemindActivity;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import event.MessageEvent;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import userinfo.UserInfoManager;

/** The call-show reminder opens the VIP centre: packages from the backend, an order through the pay stand-in that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSVIPCenterActivityTest {
    /**
     * Set in setUp and stopped in tearDown; tests read its records to learn which paths and params
     * the screens sent, and may replace the data it serves.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        // Every test opens screens by intent or ARouter route, so routing is pointed at this
        // test's application before anything starts.
        RouterContext.useThisTestsApplication();
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        // Stopping per test keeps one test's data and records from leaking into the next.
        backend.stop();
    }

    /**
     * Builds one package in the shape the backend serves; price equals realPrice and
     * discountAmount is 0. showPrice is a JSON string inside the object, so goods("41", "月度会员",
     * 18) carries [{"text":"18","size":12}].
     */
    private static JsonObject goods(String id, String name, int price) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("price", price);
        g.addProperty("realPrice", price);
        g.addProperty("discountAmount", 0);
        g.addProperty("payType", "ali");
        g.addProperty("showPrice", "[{\"text\":\"" + price + "\",\"size\":12}]");
        return g;
    }

    /** On the backend's own packages; Alipay's refusal is reported to the backend, and the centre stays. */
    @Test
    public void theReminderOpensTheCentreWhosePackagesComeFromTheBackendAndAnOrderStaysUnpaid() throws Exception {
        // The cast picks the Parcelable overload of putExtra for the ReloadingBean passed as
        // "data".
        Activity reminder = ScreenWalker.start(new Intent(ScreenWalker.app(), CSSetCallShowVIPRemindActivity.class)
                .putExtra("data", (android.os.Parcelable) new com.elvivan.lib_common_new.bean.ReloadingBean()));
        ScreenWalker.show("features-vip-remind", reminder);
        ScreenWalker.findByName(reminder.getWindow().getDecorView(), "start_vip_center").performClick();
        // Settling runs the work the click posted, so the started intent is recorded before it is
        // read.
        ScreenWalker.settle();
        Intent opened = shadowOf(reminder).getNextStartedActivity();
        assertNotNull("the reminder opens the VIP centre", opened);
        CSVIPCenterActivity centre = (CSVIPCenterActivity) ScreenWalker.start(opened);
        View root = centre.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(root, "package_recycler_view");
        // The packages arrive asynchronously, so the loop sleeps real time and settles between
        // checks: at most 40 rounds of 50 ms, about 2 s, until an adapter holds three rows.
        for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        assertEquals("the backend's three packages are listed", 3, list.getAdapter().getItemCount());
        ScreenWalker.show("service-vip-centre", centre);

        ScreenWalker.findByName(root, "start_pay").performClick();
        JsonObject order = null, reported = null;
        // Each round rescans every record. order keeps the last aliPayOrder request seen, and the
        // loop stops once the alarm report appears, after at most 200 settles.
        for (int i = 0; i < 200 && reported == null; i++) {
            ScreenWalker.settle();
            for (JsonObject r : backend.records()) {
                if (r.get("path").getAsString().equals("/open/common/order/aliPayOrder")) order = r;
                if (r.get("path").getAsString().equals("/open/common/alarm/event/record")) reported = r;
            }
        }
        assertNotNull("the package is ordered", order);
        // goodsId "2" is the package the backend's default data marks as chosen, ordered without
        // the user picking a row.
        assertEquals("the package the backend marks as chosen is ordered", "2", order.getAsJsonObject("params").get("goodsId").getAsString());
        assertNotNull("Alipay's refusal is reported", reported);
        assertEquals("ali", reported.getAsJsonObject("params").get("payType").getAsString());
        // One more settle lets anything posted after the report run before the centre is checked
        // as still open.
        ScreenWalker.settle();
        assertFalse("unpaid: the centre stays open", centre.isFinishing());
        assertFalse(UserInfoManager.isMember());
    }

    /** The backend's packages are paid by either channel: choosing WeChat keeps them listed. */
    @Test
    public void choosingWechatKeepsTheBackendsPackagesListed() throws Exception {
        // The route is resolved to an intent that is only recorded, so nextStarted fetches it and
        // ScreenWalker starts it.
        ARouter.getInstance().build("/vip/VipCenterActivity").navigation(ScreenWalker.app());
        CSVIPCenterActivity centre = (CSVIPCenterActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        View root = centre.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(root, "package_recycler_view");
        for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        View wechat = ScreenWalker.findByName(root, "single_wx_pay");
        assertTrue("WeChat pay is offered", wechat.isShown());
        wechat.performClick();
        ScreenWalker.settle();

        // Clicking the WeChat option selects it, and the package list is left at its three rows.
        assertTrue(wechat.isSelected());
        assertEquals("the packages stay listed", 3, list.getAdapter().getItemCount());
        ScreenWalker.show("service-vip-centre-wechat", centre);
    }

    @Test
    public void alipaysSignalMakesTheCentreCheckTheOrderLeftToSignInAlipay() throws Exception {
        JsonArray packages = new JsonArray();
        packages.add(goods("41", "月度会员", 18));
        // Replaces the backend's packages with this single one before the centre loads.
        backend.set(LoopbackBackend.GOODS, packages);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        // Installing a package under this name in the shadow package manager makes a lookup of it
        // on this device succeed.
        shadowOf(ScreenWalker.app().getPackageManager()).installPackage(alipay);
        ARouter.getInstance().build("/vip/VipCenterActivity").navigation(ScreenWalker.app());
        CSVIPCenterActivity centre = (CSVIPCenterActivity) ScreenWalker.start(ScreenWalker.nextStarted());

        // an "appScheme" order opens Alipay to sign; Alipay's return page then signals CS_5
        centre.startAliPayAppSign("alipays://platformapi/startapp?appId=loopback", "CS7");
        EventBus.getDefault().post(new MessageEvent("CS_5"));
        String checked = null;
        // Each round advances the main looper's clock by 100 ms so delayed posts run, then sleeps
        // 50 ms for background work; at most 40 rounds.
        for (int i = 0; i < 40 && checked == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            for (JsonObject r : backend.records()) {
                // The status path ends with the order number handed to startAliPayAppSign, so
                // "CS7" there yields /open/common/order/get/status/CS7.
                if (r.get("path").getAsString().contains("/order/get/status/")) checked = r.get("path").getAsString();
            }
        }
        assertEquals("/open/common/order/get/status/CS7", checked);
    }
}
