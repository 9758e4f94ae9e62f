/*
 * Shows a throwable's userMessage as a toast, optionally hiding the view's loading indicator
 * first.
 */
package app.ui.common

import app.realm.ToastHelper
import app.net.response.userMessage

fun Throwable.handleErrorWithView(mView: base.BaseView) {
    mView.hideLoading()
    ToastHelper.show(this.userMessage)
}

fun Throwable.handleError() {
    ToastHelper.show(this.userMessage)
}
