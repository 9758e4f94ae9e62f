/*
 * Walks the call-show permission screen row by row, granting permissions through the shadow
 * application between clicks. A click on a row whose permissions are missing leaves the row shown.
 * After granting, the clicked row hides while the others stay and nothing starts. Once every
 * permission is granted, a click on the notification row starts the success screen with the same
 * video id and page origin, and the permission screen finishes.
 */
package com.elvivan.module.common.reloading.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvivan.start.ScreenWalker;

import me.charity.core.aop.AdGateAspect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The call-show permission rows: each granted row goes away; with all granted the success screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetCallShowPermissionActivityTest {

    @Test
    public void grantingEveryRowLeadsOnToTheSuccessScreen() throws Exception {
        // Routing and the ad gate are set up inside the test itself, since the class has no setUp.
        com.elvivan.start.RouterContext.useThisTestsApplication();
        AdGateAspect.aspectOf().reset();
        Intent intent = new Intent(ScreenWalker.app(), SetCallShowPermissionActivity.class)
                .putExtra("videoId", 101L)
                .putExtra("videoCover", "")
                .putExtra("pageFrom", SetCallShowSuccessActivity.PAGE_FROM_RELOADING);
        Activity screen = Robolectric.buildActivity(SetCallShowPermissionActivity.class, intent).setup().get();
        ScreenWalker.settle();
        View root = screen.getWindow().getDecorView();
        ScreenWalker.show("common-face-permission", screen);

        // Nothing is granted yet, so this click must leave the phone row on screen.
        ScreenWalker.findByName(root, "start_call_phone_permission").performClick();
        assertTrue("refused: the phone row stays", ScreenWalker.findByName(root, "call_phone_permission_layout").isShown());

        // Both phone permissions are granted together before the second click on the same row.
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS);
        ScreenWalker.findByName(root, "start_call_phone_permission").performClick();
        ScreenWalker.settle();
        assertFalse("granted: the phone row goes", ScreenWalker.findByName(root, "call_phone_permission_layout").isShown());
        // The contacts row is still shown, so the screen waits for more rows and starts nothing.
        assertTrue(ScreenWalker.findByName(root, "contract_permission_layout").isShown());
        assertNull("rows are left, so no success screen yet", ScreenWalker.nextStarted());
        assertFalse(screen.isFinishing());

        // Grants the three remaining permissions at once. The contacts row is never clicked, yet
        // the notification row's click alone leads on because every permission now holds.
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE);
        ScreenWalker.findByName(root, "start_notification_permission").performClick();
        ScreenWalker.settle();
        Intent next = ScreenWalker.nextStarted();
        assertEquals(SetCallShowSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The video id and page origin must both be passed through from the permission screen's
        // own extras.
        assertEquals(101L, next.getLongExtra("videoId", 0L));
        assertEquals(SetCallShowSuccessActivity.PAGE_FROM_RELOADING, next.getIntExtra("pageFrom", 0));
        assertTrue(screen.isFinishing());
    }
}
