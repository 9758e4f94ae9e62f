package com.elvivan.implement_module_scanner.ui.tab.file.detail.pop

import android.content.Context
import android.view.View
import com.elvivan.implement_module_scanner.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Offer shown when the VIP page was closed without buying: watch a reward video to share this page
 * without the watermark.
 */
class AwardShareXPopup(context: Context) : CenterPopupView(context) {

    fun interface OnRewardClickListener {
        fun onRewardClick()
    }

    private var rewardClickListener: OnRewardClickListener? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_award_share

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btn_watch_reward)!!.setOnClickListener {
            dismiss()
            rewardClickListener?.onRewardClick()
        }
        findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
    }

    fun setRewardClick(listener: OnRewardClickListener) {
        rewardClickListener = listener
    }
}
