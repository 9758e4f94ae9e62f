package com.elvivan.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * What a phone has and Robolectric lacks: a back camera, the permissions a user grants when asked, and ARCore's
 * answer on a phone that it does not support (its natives are not on the host).
 */
public final class HostDevice {
    private HostDevice() {
    }

    /** A 1920x1080 back camera (id "0") with JPEG, YUV and preview outputs, as CameraX needs to bind; once per Application. */
    public static void addBackCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(1920, 1080)) // BLOB, the JPEG stream
                .addOutputSize(ImageFormat.YUV_420_888, new Size(1920, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .addOutputSize(new Size(1920, 1080))
                .addOutputSize(0x21, new Size(640, 480))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480))
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480)) // a preview size within the screen
                .build());
        CameraManager manager = (CameraManager) ScreenWalker.app().getSystemService(Context.CAMERA_SERVICE);
        try {
            shadowOf(manager).addCamera("0", characteristics);
        } catch (IllegalArgumentException alreadyThere) {
            // added earlier for this Application
        }
    }

    /** Grants what the manifest asks for, as a user who allows each request (a phone grants the normal ones at install). */
    public static void grantAskedPermissions() throws PackageManager.NameNotFoundException {
        PackageInfo info = ScreenWalker.app().getPackageManager()
                .getPackageInfo(ScreenWalker.app().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(ScreenWalker.app()).grantPermissions(info.requestedPermissions);
    }

    /** ARCore on a phone it does not support (a shadow, with @Config): creating a Session reports the device incompatible. */
    @Implements(Session.class)
    public static class UnsupportedArCore {
        @Implementation
        protected void __constructor__(Context context, Set<Session.Feature> features) throws UnavailableDeviceNotCompatibleException {
            throw new UnavailableDeviceNotCompatibleException();
        }
    }
}
