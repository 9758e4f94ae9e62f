package session

import android.content.Context
import servicecenter.getUserOperateService

/** Ends what the last login left on this device beyond the user store (the push alias). */
object SessionCleaner {
    fun clear(context: Context) {
        getUserOperateService()?.clearAuthCache()
    }
}
