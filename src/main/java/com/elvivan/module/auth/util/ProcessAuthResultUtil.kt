package com.elvivan.module.auth.util

import android.app.Activity
import android.os.Bundle
import com.elvivan.module.auth.interfaces.auth.ICommonAuthListener

/**
 * Acts on the auth result code the server gave for a function: 1 may use it, 2 needs VIP (the
 * check of [CommonAuthUtil] runs), anything else is refused.
 */
class ProcessAuthResultUtil(private val activity: Activity) {
    private var bundle: Bundle? = null
    private var functionId: Long = 0
    private var rewardId: String? = null
    private var listener: ICommonAuthListener? = null

    fun setBundle(bundle: Bundle?) = apply { this.bundle = bundle }

    fun setFunctionId(id: Long) = apply { functionId = id }

    fun setRewardId(id: String?) = apply { rewardId = id }

    fun setListener(listener: ICommonAuthListener?) = apply { this.listener = listener }

    fun processAuthResult(resultCode: Int, checkId: String?) {
        when (resultCode) {
            1 -> listener?.authSuccess()
            2 -> CommonAuthUtil(activity).setBundle(bundle).setFunctionId(functionId)
                .setRewardVideoId(rewardId).setListener(listener).makeCommonAuth()
            else -> listener?.authFailed()
        }
    }
}
