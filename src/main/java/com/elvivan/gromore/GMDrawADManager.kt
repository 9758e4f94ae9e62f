/*
 * Keeps at most one GMUnifiedDrawAd per host activity and releases it together with that activity.
 * Registering as a lifecycle observer makes onDestroy run when the activity is destroyed.
 * onDestroy destroys the ad and drops the activity and the callback, so any later loadAd returns
 * without doing anything.
 */
package com.elvivan.gromore

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd

/**
 * Draw 信息流广告管理类
 */
class GMDrawADManager(activity: FragmentActivity) : DefaultLifecycleObserver {
    private var drawAd: GMUnifiedDrawAd? = null
    private var loadCallback: GMDrawAdLoadCallback? = null
    private var activity: FragmentActivity? = activity

    init {
        activity.lifecycle.addObserver(this)
    }

    fun setDrawAdLoadCallback(callback: GMDrawAdLoadCallback) {
        loadCallback = callback
    }

    /** The callback is read at this call, so set it first. */
    fun loadAd(adUnitId: String) {
        val context = activity ?: return
        // The previous ad is destroyed before its replacement is created, so repeated loads leave
        // only one live ad.
        drawAd?.destroy()
        drawAd = GMUnifiedDrawAd(context, adUnitId)
        drawAd?.loadAd(null, loadCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtils.d("广告页面已销毁")
        drawAd?.destroy()
        drawAd = null
        activity = null
        loadCallback = null
        owner.lifecycle.removeObserver(this)
    }
}
