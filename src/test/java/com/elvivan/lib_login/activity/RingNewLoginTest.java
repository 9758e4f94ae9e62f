/*
 * Covers the ring page's newer login path when no phone is known. The phone page formats digits as
 * they are typed. Once the number is complete, it either starts the code page or, when the
 * backend's product needs no app login, closes with that product's ring info. ringLoginPage starts
 * the ring page with its flags and returns the login intent it started, and typePhone types the
 * number key by key and checks its format. A third test pastes a number after a space.
 */
package com.elvivan.lib_login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.lib_common_new.bean.RingInfoBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.ringring.activity.CSRingSubscribeActivity;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import userinfo.UserInfoManager;

/**
 * The ring-back page without a known phone: one-key login is unavailable, so the phone page opens;
 * a complete number is submitted by itself and the code page logs in with the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RingNewLoginTest {
    /**
     * The backend keys this number's codes with the +86 prefix.
     */
    private static final String MOBILE = "13900000000";
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        AppPrefs.applyUserInfo(false, null);
        UserInfoManager.setMobile("");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * With silenceFlag and noAuthCodeFlag both set to 1, the ring page is expected to start
     * CSRingNewLoginActivity, and the asserts check that before the intent is returned.
     */
    private Intent ringLoginPage() throws Exception {
        Intent ring = new Intent(ScreenWalker.app(), CSRingSubscribeActivity.class)
                .putExtra("silenceFlag", 1).putExtra("noAuthCodeFlag", 1);
        ScreenWalker.start(ring);
        Intent next = ScreenWalker.nextStarted();
        assertNotNull("the ring page asks for a login", next);
        assertEquals(CSRingNewLoginActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private Activity typePhone(Intent page) throws Exception {
        Activity phonePage = ScreenWalker.start(page);
        TextView phone = (TextView) ScreenWalker.findByName(phonePage.getWindow().getDecorView(), "et_phone");
        // Appending one character at a time runs the field's text watcher once per keystroke, as
        // typing would, instead of passing all eleven digits in one change.
        for (char c : MOBILE.toCharArray()) {
            phone.append(String.valueOf(c));
        }
        ScreenWalker.settle();
        // The eleven digits are grouped 3-4-4, so 13900000000 shows as 139 0000 0000.
        assertEquals("139 0000 0000", phone.getText().toString());
        ScreenWalker.show("features-ring-phone", phonePage);
        return phonePage;
    }

    @Test
    public void theRingLoginSendsTheSmsCodeAndLogsIn() throws Exception {
        typePhone(ringLoginPage());
        // The code page starts without any click from the test, because the complete number is
        // submitted by itself.
        Intent codeStep = ScreenWalker.awaitStarted();
        assertNotNull("a complete number goes on to the code page", codeStep);
        assertEquals(CSRingNewLoginSendCodeActivity.class.getName(), codeStep.getComponent().getClassName());

        Activity codePage = ScreenWalker.start(codeStep);
        // The code is read right after the start, so opening the code page is itself expected to
        // send it.
        String code = backend.lastSmsCode("+86" + MOBILE);
        assertNotNull("the code page sends the code", code);
        ((TextView) ScreenWalker.findByName(codePage.getWindow().getDecorView(), "et_code")).setText(code);
        ScreenWalker.show("features-ring-code", codePage);
        ScreenWalker.findByName(codePage.getWindow().getDecorView(), "tv_code_login").performClick();
        // Up to 20 settle rounds run, stopping once the code page finishes.
        for (int i = 0; i < 20 && !codePage.isFinishing(); i++) {
            ScreenWalker.settle();
        }

        assertTrue(AppPrefs.isLogin());
        assertEquals("+86" + MOBILE, AppPrefs.getUserMobile());
        assertTrue("the code page closes", codePage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(codePage).getResultCode());
    }

    @Test
    public void aProductWithoutAppLoginReturnsItsRingInfoOnceTheCodeIsSent() throws Exception {
        // A single ring_info product with noAuthFlag 1 and goodsType ring makes the phone page
        // return that product after sending the code, instead of going on to the code page.
        JsonObject product = new JsonObject();
        product.addProperty("noAuthFlag", 1);
        product.addProperty("goodsType", "ring");
        JsonArray list = new JsonArray();
        list.add(product);
        backend.set("ring_info", list);

        Activity phonePage = typePhone(ringLoginPage());
        for (int i = 0; i < 20 && !phonePage.isFinishing(); i++) {
            ScreenWalker.settle();
        }

        assertTrue("the phone page closes", phonePage.isFinishing());
        assertNotNull("the carrier code was sent", backend.lastSmsCode("+86" + MOBILE));
        // A code was sent, yet the app's own login state stays off in this path.
        assertFalse("no app login", AppPrefs.isLogin());
        Intent result = shadowOf(phonePage).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(phonePage).getResultCode());
        // The result's data extra is a RingInfoBean whose goodsType matches the seeded product.
        assertEquals("ring", ((RingInfoBean) result.getSerializableExtra("data")).getGoodsType());
    }

    @Test
    public void aNumberPastedAfterATypedSpaceKeepsAllItsDigits() throws Exception {
        Activity phonePage = ScreenWalker.start(ringLoginPage());
        TextView phone = (TextView) ScreenWalker.findByName(phonePage.getWindow().getDecorView(), "et_phone");
        // The space is typed first and then the whole number is appended at once; the field must
        // end with exactly the eleven digits, with the space gone and no grouping spaces added.
        phone.append(" ");
        phone.append(MOBILE);
        assertEquals(MOBILE, phone.getText().toString());
    }
}
