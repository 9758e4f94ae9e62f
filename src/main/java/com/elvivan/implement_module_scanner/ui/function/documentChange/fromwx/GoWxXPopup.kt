package com.elvivan.implement_module_scanner.ui.function.documentChange.fromwx

import android.content.Context
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup

/** Asks before opening the WeChat mini program that picks chat files; the listener opens it. */
class GoWxXPopup(context: Context) : SmartMsgXPopup(context) {
    init {
        setAllContent("导入微信文件", "即将打开微信小程序，选择聊天中的文件后会回到本应用。", "取消", "去微信")
    }

    fun setListener(listener: () -> Unit) {
        setOnMessageClickListener {
            dismiss()
            listener()
        }
    }
}
