package com.elvivan.implement_module_scanner.ui.function.documentChange.other

import android.content.Context
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup

/** Tells how files from other apps get here: share them to this app, then pick them in the list. */
class ExplainAppPop(context: Context) : SmartMsgXPopup(context) {
    init {
        setContentWithoutCancel("如何导入其他应用的文件", "在微信、QQ等应用中打开文件，选择“用其他应用打开”并选择本应用，文件会出现在此列表中。", "我知道了")
        setOnMessageClickListener { dismiss() }
    }
}
