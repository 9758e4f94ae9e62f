package com.elvivan.implement_module_scanner.ui.function.document.coupon

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.realm.RetainDataStore
import app.ui.loadImage
import com.elvivan.implement_module_scanner.R
import com.lxj.xpopup.core.CenterPopupView
import storage.ScannerStore
import utils.ScanUtils

/**
 * The new-user coupon handed out in the middle of the screen (the coupon guide's picture). Taking it
 * starts the coupon's countdown, with the page it was seen on ([orderFrom], a scan type) as its
 * source; taking or closing dismisses the popup and reports [Listener.onClose].
 */
class CenterCouponXPopup(context: Context, private val orderFrom: Int) : CenterPopupView(context) {
    interface Listener {
        fun onClose()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_center_coupon

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatImageView>(R.id.coupon_image)!!.loadImage(RetainDataStore.couponGuide?.guide_info?.guide_image)
        findViewById<View>(R.id.coupon_use)!!.setOnClickListener {
            ScannerStore.couponOrderFrom = ScanUtils.getTypeName(orderFrom)
            ScannerStore.couponCountTime = System.currentTimeMillis()
            close()
        }
        findViewById<View>(R.id.coupon_close)!!.setOnClickListener { close() }
    }

    private fun close() {
        dismiss()
        listener?.onClose()
    }
}
