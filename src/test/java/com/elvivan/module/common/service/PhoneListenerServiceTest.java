/*
 * Runs the phone listener service under Robolectric and watches the views it adds to the window
 * manager. setUp grants the phone permission, allows overlays, turns call show on and starts the
 * service. Tests send phone-state broadcasts or post a notification to the notification service,
 * then read the caller number from whichever overlay holds contract_number. The ringing test also
 * checks the ringing flag of the shared CallNotificationManager, and that turning call show off
 * stops new overlays.
 */
package com.elvivan.module.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.widget.call.CallNotificationManager;
import com.elvivan.start.ScreenWalker;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Call show: a ringing call shows the floating call show over other apps, an idle phone removes it; a dialer notification shows it too. */
@RunWith(RobolectricTestRunner.class)
public class PhoneListenerServiceTest {
    /**
     * Held so that tearDown destroys the same service instance setUp started.
     */
    private ServiceController<PhoneListenerService> listener;

    @Before
    public void setUp() {
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        AppPrefs.setOpenCallShow(true);
        // startCommand(0, 1) passes no flags and start id 1.
        listener = Robolectric.buildService(PhoneListenerService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        listener.destroy();
    }

    /**
     * Reads the views added through the application's WindowManager from its shadow. The list is
     * empty when no overlay is shown.
     */
    private static List<View> overlays() {
        WindowManager wm = ScreenWalker.app().getSystemService(WindowManager.class);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * Sends the phone-state broadcast with the given state and number; the number may be null, as
     * in the idle case. settle runs afterwards so the overlay change is done before the caller
     * checks.
     */
    private static void phone(String state, String number) {
        ScreenWalker.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        ScreenWalker.settle();
    }

    /**
     * Returns the text of the first overlay that contains a contract_number view, or null when
     * none does. A null result therefore means no call show is on screen.
     */
    private static String shownNumber() {
        for (View v : overlays()) {
            View number = ScreenWalker.findByName(v, "contract_number");
            if (number != null) return ((TextView) number).getText().toString();
        }
        return null;
    }

    @Test
    public void aRingingCallShowsTheCallShowUntilThePhoneIsIdle() {
        // The service must have posted a foreground notification when it was started.
        assertNotNull("runs in the foreground", shadowOf(listener.get()).getLastForegroundNotification());
        phone(TelephonyManager.EXTRA_STATE_RINGING, "13800000000");
        assertEquals("13800000000", shownNumber());
        assertTrue(CallNotificationManager.getInstance().isRinging());

        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(null, shownNumber());
        assertFalse(CallNotificationManager.getInstance().isRinging());

        // Turned off only after the idle broadcast, so the next ringing broadcast tests the switch
        // alone.
        AppPrefs.setOpenCallShow(false);
        phone(TelephonyManager.EXTRA_STATE_RINGING, "13800000000");
        assertEquals("switched off: nothing is shown", null, shownNumber());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aDialerNotificationShowsTheCallShow() {
        // A notification whose title is the number and which has one action, posted below under
        // the dialer package name.
        Notification call = new Notification.Builder(ScreenWalker.app(), "calls")
                .setContentTitle("13900000000")
                .addAction(new Notification.Action.Builder(null, "接听", null).build())
                .build();
        // After the package names and id 1 come a null tag, uid, pid and score of 0, the
        // notification, this process's user and post time 0.
        StatusBarNotification posted = new StatusBarNotification("com.google.android.dialer", "com.google.android.dialer", 1, null,
                0, 0, 0, call, Process.myUserHandle(), 0L);
        // The service is only created, not started, and onNotificationPosted is called on it
        // directly.
        NotificationUseService notifications = Robolectric.buildService(NotificationUseService.class).create().get();
        notifications.onNotificationPosted(posted);
        ScreenWalker.settle();
        assertEquals("13900000000", shownNumber());

        // Dismisses the first call show so that a leftover overlay cannot hide whether the second
        // post shows anything.
        CallNotificationManager.getInstance().dismiss();
        // Same notification with only the package changed, so the package alone decides that it is
        // ignored.
        StatusBarNotification other = new StatusBarNotification("com.example.chat", "com.example.chat", 2, null,
                0, 0, 0, call, Process.myUserHandle(), 0L);
        notifications.onNotificationPosted(other);
        assertEquals("other apps' notifications are ignored", null, shownNumber());
    }
}
