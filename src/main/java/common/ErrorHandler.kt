package common

import app.net.response.userMessage
import app.realm.ToastHelper
import mvp.BaseView

/** A failed request of a presenter: the loading ends and the user reads why. */
object ErrorHandler {
    @JvmStatic
    fun handleError(view: BaseView, throwable: Throwable, retry: () -> Unit) {
        view.hideLoading()
        ToastHelper.show(throwable.userMessage)
    }
}
