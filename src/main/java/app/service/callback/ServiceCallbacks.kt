package app.service.callback

import base.BaseView2
import base.BaseView3

/**
 * Service相关回调接口
 */
class ServiceCallbacks {
    
    /**
     * Service回调接口
     */
    interface ServiceListener : BaseView3
    
    /**
     * ServiceRequest接口
     */
    interface ServiceRequest : BaseView2<ServiceListener>
}
