package guard

import ZenveRex.SwitchConfigManager

/** Whether onward jumps to material routes are held back: they are while the app is listed under store review. */
object RouteGuard {
    @JvmStatic
    fun isBlocked(): Boolean = SwitchConfigManager.isOnAppStore
}
