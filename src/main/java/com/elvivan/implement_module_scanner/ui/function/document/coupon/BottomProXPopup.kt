package com.elvivan.implement_module_scanner.ui.function.document.coupon

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elvivan.implement_module_scanner.R
import com.elvivan.module.bean.CouponGuideBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * The new-user offer sheet: the name and price of the package it orders over a pay button with the coupon
 * goods' button text. Pay reports [Listener.click];
 * the close button dismisses the sheet and reports [Listener.onClose].
 */
class BottomProXPopup(context: Context, private val goodsInfo: CouponGuideBean.GoodsInfo?) : BottomPopupView(context) {
    interface Listener {
        fun click()

        fun onClose()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_bottom_pro

    override fun onCreate() {
        super.onCreate()
        CouponPopPresenter.orderedGoods(activity) { goods ->
            post {
                findViewById<TextView>(R.id.pro_title)!!.text = goods?.name.orEmpty()
                findViewById<TextView>(R.id.pro_price)!!.text = goods?.price?.let { "¥$it" }.orEmpty()
            }
        }
        findViewById<TextView>(R.id.pro_pay)!!.apply {
            text = goodsInfo?.button_text?.takeIf { it.isNotEmpty() } ?: "确认开通"
            setOnClickListener { listener?.click() }
        }
        findViewById<View>(R.id.pro_close)!!.setOnClickListener {
            dismiss()
            listener?.onClose()
        }
    }
}
