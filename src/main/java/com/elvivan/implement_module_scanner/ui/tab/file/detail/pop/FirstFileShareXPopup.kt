/*
 * Shows a centered popup with an image from imageUrl and share text from ScannerStore. An
 * analytics event is reported each time it is shown. Three views route to confirmShare, which
 * reports a click, calls the ShareListener and then dismisses after a delay. showWith sets the url
 * and listener; loadImage fills views only once onCreate has bound the layout, and onCreate calls
 * it again.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail.pop

import storage.ScannerStore
import analytics.UmengEventReporter
import app.ui.loadImage
import android.content.Context
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupFirstShareBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 首次分享弹窗
 */
class FirstFileShareXPopup(context: Context) : CenterPopupView(context) {
    var imageUrl: String? = null
    private lateinit var binding: XpopupFirstShareBinding
    /**
     * Null until showWith runs; confirmShare then still reports the click and dismisses.
     */
    private var listener: ShareListener? = null

    override fun getImplLayoutId(): Int =
        R.layout.xpopup_first_share

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupFirstShareBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvShare.setOnClickListener {
            confirmShare()
        }

        binding.btnShare.setOnClickListener {
            confirmShare()
        }

        binding.loginFlagPending.setOnClickListener {
            confirmShare()
        }
        // Loads an image url passed to showWith before the layout existed.
        loadImage()
    }

    override fun onShow() {
        super.onShow()
        UmengEventReporter.reportEvent(context, "leadPopup.open.show")

    }

    fun confirmShare() {
        UmengEventReporter.reportEvent(context, "leadvm.button.click")
        listener?.onConfirm()
        // The listener runs first, and the popup closes 500 ms afterwards.
        delayDismiss(500)
    }

    fun showWith(imgUrl: String, listener: ShareListener) {
        this.imageUrl=imgUrl
        loadImage()
        this.listener = listener
    }

    interface ShareListener {
        fun onConfirm()
    }

    fun loadImage() {
        // Makes the call from showWith a no-op before onCreate; onCreate repeats it.
        if (!::binding.isInitialized) return

        binding.imgTarget.loadImage(imageUrl)
        // The share text is read again from ScannerStore on each load, so it reflects the stored
        // value at that time.
        binding.isRetainShown.text = ScannerStore.shareTxt
    }

}
