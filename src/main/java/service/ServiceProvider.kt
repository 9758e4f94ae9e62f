package service

import com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter

/** The VIP screens' name of the service-center lookups (servicecenter/IServiceCenterExt.kt). */
object ServiceProvider {
    fun getMobClickAgentService(): IMobClickAgentService? = servicecenter.getMobClickAgentService()

    fun getServiceCenter(): IServiceCenter? = servicecenter.getServiceCenter()

    fun getUserOperateService() = servicecenter.getUserOperateService()
}
