/*
 * Reacts to reward video ad loading. Nothing happens on load; once the ad is cached, the loading
 * indicator is hidden and the ad is shown. On failure, the error is logged, loading is hidden, the
 * adapter's making flag is set to false and a toast is shown.
 */
package com.elvivan.module.common.reloading.common.activity

import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.hjq.toast.Toaster

class RewardVideoLoadListener(private val activity: ReloadingPreviewActivity) : GMRewardedAdLoadCallback {

    override fun onRewardVideoAdLoad() {

    }
    override fun onRewardVideoCached() {
        activity.hideLoading()
        activity.showRewardAd()
    }

    override fun onRewardVideoLoadFail(adError: AdError) {
        LogUtils.d("$adError")
        activity.hideLoading()
        activity.getReloadingPreviewAdapter().setReloadingMaking(false)
        Toaster.show("视频加载失败，请稍后重试！")
    }

}
