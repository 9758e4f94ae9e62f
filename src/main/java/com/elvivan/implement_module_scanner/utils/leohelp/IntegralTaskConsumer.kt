/*
 * Receives a BaseTaksBean from an RxJava stream and passes it to
 * DocumentHelpUtil.forwardConvertWordAsync, together with the stored activity, file name and
 * SuccessCallback. accept only forwards to a private helper.
 */
package com.elvivan.implement_module_scanner.utils.leohelp

import io.reactivex.rxjava3.functions.Consumer
import app.realm.SuccessCallback
import com.elvivan.module.bean.BaseTaksBean
import me.charity.core.base.activity.BaseBindingActivity

class IntegralTaskConsumer<T>(private val activity: BaseBindingActivity<*>,
                              private val fileName: String,
                              private val listener: SuccessCallback) : Consumer<BaseTaksBean> {

    override fun accept(t: BaseTaksBean) {
        handleTaskResult(t!!)
    }

    private fun handleTaskResult(t: BaseTaksBean) {
        DocumentHelpUtil.forwardConvertWordAsync(activity, t, fileName, listener)
    }
}
