/*
 * Looks up module services by router path and returns them through nullable getters, plus
 * Application extensions that forward startup calls to the sub-module init service. Each getter
 * returns null when the router finds no provider, while a non-null provider of another type makes
 * the cast throw ClassCastException. Every call repeats the router lookup, since nothing is cached
 * here.
 */
package servicecenter

import android.app.Application
import com.elvivan.export_module_servicecenter.interfaces.IAigcWriteService
import com.elvivan.export_module_servicecenter.interfaces.ICSTtGySdkService
import com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.elvivan.export_module_servicecenter.interfaces.ISubModuleInitService
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService
import com.elvivan.export_module_servicecenter.interfaces.IUserPayService
import router.Router

fun getTtGySdkService(): ICSTtGySdkService? {
    return (Router.findProvider("/ttsdk/TTGYSDKServiceImpl") as ICSTtGySdkService?)
}

fun getServiceCenter(): IServiceCenter? {
    return (Router.findProvider("/servicecenter/SeviceCenterImpl") as IServiceCenter?)
}

/**
 * Does nothing when no sub-module init service is registered; otherwise it passes this Application
 * to the service's onCreate.
 */
fun Application.initSubModule() {
    val subModuleInitService = getSubModuleInitService()
    subModuleInitService?.onCreate(this)
}

fun getAigcWriteService(): IAigcWriteService? {
    return (Router.findProvider("/aigc/AigcServiceImpl") as IAigcWriteService?)
}

fun getSubModuleInitService(): ISubModuleInitService? {
    return (Router.findProvider("/subModule/SubModuleInitServiceImpl") as ISubModuleInitService?)
}

fun getMobClickAgentService(): IMobClickAgentService? {
    return (Router.findProvider("/servicecenter/MobClickAgentServiceImpl") as IMobClickAgentService?)
}

fun getUserPayService(): IUserPayService? {
    return (Router.findProvider("/servicecenter/UserPayServiceImpl") as IUserPayService?)
}

/**
 * Uses the same lookup as initSubModule but calls initModules, which also does nothing when the
 * service is absent.
 */
fun Application.initModules() {
    val subModuleInitService = getSubModuleInitService()
    subModuleInitService?.initModules(this)
}

fun getUserOperateService(): IUserOperateService? {
    return (Router.findProvider("/servicecenter/UserOperateServiceImpl") as IUserOperateService?)
}
