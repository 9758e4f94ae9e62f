/*
 * Reacts to reward video ad events for DocumentSingleDetailActivity. It hides the loading view
 * when the ad loads, starts playing, hits a play error or fails to load. It stores whether the
 * reward arrived in the activity's isRewardPending flag. When the ad closes, that flag decides
 * which toast is shown.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail

import ad.RewardAdListener
import com.blankj.utilcode.util.LogUtils
import app.realm.ToastHelper

class RewardAdCallback(private val activity: DocumentSingleDetailActivity) : RewardAdListener {
    override fun onVideoAdLoadSuccess() {
        activity.hideLoadingView()
    }

    override fun onVideoRewarded(rewardChanged: Boolean) {
        LogUtils.d("test Reward", "onRewardArrived")
        // This flag is read in onAdClosed. If this callback never fires, the flag keeps whatever
        // value it held before.
        activity.isRewardPending = rewardChanged
    }

    override fun onVideoAdPlayStart() {
        LogUtils.d("test Reward", "onAdShow")
        activity.hideLoadingView()
    }

    override fun onVideoAdPlayEnd() {
    }

    override fun onVideoAdPlayError(error: String) {
        LogUtils.d("test Reward", "onVideoError")
        activity.hideLoadingView()
    }

    override fun onAdFailed(code: Int, errorMsg: String) {
        activity.hideLoadingView()
        // Shows a retry-later toast after the loading view is hidden.
        ToastHelper.show("广告拉取失败，请稍后再试~")
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        LogUtils.d("test Reward", "onAdClose")

        // The toast reports success only if a reward callback set the flag before the ad closed.
        if (activity.isRewardPending) {
            ToastHelper.show("本次水印已去除")
        } else {
            ToastHelper.show("完整视频看完才能解锁哦~")
        }
    }
}
