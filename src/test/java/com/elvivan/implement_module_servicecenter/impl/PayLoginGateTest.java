/*
 * Checks the pay service's login gate and its login callback on a tourist backend, with the
 * ad-gate aspect reset before each test. In the first test, the server config lists the good's pay
 * channel, so payGoods on a member-center host opens the login page, and the backend records no
 * request whose path ends in PayOrder. In the second test, autoLogin opens the same login page.
 * The test logs in with an SMS code read from the backend, hands the page's result back to the
 * host, and expects the callback to receive true.
 */
package com.elvivan.implement_module_servicecenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.realm.CenterServicesUtils;
import backend.LoopbackBackend;

import ZenveRex.SwitchConfigManager;

import com.elvivan.lib_common_new.bean.ConfigBean;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.lib_login.activity.CSLoginActivity;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.Unit;
import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import userinfo.UserInfoManager;

/**
 * The pay service's login gate: goods whose pay channel the server's config lists need an account, so a
 * tourist who pays for them is sent to the service center's login page (its login route, set at start-up)
 * and no order is made; a good login there reports success to the caller that waits for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLoginGateTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // The aspect is a single shared instance reached through aspectOf, so its state is reset
        // for each test.
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        // The pay-channel setting is changed through a static call, so it is reset here; otherwise
        // it would outlive the test that set it.
        SwitchConfigManager.setCsPayChannel("");
        backend.stop();
    }

    @Test
    public void aTouristPayingThroughALoginChannelIsSentToLogin() {
        JsonObject year = new JsonObject();
        year.addProperty("id", "31");
        year.addProperty("name", "年度会员");
        year.addProperty("realPrice", 68);
        year.addProperty("payChannel", "huawei");
        JsonArray goods = new JsonArray();
        goods.add(year);
        backend.set(LoopbackBackend.GOODS, goods);
        ConfigBean config = new ConfigBean();
        config.setCsPayChannel("huawei,honor");
        // The config lists two comma-separated channels, one of them this good's channel; that
        // puts the good behind the login gate.
        SwitchConfigManager.INSTANCE.applyConfigBean(config);
        String tenantCode = UserInfoManager.getTenantCode();
        // The gate applies to tourists, so the test first confirms that the session has no tenant
        // code.
        assertTrue("a tourist has no tenant code", tenantCode == null || tenantCode.isEmpty());

        Activity host = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        ScreenWalker.settle();
        // Drains the intents the host started during setup, so the next intent seen is the one
        // payGoods starts.
        while (ScreenWalker.nextStarted() != null) {
            // screens the host opened by itself
        }
        // The callback returns Unit.INSTANCE, which a Kotlin function type needs when it is
        // implemented from Java.
        CenterServicesUtils.INSTANCE.payGoods(host, "31", "ali", "member", result -> Unit.INSTANCE);
        Intent next = ScreenWalker.awaitStarted();

        assertNotNull("the login page is opened", next);
        assertEquals(CSLoginActivity.class.getName(), next.getComponent().getClassName());
        // Every recorded request is checked, so an order sent under any path ending in PayOrder
        // fails the test.
        for (JsonObject record : backend.records()) {
            assertFalse("no order is made", record.get("path").getAsString().endsWith("PayOrder"));
        }
        assertFalse(UserInfoManager.isMember());
    }

    /**
     * Clicks a view found by name, then settles three times before the next step reads the form.
     */
    private static void click(View form, String id) {
        ScreenWalker.findByName(form, id).performClick();
        for (int i = 0; i < 3; i++) ScreenWalker.settle();
    }

    @Test
    public void aGoodLoginOnTheLoginPageReportsSuccessToTheServiceThatOpenedIt() throws Exception {
        Activity host = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        ScreenWalker.settle();
        while (ScreenWalker.nextStarted() != null) { }
        // A one-slot array lets the lambda store the result; null means the callback has not run.
        Boolean[] loggedIn = {null};
        CenterServicesUtils.INSTANCE.autoLogin(host, ok -> {
            loggedIn[0] = ok;
            return Unit.INSTANCE;
        });
        Intent login = ScreenWalker.awaitStarted();
        assertEquals(CSLoginActivity.class.getName(), login.getComponent().getClassName());

        Activity page = ScreenWalker.start(login);
        View form = ScreenWalker.findByName(page.getWindow().getDecorView(), "normal_login");
        ((TextView) ScreenWalker.findByName(form, "account_text")).setText("13900000002");
        // After this click the backend holds an SMS code for the number, and that code is read
        // back using the number with its +86 prefix.
        click(form, "forgot_password");
        ((TextView) ScreenWalker.findByName(form, "password_edit")).setText(backend.lastSmsCode("+8613900000002"));
        click(form, "guide_shown");
        click(form, "login_button");
        assertTrue("the login page closes", page.isFinishing());
        // Robolectric does not deliver the finished page's result to the host by itself, so it is
        // handed over here; the waiting callback runs from that result.
        shadowOf(host).receiveResult(login, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        ScreenWalker.settle();
        assertEquals("the caller hears of the good login", Boolean.TRUE, loggedIn[0]);
    }
}
