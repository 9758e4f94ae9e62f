package com.elvivan.implement_module_scanner.widget.dialog

import android.content.Context

/**
 * Shown after the ARCore download popup: once ARCore is installed, the confirm button retries
 * opening AR (the listener set through setOnMessageClickListener).
 */
class InstalledArcoreApkXPopup(context: Context) : SmartMsgXPopup(context) {
    init {
        setAllContent("温馨提示", "安装ARCore后点击确定继续使用AR功能", "取消", "确定")
    }
}
