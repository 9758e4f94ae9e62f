package com.elvivan.lib_vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.implement_module_servicecenter.push.SchemeProcessActivity;
import com.elvivan.lib_vip.widget.dialog.ExperienceXpopup;
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup;
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup;
import com.elvivan.lib_vip.widget.dialog.VipShortCutXpopup;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import userinfo.UserInfoManager;

/**
 * The VIP centre's popups: a link's quick-buy offer (agreement first, the order stays unpaid), a package's equity picture,
 * and a renewing package's subscribe rule: the agreement popup before paying (unpaid) and the rule's description popup.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSVIPCenterPopupsTest {
    private LoopbackBackend backend;
    /**
     * The package object served in setUp; centreWithRule adds fields to this same object before
     * any screen opens.
     */
    private JsonObject offer;

    @Before
    public void setUp() throws Exception {
        RouterContext.useThisTestsApplication();
        backend = ScreenWalker.touristBackend();
        JsonObject g = offer = new JsonObject();
        g.addProperty("id", "41");
        g.addProperty("name", "月度会员");
        g.addProperty("price", 18);
        g.addProperty("realPrice", 18);
        g.addProperty("discountAmount", 0);
        g.addProperty("payType", "ali");
        // Gives the package an equity picture, so its info icon has something to open.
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

    /**
     * The link is sent explicitly to SchemeProcessActivity, which resolves routePath and may add
     * goods_id. The activity it starts is then fetched and started in turn.
     */
    private static Activity centreFromLink(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ScreenWalker.app(), SchemeProcessActivity.class);
        Robolectric.buildActivity(SchemeProcessActivity.class, intent).setup();
        ScreenWalker.settle();
        return ScreenWalker.start(ScreenWalker.nextStarted());
    }

    /** The offered package renews under a subscribe rule whose agreement the centre shows. */
    private Activity centreWithRule() throws Exception {
        offer.addProperty("gType", "vip");
        // Marks the offer as a vip package with exchange 2, matching the rule below, which names
        // goods 41 and gType vip.
        offer.addProperty("exchange", 2);
        JsonArray rules = new JsonArray();
        // Gson's parseString is lenient, so the single quotes and bare keys here parse. The rule's
        // agreementInfoDTO carries the text and the agreement title checked below.
        rules.add(JsonParser.parseString("{id:'1',name:'续费',mode:0,type:'1',renewSelect:0,renewPop:1,subPop:1,subCount:5,"
                + "goodsId:'41',gType:'vip',payType:'ali',agreementInfoDTO:{text:'开通前请阅读',typeList:[{type:'3',frontText:'自动续费协议'}]},"
                + "popWindowInfo:{startDesc:'今日开通',firstDeductTime:'次月扣费'}}"));
        backend.set(LoopbackBackend.SUBSCRIBE_RULES, rules);
        Activity centre = centreFromLink("app://scheme?routePath=/vip/VipCenterActivity");
        TextView agreement = (TextView) ScreenWalker.findByName(centre.getWindow().getDecorView(), "payment_agreement");
        // Waits up to 60 rounds of 50 ms for the rule's agreement text to reach the screen.
        for (int i = 0; i < 60 && !agreement.getText().toString().contains("开通前请阅读"); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        assertTrue("the rule's agreement text is shown", agreement.getText().toString().contains("自动续费协议"));
        return centre;
    }

    @Test
    public void aLinksGoodsAreOfferedInTheQuickBuyPopupWhoseOrderStaysUnpaid() throws Exception {
        // goods_id=41 in the link makes the centre offer that package in the quick-buy popup; the
        // loop waits up to about 2 s for a front popup.
        Activity centre = centreFromLink("app://scheme?routePath=/vip/VipCenterActivity&goods_id=41");
        for (int i = 0; i < 40 && PopupFinder.front(centre) == null; i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        assertTrue(PopupFinder.front(centre) instanceof VipShortCutXpopup);
        ScreenWalker.show("service-vip-quick-buy", centre);
        // Any request at all would raise the record count, so an unchanged count shows the
        // untick'd tap sent nothing.
        int before = backend.records().size();
        PopupFinder.view(centre, "start_pay").performClick();
        ScreenWalker.settle();
        assertEquals("no order before the agreement is ticked", before, backend.records().size());

        // Ticking the popup's agreement box lets the next start_pay tap place the order.
        PopupFinder.view(centre, "checkedView").performClick();
        ScreenWalker.show("service-vip-quick-buy-ticked", centre);
        PopupFinder.view(centre, "start_pay").performClick();
        ScreenWalker.settle();
        assertEquals("/open/common/order/aliPayOrder", ScreenWalker.lastOrder(backend).get("path").getAsString());
        assertFalse("unpaid", UserInfoManager.isMember());
        assertFalse(centre.isFinishing());
    }

    @Test
    public void aPackagesEquityPictureOpensFromItsIcon() throws Exception {
        Activity centre = centreFromLink("app://scheme?routePath=/vip/VipCenterActivity");
        // The icon gets its click listener only after the goods load, so the loop polls for the
        // listener before tapping.
        for (int i = 0; i < 40 && !ScreenWalker.findByName(centre.getWindow().getDecorView(), "package_info_image").hasOnClickListeners(); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        ScreenWalker.findByName(centre.getWindow().getDecorView(), "package_info_image").performClick();
        ScreenWalker.settle();
        assertTrue(PopupFinder.front(centre) instanceof ExperienceXpopup);
        ScreenWalker.show("service-vip-equity", centre);
    }

    @Test
    public void payingWithoutTickingAsksForTheAgreementAndAgreeingOrdersUnpaid() throws Exception {
        Activity centre = centreWithRule();
        View root = centre.getWindow().getDecorView();
        // The agreement box starts unticked, which is why start_pay asks with the agreement popup
        // instead of ordering.
        assertFalse(ScreenWalker.findByName(root, "payment_agreement_checkbox").isSelected());
        ScreenWalker.show("service-vip-centre-rule", centre);
        int before = backend.records().size();
        ScreenWalker.findByName(root, "start_pay").performClick();
        ScreenWalker.settle();
        assertTrue(PopupFinder.front(centre) instanceof PaymentAgreementXPopup);
        ScreenWalker.show("service-vip-agreement", centre);
        assertEquals("no order before agreeing", before, backend.records().size());

        PopupFinder.view(centre, "agree").performClick();
        // After agreeing, the loop waits until any new request is recorded, then the last one must
        // be the Alipay order.
        for (int i = 0; i < 40 && backend.records().size() == before; i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        assertEquals("/open/common/order/aliPayOrder", ScreenWalker.lastOrder(backend).get("path").getAsString());
        assertFalse("unpaid", UserInfoManager.isMember());
        assertFalse(centre.isFinishing());
    }

    @Test
    public void theRulesDescriptionOpensFromTheSubscribeEntry() throws Exception {
        Activity centre = centreWithRule();
        // The description link next to the agreement opens the rule's popup, shown once the loop
        // finds it in front.
        ScreenWalker.findByName(centre.getWindow().getDecorView(), "payment_agreement_desc").performClick();
        for (int i = 0; i < 40 && !(PopupFinder.front(centre) instanceof PaymentAgreementDescXPopup); i++) {
            Thread.sleep(50);
            ScreenWalker.settle();
        }
        assertTrue(PopupFinder.front(centre) instanceof PaymentAgreementDescXPopup);
        ScreenWalker.show("service-vip-rule", centre);
    }
}
