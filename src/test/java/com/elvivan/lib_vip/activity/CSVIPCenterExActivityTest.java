/*
 * Covers the paged VIP centre and the splash paywall against a loopback backend, checking orders
 * through its recorded requests. The test data groups goods by memberId, and the centre shows one
 * pager page per group. The open helper navigates by route with one string extra, then starts and
 * settles the screen. assertOrderedUnpaid then checks the last recorded order's path and goodsId,
 * and checks that the screen stays open and the user is not a member.
 */
package com.elvivan.lib_vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.LoopbackBackend;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.lib_vip.fragment.BaseVipCenterFragment;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import userinfo.UserInfoManager;
import vip.constants.VipRoutes;

/** The paged VIP centre and the splash paywall: goods from the backend, an order through the pay stand-in that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSVIPCenterExActivityTest {
    /**
     * Created fresh in setUp and stopped in tearDown; tests set its goods and read its last order
     * from it.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        RouterContext.useThisTestsApplication();
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Names derive from the ids, so goods("52", "1", 98) gives name 会员52 in group 组1 at price 98;
     * goods sharing a memberId land on one page.
     */
    private static JsonObject goods(String id, String memberId, int price) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", "会员" + id);
        g.addProperty("memberId", memberId);
        g.addProperty("memberName", "组" + memberId);
        g.addProperty("price", price);
        g.addProperty("realPrice", price);
        g.addProperty("discountAmount", 0);
        g.addProperty("payType", "ali");
        g.addProperty("showPrice", "[{\"text\":\"" + price + "\",\"size\":12}]");
        return g;
    }

    /**
     * Navigates with one string extra and starts the intent awaitStarted returns. The 20 settles
     * let the backend's goods reach the screen before the caller inspects it.
     */
    private Activity open(String route, String key, String value) throws Exception {
        ARouter.getInstance().build(route).withString(key, value).navigation(ScreenWalker.app());
        Activity screen = ScreenWalker.start(ScreenWalker.awaitStarted());
        for (int i = 0; i < 20; i++) ScreenWalker.settle();
        return screen;
    }

    /**
     * Takes the last recorded order and checks that it went to the Alipay order path with the
     * expected goodsId. It also checks that the screen is not finishing and the user is still not
     * a member.
     */
    private void assertOrderedUnpaid(Activity screen, String goodsId) {
        JsonObject order = ScreenWalker.lastOrder(backend);
        assertEquals("/open/common/order/aliPayOrder", order.get("path").getAsString());
        assertEquals(goodsId, order.getAsJsonObject("params").get("goodsId").getAsString());
        assertFalse("unpaid: the screen stays open", screen.isFinishing());
        assertFalse(UserInfoManager.isMember());
    }

    @Test
    public void theCentreShowsOnePagePerMemberGroupAndStartPayOrdersUnpaid() throws Exception {
        JsonArray packages = new JsonArray();
        packages.add(goods("51", "1", 18));
        packages.add(goods("52", "1", 98));
        packages.add(goods("53", "2", 198));
        // Goods 51 and 52 share group 1 and goods 53 is alone in group 2, hence the two pages and
        // two rows asserted below.
        backend.set(LoopbackBackend.GOODS, packages);

        Activity centre = open(VipRoutes.CS_VIP_CENTER_EX_ACTIVITY, "orderFrom", "mine");
        View root = centre.getWindow().getDecorView();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(root, "viewPager");
        assertEquals("one page per member group", 2, pager.getAdapter().getItemCount());
        RecyclerView firstPage = (RecyclerView) ScreenWalker.findByName(root, "package_recycler_view");
        assertNotNull(firstPage);
        assertEquals("the first group's goods", 2, firstPage.getAdapter().getItemCount());
        ScreenWalker.show("service-vip-centre-ex", centre);

        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) firstPage.getAdapter();
        // Calls the adapter's child-click listener directly with position 1, choosing goods 52 as
        // a row tap would.
        rows.getOnItemChildClickListener().onItemChildClick(rows, firstPage, 1); // the second package chosen
        ScreenWalker.findByName(root, "start_pay").performClick();
        ScreenWalker.settle();
        assertOrderedUnpaid(centre, "52");
    }

    @Test
    public void aPayTypeTheScreenSelectsForItsPageIsKeptAndOrdered() throws Exception {
        JsonArray packages = new JsonArray();
        JsonObject both = goods("51", "1", 18);
        // A comma-separated payType offers both channels for this package, so the page may switch
        // to WeChat.
        both.addProperty("payType", "ali,wechat");
        packages.add(both);
        backend.set(LoopbackBackend.GOODS, packages);

        Activity centre = open(VipRoutes.CS_VIP_CENTER_EX_ACTIVITY, "orderFrom", "mine");
        BaseVipCenterFragment<?, ?, ?> page = null;
        // Scans the centre's fragments and keeps the last BaseVipCenterFragment found; with none
        // found, page stays null and the call below throws.
        for (Fragment f : ((FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseVipCenterFragment) page = (BaseVipCenterFragment<?, ?, ?>) f;
        }
        page.selectPayType("wechat");
        for (int i = 0; i < 5; i++) ScreenWalker.settle();
        assertEquals("wechat", page.getPayType());

        ScreenWalker.findByName(centre.getWindow().getDecorView(), "start_pay").performClick();
        ScreenWalker.settle();
        // Once WeChat is chosen the order goes to the WeChat order path rather than the Alipay
        // one.
        assertEquals("/open/common/order/wechatPayOrder", ScreenWalker.lastOrder(backend).get("path").getAsString());
    }

    @Test
    public void theSplashPaywallShowsItsGoodsAndAnOrderStaysUnpaid() throws Exception {
        // goods_id "1" selects a package from the backend's default data, whose monthly price of
        // 18 appears as the price text.
        Activity paywall = open(VipRoutes.SPLASH_VIP_CENTER_ACTIVITY, "goods_id", "1");
        View root = paywall.getWindow().getDecorView();
        assertEquals("the backend's monthly package's price", "连续包月 18元/月", ((TextView) ScreenWalker.findByName(root, "price_text")).getText().toString());
        ScreenWalker.show("service-vip-splash", paywall);

        ScreenWalker.findByName(root, "pay_button").performClick();
        ScreenWalker.settle();
        assertOrderedUnpaid(paywall, "1");
    }
}
