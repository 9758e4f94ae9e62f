/*
 * Builds the Excel scan page of the camera screen. It always hides the single/multiple group and
 * sets the Excel icon and title. In single mode it also flashes a transition overlay. The icon and
 * title are set only through onHiddenChanged, when the fragment becomes visible and needsRefresh
 * is true. onResume sends control down that path once if onHiddenChanged has not already run.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan

import androidx.core.view.isVisible
import com.elvivan.implement_module_scanner.databinding.FragmentCameraSonBinding
import com.elvivan.module.res.R
import app.ui.loadImage
import me.charity.core.base.fragment.BaseBindingFragment
import app.ui.common.setGone

class ImgExcelFragment(
    var singleMode: Boolean = true
) : BaseBindingFragment<FragmentCameraSonBinding>() {

    private var resumed: Boolean = false
    private var shownOnce: Boolean = false
    /**
     * Set this to true from outside to make the next show rerun initViews. It is cleared before
     * the rerun, so later shows do not reload.
     */
    var needsRefresh: Boolean = true

    override fun initView() {
        super.initView()
        mBinding.signleOrMultipeGourp.setGone()
    }

    override fun initViews() {
        mBinding.guochangCenterImage.loadImage(com.elvivan.module.res.R.mipmap.camera_ic_excel)
        mBinding.titleText.text = getString(com.elvivan.implement_module_scanner.R.string.scan_excel)
        if (singleMode) {
            // Show the transition overlay, then fade it out.
            mBinding.transitionLayout.run {
                // Cancelling first stops a fade that is still running from overwriting the reset
                // alpha.
                animate().cancel()
                isVisible = true
                alpha = 1f
                // The overlay holds at full opacity for 500 ms, then fades over 500 ms, so it is
                // transparent about one second after start.
                animate().alpha(0f).setDuration(500).setStartDelay(500).start()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        resumed = true
        if (!hidden) {
            if (needsRefresh) {
                needsRefresh = false
                initViews()
            }
            if (!shownOnce) {
                shownOnce = true
                onFirstShown()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If onHiddenChanged already ran, resumed is true and this block is skipped, so the show
        // logic runs only once here.
        if (!resumed) {
            resumed = true
            onHiddenChanged(false)
        }
    }

    fun onFirstShown() {
    }

}
