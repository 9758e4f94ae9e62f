package com.elvivan.implement_module_scanner.ui.function.document.coupon

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elvivan.implement_module_scanner.R
import com.elvivan.module.common.bean.VIPPackageBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * The retention offer sheet shown when the agreement was not ticked: the offered package's name and
 * price over a pay button. Pay reports [Listener.click]; the close button dismisses the sheet and
 * reports [Listener.onClose].
 */
class BottomProNewXPopup(context: Context, private val goods: VIPPackageBean?) : BottomPopupView(context) {
    interface Listener {
        fun click()

        fun onClose()
    }

    var listener: Listener? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_bottom_pro

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.pro_title)!!.text = goods?.name ?: ""
        findViewById<TextView>(R.id.pro_price)!!.text = goods?.salesprice?.takeIf { it != "0" }?.let { "¥$it" } ?: ""
        findViewById<TextView>(R.id.pro_pay)!!.apply {
            text = "同意协议并支付"
            setOnClickListener { listener?.click() }
        }
        findViewById<View>(R.id.pro_close)!!.setOnClickListener {
            dismiss()
            listener?.onClose()
        }
    }
}
