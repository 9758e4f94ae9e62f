package com.elvivan.lib_vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import backend.LoopbackBackend;

import com.elvivan.implement_module_servicecenter.push.SchemeProcessActivity;
import com.elvivan.lib_vip.widget.dialog.ExperienceXpopup;
import com.elvivan.lib_vip.widget.dialog.VipShortCutXpopup;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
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

import userinfo.UserInfoManager;

/** The VIP centre's popups: a link's quick-buy offer (agreement first, the order stays unpaid) and a package's equity picture. */
@RunWith(RobolectricTestRunner.class)
public class CSVIPCenterPopupsTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        RouterContext.useThisTestsApplication();
        backend = ScreenWalker.touristBackend();
        JsonObject g = new JsonObject();
        g.addProperty("id", "41");
        g.addProperty("name", "月度会员");
        g.addProperty("price", 18);
        g.addProperty("realPrice", 18);
        g.addProperty("discountAmount", 0);
        g.addProperty("payType", "ali");
        g.addProperty("memberEquityPopImage", "equity.png");
        g.addProperty("showPrice", "[{\"text\":\"18\",\"size\":12}]");
        JsonArray packages = new JsonArray();
        packages.add(g);
        backend.set(LoopbackBackend.GOODS, packages);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Activity centreFromLink(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ScreenWalker.app(), SchemeProcessActivity.class);
        Robolectric.buildActivity(SchemeProcessActivity.class, intent).setup();
        ScreenWalker.settle();
        Activity centre = ScreenWalker.start(ScreenWalker.nextStarted());
        for (int i = 0; i < 40 && PopupFinder.front(centre) == null; i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        return centre;
    }

    @Test
    public void aLinksGoodsAreOfferedInTheQuickBuyPopupWhoseOrderStaysUnpaid() throws Exception {
        Activity centre = centreFromLink("app://scheme?routePath=/vip/VipCenterActivity&goods_id=41");
        assertTrue(PopupFinder.front(centre) instanceof VipShortCutXpopup);
        int before = backend.records().size();
        PopupFinder.view(centre, "start_pay").performClick();
        ScreenWalker.settle();
        assertEquals("no order before the agreement is ticked", before, backend.records().size());

        PopupFinder.view(centre, "checkedView").performClick();
        PopupFinder.view(centre, "start_pay").performClick();
        ScreenWalker.settle();
        List<JsonObject> records = backend.records();
        assertEquals("/open/common/order/aliPayOrder", records.get(records.size() - 1).get("path").getAsString());
        assertFalse("unpaid", UserInfoManager.isMember());
        assertFalse(centre.isFinishing());
    }

    @Test
    public void aPackagesEquityPictureOpensFromItsIcon() throws Exception {
        Activity centre = centreFromLink("app://scheme?routePath=/vip/VipCenterActivity");
        for (int i = 0; i < 40 && !ScreenWalker.findByName(centre.getWindow().getDecorView(), "package_info_image").hasOnClickListeners(); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        ScreenWalker.findByName(centre.getWindow().getDecorView(), "package_info_image").performClick();
        ScreenWalker.settle();
        assertTrue(PopupFinder.front(centre) instanceof ExperienceXpopup);
    }
}
