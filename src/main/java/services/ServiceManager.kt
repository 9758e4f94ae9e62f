package services

import android.app.Activity
import callback.RequestCallback
import callback.SuccessCallback
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import config.RouteConfig

/** The service-center providers, as the ring pages reach them. */
object ServiceManager {
    fun getMobClickAgentService(): IMobClickAgentService? = servicecenter.getMobClickAgentService()

    fun getServiceCenter() = servicecenter.getServiceCenter()
}

/** Uploads a custom event; the callback hears the answer. */
fun IMobClickAgentService.onEventBean(
    activity: Activity, bean: CSCustomEventBean, isShow: Boolean = false, callback: RequestCallback<String>? = null
) = onCustomEventUpload(activity, bean, isShow, callback?.let {
    object : SuccessCallback<String> {
        override fun onSuccess(data: String) = it.onSuccess(data)
        override fun onError(e: Throwable) = it.onError(e)
    }
})

/** The service center's configuration (app name, routes). */
val IServiceCenter.config: RouteConfig get() = getConfig()

/** Where a user without a ring subscription signs one: the carrier's subscribe page. */
fun IServiceCenter.getSignRoute(): String = "/ring/RingSubscribeActivity"
