package com.elvivan.module.common.util

/**
 * Says whether the call-show feature is switched off by the user, in which case the phone
 * listener is not started.
 */
object CallShowGuard {

    @JvmStatic
    fun isBlocked(): Boolean = !AppPrefs.isOpenCallShow
}
