package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import com.elvivan.implement_module_servicecenter.R
import com.lxj.xpopup.core.CenterPopupView

/** "Swipe up for more" hint over the preview pager; a tap closes it. */
class CSImmersivePreviewGuideXPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.cs_xpopup_immersive_preview_guide

    override fun onCreate() {
        super.onCreate()
        popupImplView.setOnClickListener { dismiss() }
    }
}
