package com.elvivan.scan.toolbox.dialog

import android.content.Context
import android.view.View
import com.elvivan.scan.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Gender swap: picks "become a boy" (0) or "become a girl" (1); the start button hands the choice on.
 */
class GenderSelectXPopup(context: Context) : BottomPopupView(context) {
    private var listener: ((Int) -> Unit)? = null
    private var selected = 0

    override fun getImplLayoutId(): Int = R.layout.xpopup_gender_select

    override fun onCreate() {
        super.onCreate()
        val boy = findViewById<View>(R.id.become_boy)!!
        val girl = findViewById<View>(R.id.become_girl)!!
        boy.isSelected = true
        boy.setOnClickListener { selected = 0; boy.isSelected = true; girl.isSelected = false }
        girl.setOnClickListener { selected = 1; girl.isSelected = true; boy.isSelected = false }
        findViewById<View>(R.id.xpopup_close)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.start_change)!!.setOnClickListener {
            dismiss()
            listener?.invoke(selected)
        }
    }

    fun setOnStartChangeClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
