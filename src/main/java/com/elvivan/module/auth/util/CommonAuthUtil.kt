package com.elvivan.module.auth.util

import android.app.Activity
import android.os.Bundle
import com.elvivan.module.auth.interfaces.auth.ICommonAuthListener
import me.charity.core.base.activity.BaseBindingActivity
import userinfo.UserInfoManager
import vip.VipLauncher

/**
 * The check made before a paid function is used: a valid member may use it; anyone else is sent
 * to the VIP page, and the listener gets that page's result. The reward video is an ad, and the
 * ad stand-in has none, so it unlocks nothing.
 */
class CommonAuthUtil(private val activity: Activity) {
    private var rewardVideoId: String? = null
    private var functionId: Long = 0
    private var bundle: Bundle? = null
    private var tags: String? = null
    private var materialId: String? = null
    private var templateId: String? = null
    private var extend: String? = null
    private var listener: ICommonAuthListener? = null

    fun setRewardVideoId(id: String?) = apply { rewardVideoId = id }

    fun setFunctionId(id: Long) = apply { functionId = id }

    fun setBundle(bundle: Bundle?) = apply { this.bundle = bundle }

    fun setTags(tags: String?) = apply { this.tags = tags }

    fun setMaterialId(id: String?) = apply { materialId = id }

    fun setTemplateId(id: String?) = apply { templateId = id }

    fun setExtend(extend: String?) = apply { this.extend = extend }

    fun setListener(listener: ICommonAuthListener?) = apply { this.listener = listener }

    fun makeCommonAuth() {
        if (UserInfoManager.isValidMember()) {
            listener?.authSuccess()
            return
        }
        val launcher = (activity as? BaseBindingActivity<*>)?.mStartActivityLauncher
        if (launcher == null) {
            listener?.authFailed()
            return
        }
        val extras = Bundle().apply {
            putLong("functionId", functionId)
            bundle?.let { putAll(it) }
        }
        VipLauncher.openVipPage(activity, launcher, { result -> listener?.vipResult(result) }, extras)
    }
}
