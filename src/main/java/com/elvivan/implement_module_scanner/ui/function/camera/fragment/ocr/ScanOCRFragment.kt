/*
 * Runs the scan-OCR panel of the camera screen. It shows a signle/multipe toggle group and a
 * fading hint, and keeps the chosen mode in shouldShowChineseTips. Clicks flip that flag and call
 * updateShowChineseTipsStatus, which mirrors it onto both buttons and pushes it to the hosting
 * CameraExActivity. Becoming visible drives setup: onHiddenChanged(false) resets the view while
 * isFirstResued is set, runs initOnce once, then refreshes the selection. onResume forces that
 * pass if no hidden change has arrived yet.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr

import AspectSupport.ClickThrottle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentCameraSonBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import app.ui.common.applyVisibility
import app.ui.common.setInvisible
import app.ui.common.setVisible
import me.charity.core.base.fragment.BaseBindingFragment
import app.ui.loadImage

/**
 * shouldShowChineseTips true selects multipe and false selects signle. isLoginFlagPending sets the
 * group's visibility in initView.
 */
class ScanOCRFragment(private var isLoginFlagPending: Boolean = true,
                      private var shouldShowChineseTips: Boolean = false) :
        BaseBindingFragment<FragmentCameraSonBinding>() {

    /**
     * Any onHiddenChanged call sets this, so onResume forces a visible pass at most once.
     */
    private var isOnce = false   //是否是第一次开启

    private var initialized = false

    private var isFirstResued = true //是否是第一次重用
    /**
     * Passing true makes the next un-hide replay resetOcrView a single time.
     */
    fun setCanExit(canExit: Boolean) {
        isFirstResued = canExit
    }

    fun setIsShouldShowChineseTips(shouldShowChineseTips: Boolean) {
        this.shouldShowChineseTips = shouldShowChineseTips
    }

    fun getCanExit(): Boolean {
        return isFirstResued
    }

    override fun initView() {
        super.initView()
        arrayOf<View>(mBinding.signle, mBinding.multipe).let {
            setOnClickListener(*it)
        }
        mBinding.signleOrMultipeGourp.applyVisibility(isLoginFlagPending)
    }

    fun setFlagPending(isFlags: Boolean) {
        this.isLoginFlagPending = isFlags
    }

    fun getLoginFlagPending(): Boolean {
        return isLoginFlagPending
    }

    /**
     * Only clicks pass isStart true; visibility refreshes restyle the buttons without
     * reconfiguring the activity. The cast throws if the host is not a CameraExActivity.
     */
    fun updateShowChineseTipsStatus(isStart: Boolean = false) {
        mBinding.signle.isSelected = !shouldShowChineseTips
        mBinding.multipe.isSelected = shouldShowChineseTips
        LogUtils.d("单页多页变化", "2222", shouldShowChineseTips)
        if (isStart) {
            (activity as CameraExActivity).run {
                closeMenus()
                setCameraCapturing(shouldShowChineseTips)
            }
        }
    }

    fun familyInviteController(isGroupVisible: Boolean) {
        // Ignored until the first visible pass sets initialized, so earlier calls neither store
        // the flag nor touch the views.
        if (initialized) {
            this.isLoginFlagPending = isGroupVisible
            if (isGroupVisible) {
                mBinding.signleOrMultipeGourp.setVisible()
            } else {
                mBinding.signleOrMultipeGourp.setInvisible()
            }
        }
    }

    fun getIsShouldShowChineseTipsFlag(): Boolean {
        return shouldShowChineseTips
    }

    // Called once, the first time the fragment becomes visible; nothing to set up here.
    fun initOnce() {}

    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.signle -> {
                // Acting only on an actual change keeps a tap on the already-selected button from
                // re-notifying the activity.
                if (shouldShowChineseTips) {
                    shouldShowChineseTips = false
                    updateShowChineseTipsStatus(isStart = true)
                }
            }
            R.id.multipe -> {
                if (!shouldShowChineseTips) {
                    shouldShowChineseTips = true
                    updateShowChineseTipsStatus(isStart = true)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isOnce = true
        if (!hidden) {
            if (isFirstResued) {
                isFirstResued = false
                resetOcrView()
            }
            if (!initialized) {
                initialized = true
                initOnce()
            }
            LogUtils.d("单页多页变化", "1111", shouldShowChineseTips)
            updateShowChineseTipsStatus()
        }
    }

    fun resetOcrView() {
        mBinding.guochangCenterImage.loadImage(com.elvivan.module.res.R.mipmap.camera_ic_ocr)
        mBinding.titleText.text = getString(R.string.scan_ocr)
        // Cancelling first stops a running fade from overriding the reset alpha; the hint then
        // fades from 1 to 0 over 500 ms after a 500 ms delay.
        mBinding.hintView.animate().cancel()
        mBinding.hintView.visibility = View.VISIBLE
        mBinding.hintView.alpha = 1f
        mBinding.hintView.animate().alpha(0f).setDuration(500).setStartDelay(500).start()
    }

    override fun onResume() {
        super.onResume()
        if (!isOnce){
            isOnce = true
            this.onHiddenChanged(false)
        }
    }

}
