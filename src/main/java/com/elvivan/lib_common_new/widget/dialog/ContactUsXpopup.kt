/*
 * Shows a centered contact dialog. Its copy button puts the text of tvContact on the clipboard,
 * shows a confirmation toast and closes the dialog.
 */
package com.elvivan.lib_common_new.widget.dialog

import app.realm.ToastHelper as ToastUtils2
import android.annotation.SuppressLint
import android.content.Context
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.CsXpopupContactUsBinding
import com.lxj.xpopup.core.CenterPopupView
import com.blankj.utilcode.util.ClipboardUtils
class ContactUsXpopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.cs_xpopup_contact_us
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding = CsXpopupContactUsBinding.bind(popupImplView)

        binding.btnCopy.setOnClickListener {
            ToastUtils2.showToast("复制成功！")
            // The text is read at click time, so the copied value is whatever tvContact shows at
            // that moment.
            ClipboardUtils.copyText(binding.tvContact.text.toString())
            dismiss()
        }
    }

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0
}
