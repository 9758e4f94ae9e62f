/*
 * A centred XPopup dialog that asks whether to save and passes the user's answer to a
 * caller-supplied ResultListener. The layout is inflated from getImplLayoutId and bound in
 * onCreate, which wires the two buttons to onYes and onNo. setListener can be called any time
 * before a tap; with no listener set, taps do nothing. Neither click handler closes the dialog
 * itself.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop

import AspectSupport.ClickThrottle
import android.content.Context
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopLayoutSaveBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 是否保存的确认弹窗
 */
class HaveSaveXpop(context: Context) : CenterPopupView(context) {
    interface ResultListener {
        fun onYes()
        fun onNo()
    }

    var binding: XpopLayoutSaveBinding? = null
    private var listener: ResultListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_layout_save
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so binding stays null until
        // onCreate runs.
        binding = XpopLayoutSaveBinding.bind(popupImplView)
        binding!!.noButton.setOnClickListener { popOnNo() }
        binding!!.yesButton.setOnClickListener { popOnYes() }
    }

    @ClickThrottle
    private fun popOnYes() {
        listener?.onYes()
    }

    @ClickThrottle
    private fun popOnNo() {
        listener?.onNo()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    fun setListener(listener: ResultListener) {
        this.listener = listener
    }

    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }
}
