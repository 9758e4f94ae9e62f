/*
 * Builds request parameters holding a fresh request id, made by passing a random UUID through
 * f_2.b and lowercasing it, plus the device id from DeviceUtils.
 */
package login.params;

import android.content.Context;

import cc.quicklogin.common.d.f_2;

import device.DeviceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceParams {
    public static Map<String, String> buildDeviceParams(Context context) {
        Map<String, String> params = new HashMap<>();

        params.put("reqId", f_2.b(UUID.randomUUID().toString()).toLowerCase());
        params.put("deviceId", DeviceUtils.getDeviceId(context));

        return params;
    }
}
