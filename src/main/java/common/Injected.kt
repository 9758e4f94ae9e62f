package common

import userinfo.UserInfoManager

/**
 * Session state the user service shares: whether the token is being refreshed, the member level,
 * and the page path the server gave for auth.
 */
object Injected {
    @Volatile
    private var tokenRefreshing = false

    @Volatile
    private var authPath: String? = null

    @JvmStatic
    fun setAuthPath(path: String?) {
        authPath = path
    }

    @JvmStatic
    fun getAuthPath(): String? = authPath

    @JvmStatic
    fun setTokenRefreshing(refreshing: Boolean) {
        tokenRefreshing = refreshing
    }

    @JvmStatic
    fun isTokenRefreshing(): Boolean = tokenRefreshing

    /** The member level (会员层级) of the signed-in user. */
    @JvmStatic
    fun getVipLevel(): Int = UserInfoManager.memberWeight
}
