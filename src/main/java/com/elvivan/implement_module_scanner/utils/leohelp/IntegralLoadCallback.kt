/*
 * Implements IntegralLoadView by turning its callbacks into document actions. The loading signal
 * starts DocumentHelpUtil.forwardConvertWithParams with the stored request values. Each failure
 * path closes the loading view on loadingActivity.
 */
package com.elvivan.implement_module_scanner.utils.leohelp

import RenmeRel.IntegralLoadView
import android.app.Activity
import app.realm.SuccessCallback
import app.realm.ToastHelper
import me.charity.core.base.activity.BaseBindingActivity

class IntegralLoadCallback(private val baseUrl: String,
                           private val activity: Activity,
                           private val title: String,
                           private val funPage: String,
                           private val funName: String,
                           private val orderFrom: String,
                           private val listener: SuccessCallback,
                           private val loadingActivity: BaseBindingActivity<*>) : IntegralLoadView {
    /**
     * This starts the conversion itself rather than showing a spinner; every stored value except
     * loadingActivity is passed through.
     */
    override fun showLoading() {
        DocumentHelpUtil.forwardConvertWithParams(baseUrl, activity, title, funPage, funName, orderFrom, listener)
    }

    override fun showMessage(msg: String?) {
        loadingActivity.hideLoadingView()
    }

    /**
     * Unlike showMessage, which ignores msg, this also shows a toast.
     */
    override fun otherError() {
        loadingActivity.hideLoadingView()
        ToastHelper.showToast("系统繁忙，请稍后再试")
    }
}
