/*
 * Drives the Alipay payment on a bare Robolectric activity and checks that the callback reports
 * anything but success. Each callback path appends its own word to one builder, and the test polls
 * the main looper until a word appears or time runs out.
 */
package me.charity.alipay.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import callback.PayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An Alipay order on a device without Alipay is not paid: the result reaches the failure or cancel path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayPaymentTest {
    @Test
    public void anOrderIsNotPaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder outcome = new StringBuilder();
        new AlipayPayment().pay(activity, new AlipayOrderParams("app_id=1&biz_content={}&sign=x"), new PayCallback() {
            @Override public void onSuccess() { outcome.append("paid"); }
            @Override public void onCancel() { outcome.append("cancel"); }
            @Override public void onFailed(int code, String msg) { outcome.append("failed"); }
        });
        // Up to 300 rounds of 50 ms, about 15 s in all; each round idles the main looper so a
        // result posted there can reach the callback.
        for (int i = 0; i < 300 && outcome.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("OUTCOME " + outcome);
        // An empty outcome, meaning no callback fired in time, fails the test just as "paid" does.
        assertEquals(true, outcome.length() > 0 && !outcome.toString().equals("paid"));
    }
}
