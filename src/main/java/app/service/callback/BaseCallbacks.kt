/*
 * Pairs a member-less listener with a request type typed on that listener.
 */
package app.service.callback

import base.BaseView2
import base.BaseView3

/**
 * 基础回调接口
 */
class BaseCallbacks {
    interface BaseListener : BaseView3
    interface BaseRequest : BaseView2<BaseListener>
}
