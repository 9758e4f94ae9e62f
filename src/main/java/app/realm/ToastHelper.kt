/*
 * Shows short toasts through ToastUtils; show and showShort both forward to showToast, which
 * ignores null messages.
 */
package app.realm

import com.blankj.utilcode.util.ToastUtils

object ToastHelper {

    @JvmStatic
    fun showToast(message: String?) {
        message?.let { ToastUtils.showShort(it) }
    }

    @JvmStatic
    fun show(message: String?) = showToast(message)

    @JvmStatic
    fun showShort(message: String?) = showToast(message)
}
