package com.elvivan.implement_module_scanner.ui.function.documentChange

import android.content.Context
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup

/**
 * Asked on back while files are converting: leaving stops the conversion. The listener runs on
 * the confirm button.
 */
class BackChangeXPopup(context: Context) : SmartMsgXPopup(context) {

    init {
        setAllContent("提示", "文件正在转换中，退出后将中断转换，确定要退出吗？", "继续转换", "退出")
    }

    fun setListener(listener: () -> Unit) {
        setOnMessageClickListener { listener() }
    }
}
