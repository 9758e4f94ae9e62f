package app.ui.common

import app.realm.ToastHelper
import response.ErrorUtils

fun Throwable.handleErrorWithView(mView: base.BaseView) {
    // Hides the loading indicator first so it does not stay up behind the toast.
    mView.hideLoading()
    ToastHelper.show(ErrorUtils.toUserMessage(this))
}

fun Throwable.handleError() {
    ToastHelper.show(ErrorUtils.toUserMessage(this))
}
