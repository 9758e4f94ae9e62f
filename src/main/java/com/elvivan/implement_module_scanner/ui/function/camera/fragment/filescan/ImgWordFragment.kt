/*
 * Camera sub-page for word scanning that lets the user switch between single and multi capture and
 * shows a scan icon, a title and a fading hint. The host sets the flags through the setters. On
 * the first shown pass, from onHiddenChanged or else from onResume, the fragment syncs the toggle,
 * runs refreshScanView if a refresh is pending, and marks itself initialized.
 * updateGroupVisibility does nothing until that pass has run.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan

import AspectSupport.ClickThrottle
import android.view.View
import app.ui.loadImage
import app.ui.common.applyVisibility
import app.ui.common.setInvisible
import app.ui.common.setVisible
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentCameraSonBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import me.charity.core.base.fragment.BaseBindingFragment

/**
 * 文字扫描拍照Fragment，支持单张/多张模式切换
 */
class ImgWordFragment(private var showGroup: Boolean = true, private var multiMode: Boolean = false) :
    BaseBindingFragment<FragmentCameraSonBinding>() {
    var isNeedsRefresh: Boolean = true
        private set

    /**
     * Set on any hidden change, so onResume only makes up a shown pass when no hide or show has
     * arrived yet.
     */
    private var visibilityHandled = false
    private var initialized = false

    fun onFirstShown() {}

    override fun initView() {

        super.initView()


        setOnClickListener(mBinding.signle, mBinding.multipe)

        mBinding.signleOrMultipeGourp.applyVisibility(showGroup)
    }

    fun setNeedsRefresh(needs: Boolean) {
        this.isNeedsRefresh = needs
    }

    fun setShowGroup(show: Boolean) {
        this.showGroup = show
    }

    fun setMultiMode(multi: Boolean) {
        this.multiMode = multi
    }

    /**
     * The selected states mirror multiMode. With restartCamera true the activity is cast to
     * CameraExActivity, so the host must be one, and capture state is reset before capturing is
     * set to the new mode.
     */
    fun updateSelection(restartCamera: Boolean = false) {
        mBinding.signle.isSelected = !multiMode
        mBinding.multipe.isSelected = multiMode
        if (restartCamera) {
            (activity as CameraExActivity).let { act ->
                act.resetCaptureState()
                act.setCameraCapturing(multiMode)
            }
        }
    }

    fun getShowGroup(): Boolean = showGroup

    fun isMultiMode(): Boolean = multiMode

    @ClickThrottle
    override fun onClick(view: View) {
        when (view.id) {
            R.id.signle -> {
                // Only a real mode change restarts the camera; tapping the option already selected
                // does nothing.
                if (multiMode) {
                    multiMode = false
                    updateSelection(true)
                }
            }

            R.id.multipe -> {
                if (!multiMode) {
                    multiMode = true
                    updateSelection(true)
                }
            }
        }
    }

    fun refreshScanView() {
        // 更新中央扫描图标、标题和提示
        val iv=mBinding.guochangCenterImage
        iv.loadImage(com.elvivan.module.res.R.mipmap.camera_ic_work)
        mBinding.titleText.text=getString(R.string.scan_word)
        if (showGroup){
            // Cancelling first lets a repeat refresh start the fade again: the hint shows at full
            // alpha, waits 500 ms, then fades to 0 over 500 ms.
            mBinding.hintView.animate().cancel()
            mBinding.hintView.visibility = View.VISIBLE
            mBinding.hintView.alpha = 1f
            mBinding.hintView.animate().alpha(0f).setDuration(500).setStartDelay(500).start()
        }

    }

    fun updateGroupVisibility(show: Boolean) {
        // Calls before the first shown pass are dropped and showGroup is left unchanged; the
        // invisible state keeps the group's layout space.
        if (!initialized) return
        showGroup = show
        if (show) mBinding.signleOrMultipeGourp.setVisible() else mBinding.signleOrMultipeGourp.setInvisible()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibilityHandled = true
        if (!hidden) {
            updateSelection()
            // The flag is cleared before refreshing, so each setNeedsRefresh(true) gives one
            // refresh.
            if (isNeedsRefresh) {
                isNeedsRefresh = false
                refreshScanView()
            }
            if (!initialized) {
                initialized = true
                onFirstShown()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!visibilityHandled) {
            visibilityHandled = true
            // Covers a fragment added visible, which gets no onHiddenChanged callback.
            onHiddenChanged(false)
        }
    }
}
