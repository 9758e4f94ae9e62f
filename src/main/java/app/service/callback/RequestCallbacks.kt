package app.service.callback

import base.BaseView2
import base.BaseView3

/**
 * 请求相关回调接口
 */
class RequestCallbacks {
    
    /**
     * 请求回调接口
     */
    interface RequestListener : BaseView3

    /**
     * 请求接口
     */
    interface ParallelRequest : BaseView2<RequestListener>
}
