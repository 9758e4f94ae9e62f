package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import com.elvivan.module.common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Offer to unlock a face swap by watching a reward video. The video button reports
 * onStartChange(false) (the caller then shows the reward video); the close button reports
 * onStartChange(true), on which the caller only stops its making state. Both dismiss the popup.
 */
class ChangeFaceByRewardVideoXPopup(context: Context) : CenterPopupView(context) {

    interface OnStartChangeClickListener {
        fun onStartChange(recallMember: Boolean)
    }

    private var listener: OnStartChangeClickListener? = null

    fun setOnStartChangeClickListener(listener: OnStartChangeClickListener?) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_change_face_by_reward_video

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.reward_video_image)?.setOnClickListener {
            dismissWith { listener?.onStartChange(false) }
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismissWith { listener?.onStartChange(true) }
        }
    }
}
