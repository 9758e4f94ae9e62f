/*
 * Forwards reward clicks from AwardShareXPopup to the activity's showRewardVideo.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail

import com.elvivan.implement_module_scanner.ui.tab.file.detail.pop.AwardShareXPopup

/**
 * Reward 点击回调监听器
 */
class RewardClickListener(private val activity: DocumentSingleDetailActivity) :
    AwardShareXPopup.OnRewardClickListener {
    override fun onRewardClick() {
        activity.showRewardVideo()
    }
}
