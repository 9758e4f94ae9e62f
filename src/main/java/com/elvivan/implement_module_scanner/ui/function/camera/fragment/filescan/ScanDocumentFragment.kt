/*
 * Runs the document-scan page of a camera screen, letting the user choose single or multiple
 * capture and passing the choice to the host CameraExActivity. The first onResume calls
 * onHiddenChanged(false), so the first display and later unhiding take the same path. That path
 * reloads the header while needsRefresh is set and syncs the selected states from multipleMode. On
 * the first show it also sets groupReady and calls onFirstShow.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan

import AspectSupport.ClickThrottle
import android.view.View
import app.ui.common.applyVisibility
import app.ui.common.setInvisible
import app.ui.common.setVisible
import app.ui.loadImage
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentCameraSonBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import me.charity.core.base.fragment.BaseBindingFragment

class ScanDocumentFragment(
    showHint: Boolean = true,
    multipleMode: Boolean = false,
) : BaseBindingFragment<FragmentCameraSonBinding>() {
    /**
     * Either onResume or onHiddenChanged can set this, so onResume forwards to
     * onHiddenChanged(false) at most once.
     */
    private var resumed: Boolean = false
    private var groupReady: Boolean = false
    var showHint: Boolean = showHint
    var multipleMode: Boolean = multipleMode
    /**
     * Setting this back to true makes the next show reload the header and replay the hint.
     */
    var needsRefresh: Boolean = true

    fun updateGroupVisibility(visible: Boolean) {
        // Before the first show the call is dropped, and showHint keeps its old value.
        if (groupReady) {
            showHint = visible
            if (showHint) binding.signleOrMultipeGourp.setVisible() else binding.signleOrMultipeGourp.setInvisible()
        }
    }

    fun updateModeViews(forceToggle: Boolean = false) {
        binding.signle.isSelected = !multipleMode
        binding.multipe.isSelected = multipleMode
        // Only clicks pass true; the cast throws if the fragment sits in any other activity.
        if (forceToggle) {
            (activity as CameraExActivity).dismissPopups()
            (activity as CameraExActivity).setCameraCapturing(multipleMode)
        }
    }

    fun updateHeader() {
        binding.guochangCenterImage.loadImage(com.elvivan.module.res.R.mipmap.camera_ic_filenew)
        binding.titleText.text = getString(R.string.scan_document)
        if (showHint) {
            // Cancelling first lets a repeated show restart the fade: the hint appears opaque,
            // then fades out over 500 ms after a 500 ms delay.
            binding.hintView.animate().cancel()
            binding.hintView.visibility = View.VISIBLE
            binding.hintView.alpha = 1f
            binding.hintView.animate().alpha(0f).setDuration(500).setStartDelay(500).start()
        }
    }

    override fun initView() {
        super.initView()
        setClickListeners(binding.signle, binding.multipe)
        binding.signleOrMultipeGourp.applyVisibility(showHint)
    }

    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the mode that is already active does nothing, so the host hears only real
            // changes.
            R.id.signle -> if (multipleMode) {
                multipleMode = false
                updateModeViews(true)
            }

            R.id.multipe -> if (!multipleMode) {
                multipleMode = true
                updateModeViews(true)
            }
        }
    }

    // Called once, the first time the fragment is shown.
    fun onFirstShow() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        resumed = true
        if (!hidden) {
            if (needsRefresh) {
                needsRefresh = false
                updateHeader()
            }

            updateModeViews(false)
            if (!groupReady) {
                groupReady = true
                onFirstShow()
            }
        }
        LogUtils.e("看看当前的东西被", "====", hidden)
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
            onHiddenChanged(false)
        }
        LogUtils.e("看看当前的东西被", "----onResume")
    }
}
