/*
 * Keeps the user token, device identifiers, channel and user agent in the MMKV store "RxHttp"
 * through mmkvString delegates, so values persist across launches; RxHttpInit reads them for
 * request headers.
 */
package me.charity.core.net

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import com.tencent.mmkv.MMKV

object NetPreferences : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("RxHttp")

    @JvmStatic
    var userToken by mmkvString("")

    @JvmStatic
    var macAddress by mmkvString("")

    @JvmStatic
    var androidID by mmkvString("")

    @JvmStatic
    var mobileOAID by mmkvString("")

    @JvmStatic
    var mobileIMEI by mmkvString("")

    @JvmStatic
    var packageChannel by mmkvString("default")

    @JvmStatic
    var deviceNO by mmkvString("")

    @JvmStatic
    var userAgent by mmkvString("")

    /** The names with the "2" suffix that callers use for [userToken] and [deviceNO]. */
    @JvmStatic
    val userToken2: String get() = userToken

    @JvmStatic
    val deviceNO2: String get() = deviceNO

    /**
     * JvmName avoids a JVM signature clash with the getter of deviceNO2, which also compiles to
     * getDeviceNO2.
     */
    @JvmStatic
    @JvmName("deviceNO2Of")
    fun getDeviceNO2(): String = deviceNO
}
