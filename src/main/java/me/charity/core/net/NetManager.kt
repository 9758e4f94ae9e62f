package me.charity.core.net

/** The token and device number that go into every request's headers (kept in [NetPreferences]). */
object NetManager {
    @JvmStatic
    fun setToken(token: String?) {
        NetPreferences.userToken = token ?: ""
    }

    @JvmStatic
    fun getToken(): String = NetPreferences.userToken
}

/** The device number sent as "tourist_device". */
val deviceNO: String
    get() = NetPreferences.deviceNO
