/*
 * Opens the camera height screen by its route on a device with a back camera and an orientation
 * sensor, and a stored height of 170 in unit 2. Tests feed pitch values through tilt and press the
 * save button. A member gets a measured height after two steps, and a non-member is sent to the
 * member centre. A lone decimal point in the height editor leaves the stored height alone. The
 * member flag is reset after each test because one test sets it.
 */
package com.elvivan.module.measure.height.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.measure.R;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Height by camera: two tilt steps in landscape mode give the height, the shot and record are saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraMeasureHeightActivityTest {

    @Before
    public void aPhoneWithCameraAndTiltSensor() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        // Camera and storage permissions are granted before the screen opens.
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.elvivan.start.HostDevice.addBackCamera();
        SensorManager sensors = (SensorManager) ScreenWalker.app().getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is added so that getDefaultSensor in tilt finds one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        AppPrefs.setFirstCameraMeasure(false);
        AppPrefs.setHeightUnit(2); // the user is 170 cm tall
        AppPrefs.setHeightNum("170");
    }

    @After
    public void notAMember() {
        AppPrefs.setMember(false);
    }

    /**
     * Sends one orientation event to every registered listener, with the pitch as the second value
     * and the other two values 0.
     */
    private static void tilt(float pitch) {
        SensorManager sensors = (SensorManager) ScreenWalker.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor tilt = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        SensorEvent event = SensorEventBuilder.newBuilder(tilt, new float[]{0f, pitch, 0f}).build();
        shadowOf(sensors).sendSensorEventToListeners(event, tilt);
    }

    private static CameraMeasureHeightActivity open() throws Exception {
        // the tool list's entry opens the screen by its route
        ARouter.getInstance().build("/measure/CameraMeasureHeightActivity").navigation(ScreenWalker.app());
        // The navigation's intent is taken from the started queue and then started through
        // ScreenWalker.start, which returns the activity cast below.
        Intent intent = ScreenWalker.nextStarted();
        assertNotNull("the route is registered", intent);
        CameraMeasureHeightActivity screen = (CameraMeasureHeightActivity) ScreenWalker.start(intent);
        // Twenty settle rounds let work posted in several steps while the screen opens finish
        // before the test acts.
        for (int i = 0; i < 20; i++) ScreenWalker.settle();
        return screen;
    }

    @Test
    public void twoTiltStepsGiveTheHeight() throws Exception {
        AppPrefs.setMember(true); // measuring is a member's feature; this test's own setting
        CameraMeasureHeightActivity screen = open();
        ScreenWalker.show("features-height", screen);
        tilt(-45f); // the foot of the object
        screen.findViewById(R.id.iv_save).performClick();
        tilt(60f); // its top
        screen.findViewById(R.id.iv_save).performClick(); // the second step measures and takes the shot
        // measuredHeight is private, so it is read by reflection, and renaming the field breaks
        // this test.
        java.lang.reflect.Field height = CameraMeasureHeightActivity.class.getDeclaredField("measuredHeight");
        height.setAccessible(true);
        // (170 - 30) cm * (1 - tan 45° * tan 30°) = 59.2 cm
        assertEquals(59.17, height.getDouble(screen), 0.01);
    }

    @Test
    public void aStepTakenByANonMemberOpensTheVipCentre() throws Exception {
        AppPrefs.setMember(false);
        CameraMeasureHeightActivity screen = open();
        // The tip button opens a guide popup, which is shown and then dismissed before the save
        // button is pressed.
        screen.findViewById(R.id.iv_tip).performClick();
        ScreenWalker.settle();
        ScreenWalker.show("features-height-guide", screen);
        com.elvivan.start.PopupFinder.front(screen).dismiss();
        ScreenWalker.settle();
        screen.findViewById(R.id.iv_save).performClick();
        ScreenWalker.settle();
        Intent next = ScreenWalker.nextStarted();
        assertNotNull(next);
        // A non-member's save click must start the member centre, matched by its class name
        // string.
        assertEquals("com.elvivan.module.common.pack_mine.activity.MemberCenterActivity", next.getComponent().getClassName());
    }

    @Test
    public void aLoneDecimalPointIsNotTakenAsTheHeight() throws Exception {
        CameraMeasureHeightActivity screen = open();
        screen.findViewById(R.id.tv_edit_height).performClick();
        ScreenWalker.settle();
        ((android.widget.EditText) com.elvivan.start.PopupFinder.view(screen, "et_num")).setText(".");
        com.elvivan.start.PopupFinder.view(screen, "tv_confirm").performClick();
        ScreenWalker.settle();
        // The stored height set before the test must be unchanged after the confirm.
        assertEquals("the height entered before stays", "170", AppPrefs.getHeightNum());
    }
}
