package toast

import app.realm.ToastHelper

/** Shows this text as a toast. */
fun String.showToast() = ToastHelper.showToast(this)
