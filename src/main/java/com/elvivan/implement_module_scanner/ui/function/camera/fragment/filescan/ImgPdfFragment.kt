/*
 * Builds the PDF scan page, where the user picks single or multiple capture, and passes the choice
 * to the host CameraExActivity. A click changes multiple only when the value really changes.
 * updateSelection then marks the matching button and, if asked, resets the activity's capture
 * state and sets its mode. On each show, the selection is redrawn, initViews reruns if
 * needsRefresh is true, and onFirstShown fires once. onResume takes this path if onHiddenChanged
 * has not yet run.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan

import AspectSupport.ClickThrottle
import android.view.View
import androidx.core.view.isVisible
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentCameraSonBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import app.ui.loadImage
import me.charity.core.base.fragment.BaseBindingFragment
import app.ui.common.applyVisibility
import app.ui.common.setInvisible
import app.ui.common.setVisible

class ImgPdfFragment(
    var singleMode: Boolean = true, var multiple: Boolean = false
) : BaseBindingFragment<FragmentCameraSonBinding>() {

    private var resumed: Boolean = false
    private var shownOnce: Boolean = false
    var needsRefresh: Boolean = true

    override fun initViews() {
        mBinding.guochangCenterImage.loadImage(com.elvivan.module.res.R.mipmap.camera_ic_pdf)
        mBinding.titleText.text = getString(R.string.scan_pdf)
        if (singleMode) {
            // Show the transition overlay, then fade it out.
            mBinding.transitionLayout.run {
                animate().cancel()
                isVisible = true
                alpha = 1f
                animate().alpha(0f).setDuration(500).setStartDelay(500).start()
            }
        }
    }

    override fun initView() {
        super.initView()
        mBinding.apply {
            setOnClickListener(signle, multipe)
        }
        mBinding.signleOrMultipeGourp.applyVisibility(singleMode)
    }

    /**
     * Exactly one of signle and multipe is selected at a time. Clicks notify the activity, but
     * onHiddenChanged only redraws the buttons.
     */
    fun updateSelection(notifyActivity: Boolean = false) {
        mBinding.signle.isSelected = !multiple
        mBinding.multipe.isSelected = multiple
        if (notifyActivity) {
            (activity as CameraExActivity).apply {
                resetCaptureState()
                setMultipleMode(multiple)
            }
        }
    }

    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.signle -> {
                // Example: multiple is true and the user taps signle. multiple becomes false,
                // signle is selected and the activity is told. A second tap on signle does
                // nothing.
                if (multiple) {
                    multiple = false
                    updateSelection(true)
                }
            }

            R.id.multipe -> {
                if (!multiple) {
                    multiple = true
                    updateSelection(true)
                }
            }
        }
    }

    fun updateGroup(visible: Boolean) {
        // Calls made before the first show are ignored, so singleMode and the group keep their
        // values until the page has been displayed.
        if (!shownOnce) return
        singleMode = visible
        if (visible) mBinding.signleOrMultipeGourp.setVisible()
        else mBinding.signleOrMultipeGourp.setInvisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        resumed = true
        if (!hidden) {
            updateSelection()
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
        // The resumed flag stops onHiddenChanged from running twice when the framework has already
        // called it.
        if (!resumed) {
            resumed = true
            onHiddenChanged(false)
        }
    }

    fun onFirstShown() {
    }

}
