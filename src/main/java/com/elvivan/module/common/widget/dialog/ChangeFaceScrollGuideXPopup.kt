/*
 * Runs a full-screen, tap-driven guide that steps through three hint views: scroll-up, then
 * scroll-left, then picture-singing. Every tap on the root hides the visible hint and shows the
 * next one. When the picture-singing hint appears, the registered listener is called, and the
 * following tap dismisses the popup. The listener is cleared in onDestroy.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import com.elvivan.module.common.databinding.XpopupChangeFaceScrollGuideBinding
import com.elvivan.module.common.util.AnimationUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import me.charity.core.ext.getViewDimenPixelSize

class ChangeFaceScrollGuideXPopup(context: Context) : FullScreenPopupView(context) {

    private var binding: XpopupChangeFaceScrollGuideBinding? = null

    /**
     * Called each time the picture-singing hint is revealed; null means nothing is notified.
     */
    private var pictureSingingShowListener: (() -> Unit)? = null

    fun setOnPictureSingingShowListener(block: (() -> Unit)? = null) {
        this.pictureSingingShowListener = block
    }

    override fun getImplLayoutId(): Int = com.elvivan.module.common.R.layout.xpopup_change_face_scroll_guide

    override fun onCreate() {
        super.onCreate()
        binding = XpopupChangeFaceScrollGuideBinding.bind(popupImplView)
        binding!!.run {
            // The animation is attached to guidePictureSinging before that view is shown, using an
            // offset read from the dp_m_10 dimension.
            AnimationUtils.setupGuideAnimation(
                context,
                guidePictureSinging,
                this@ChangeFaceScrollGuideXPopup.getViewDimenPixelSize(me.charity.core.R.dimen.dp_m_10)
            )
            // Each tap advances to the next guide step; the last tap dismisses
            root.setOnClickListener {
                // The step is chosen only from current visibilities, checked in order. If neither
                // scroll hint is visible, including at the first tap, the tap dismisses.
                if (guideScrollUp.visibility == View.VISIBLE) {
                    guideScrollUp.visibility = View.GONE
                    guideScrollLeft.visibility = View.VISIBLE
                } else if (guideScrollLeft.visibility == View.VISIBLE) {
                    guideScrollLeft.visibility = View.GONE
                    guidePictureSinging.visibility = View.VISIBLE
                    // Both scroll hints are GONE after this branch, so the next tap reaches the
                    // else branch and dismisses.
                    pictureSingingShowListener?.invoke()
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so the destroyed popup keeps no reference to the caller's lambda.
        setOnPictureSingingShowListener(null)
    }

}
