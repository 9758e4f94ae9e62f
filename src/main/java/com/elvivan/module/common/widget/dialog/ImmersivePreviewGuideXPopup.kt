package com.elvivan.module.common.widget.dialog

import android.content.Context
import com.elvivan.module.common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * One-time guide over the immersive preview (swipe up and down to browse templates); a tap
 * anywhere closes it.
 */
class ImmersivePreviewGuideXPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.xpopup_immersive_preview_guide

    override fun onCreate() {
        super.onCreate()
        popupImplView?.setOnClickListener { dismiss() }
    }
}
