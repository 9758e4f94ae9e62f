/*
 * RxJava success consumer that hides the callback's loading state before it delivers the
 * AppVersionBean to onSuccess.
 */
package servicecenter.impl

import callback.ResultCallback
import com.elvivan.export_module_servicecenter.bean.AppVersionBean
import io.reactivex.rxjava3.functions.Consumer

class SuccessConsumer(private val callback: ResultCallback<AppVersionBean>) :
    Consumer<AppVersionBean> {
    override fun accept(it: AppVersionBean) {
        callback.hideLoading()
        callback.onSuccess(it)
    }
}
