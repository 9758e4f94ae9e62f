/*
 * Drives CenterServicesUtils.payGoods for an Alipay purchase of one goods item against a loopback
 * backend, then checks the order request the backend recorded and that the callback reported
 * unpaid. The backend is started before each test and stopped after it; the goods list is set on
 * it before the member center screen is built, so the screen and the payment both see the single
 * item with id 31.
 */
package app.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.LoopbackBackend;

import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servicecenter.IServiceCenterExtKt;
import userinfo.UserInfoManager;

/** Paying for goods through the service center's pay service (found by its route): the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CenterServicesPayTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anAlipayOrderForGoodsIsMadeAndAnsweredUnpaid() throws Exception {
        JsonObject year = new JsonObject();
        year.addProperty("id", "31");
        year.addProperty("name", "年度会员");
        year.addProperty("realPrice", 68);
        year.addProperty("discountAmount", 0);
        year.addProperty("gType", "1");
        JsonArray goods = new JsonArray();
        goods.add(year);
        backend.set(LoopbackBackend.GOODS, goods);

        // Fails early, with its own message, when no pay service is registered at its route,
        // before any screen is built.
        assertNotNull("the pay service is found at its route", IServiceCenterExtKt.getUserPayService());
        Activity host = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        ScreenWalker.settle();
        List<Boolean> paid = new ArrayList<>();
        CenterServicesUtils.INSTANCE.payGoods(host, "31", "ali", "member", result -> {
            paid.add(result);
            return Unit.INSTANCE;
        });
        // Waits for the callback by sleeping and draining the main looper in turns, for at most
        // 400 rounds of 50 ms, about 20 seconds; if it never comes, paid stays empty and the check
        // below fails.
        for (int i = 0; i < 400 && paid.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JsonObject order = ScreenWalker.lastOrder(backend);
        assertEquals("/open/common/order/aliPayOrder", order.get("path").getAsString());
        assertEquals("31", order.getAsJsonObject("params").get("goodsId").getAsString());
        // Comparing with List.of(false) also requires that the callback fired exactly once.
        assertEquals("the pay service answers unpaid", List.of(false), paid);
        assertFalse(UserInfoManager.isMember());
    }
}
