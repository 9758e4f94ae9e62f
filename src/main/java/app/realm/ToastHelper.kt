package app.realm

import util.ToastUtils2

object ToastHelper {

    @JvmStatic
    fun showToast(message: String?) {
        // A null message is dropped, so no toast is shown.
        message?.let { ToastUtils2.show(it) }
    }
}
