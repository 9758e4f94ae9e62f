package com.elvivan.gromore

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd

/**
 * 信息流（模板）广告管理类
 */
class GMFeedADManager(activity: FragmentActivity) : DefaultLifecycleObserver {
    private var nativeAd: GMUnifiedNativeAd? = null
    private var loadCallback: GMNativeAdLoadCallback? = null
    private var activity: FragmentActivity? = activity

    init {
        activity.lifecycle.addObserver(this)
    }

    fun setNativeAdLoadCallback(callback: GMNativeAdLoadCallback) {
        loadCallback = callback
    }

    fun setAdLoadCallback(callback: GMNativeAdLoadCallback) = setNativeAdLoadCallback(callback)

    /**
     * The callback is read at this call, so set it first. widthDimenRes is a dimen resource id
     * giving the ad width; the stand-in SDK has no native ad slot, so it is not passed on.
     */
    fun loadAd(adUnitId: String, widthDimenRes: Int) {
        val context = activity ?: return
        nativeAd?.destroy()
        nativeAd = GMUnifiedNativeAd(context, adUnitId)
        nativeAd?.loadAd(null, loadCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtils.d("广告页面已销毁")
        nativeAd?.destroy()
        nativeAd = null
        activity = null
        loadCallback = null
        owner.lifecycle.removeObserver(this)
    }
}
