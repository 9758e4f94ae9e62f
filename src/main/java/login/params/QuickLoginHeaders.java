/*
 * Builds header maps for a quick-login service. Each static factory returns a new HashMap with
 * trace id and app id, plus fixed version, encryption and connection values that vary by call
 * type. Callers pass the trace id, except for createPreLoginHeaders and createInitHeaders, which
 * make one by passing a random UUID through f_2.b. Three further helpers return the URL-encoded
 * device brand and model and the OS release prefixed with android.
 */
package login.params;

import android.content.Context;
import android.os.Build;

import cc.quicklogin.common.d.f_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class QuickLoginHeaders {

    public static Map<String, String> createBasicHeaders(Context context, String traceId, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("interfaceVersion", "7.0");
        headers.put("sdkVersion", "quick_login_android_5.8.1");
        return headers;
    }

    /**
     * Same entries as createNoDefendHeaders except that defendEOF is absent.
     */
    public static Map<String, String> createConnectionCloseHeaders(Context context, String traceId, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("interfaceVersion", "3.0");
        headers.put("Connection", "close");
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("CMCC-EncryptType", "STD");
        return headers;
    }

    /**
     * Differs from createLoginHeaders only in setting defendEOF to 0 instead of 1.
     */
    public static Map<String, String> createNoDefendHeaders(Context context, String traceId, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("interfaceVersion", "3.0");
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("CMCC-EncryptType", "STD");
        headers.put("defendEOF", "0");
        headers.put("Connection", "close");

        return headers;
    }

    /**
     * createBasicHeaders plus defendEOF set to 1.
     */
    public static Map<String, String> createVerifyHeaders(Context context, String traceId, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("interfaceVersion", "7.0");
        headers.put("sdkVersion", "quick_login_android_5.8.1");
        headers.put("defendEOF", "1");
        return headers;
    }

    /**
     * Makes its own trace id, sends no interfaceVersion, and unlike the request id in DeviceParams
     * does not lowercase the id.
     */
    public static Map<String, String> createPreLoginHeaders(Context context, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", f_2.b(UUID.randomUUID().toString()));
        headers.put("appid", appId);
        headers.put("CMCC-EncryptType", "STD");
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("Connection", "close");
        return headers;
    }

    public static Map<String, String> createLoginHeaders(Context context, String traceId, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("interfaceVersion", "3.0");
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("CMCC-EncryptType", "STD");
        headers.put("defendEOF", "1");
        headers.put("Connection", "close");
        return headers;
    }

    /**
     * Same entries as createBasicHeaders, but the trace id is generated here instead of passed in.
     */
    public static Map<String, String> createInitHeaders(Context context, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", f_2.b(UUID.randomUUID().toString()));
        headers.put("appid", appId);
        headers.put("interfaceVersion", "7.0");
        headers.put("sdkVersion", "quick_login_android_5.8.1");

        return headers;
    }

    /**
     * Same as createBasicHeaders but with interface version 6.0.
     */
    public static Map<String, String> createTokenHeaders(Context context, String traceId, String appId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("interfaceVersion", "6.0");
        headers.put("sdkVersion", "quick_login_android_5.8.1");
        return headers;
    }

    /**
     * 获取手机品牌信息（需要URL编码）
     */
    public static String getEncodedBrand() {
        try {
            // Percent-encodes the brand so spaces and non-ASCII characters survive in a query
            // string; URLEncoder turns spaces into plus signs.
            return URLEncoder.encode(Build.BRAND, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so the empty-string fallback is not reached
            // in practice.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取手机系统版本
     */
    public static String getOsVersion() {
        // No separator is added, so release 13 yields android13.
        return "android" + Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号（需要URL编码）
     */
    public static String getEncodedModel() {
        try {
            // Encoded like the brand; a model string "A B" becomes A+B.
            return URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
