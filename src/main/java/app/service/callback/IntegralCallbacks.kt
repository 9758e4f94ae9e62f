/*
 * Couples a listener taking a nullable IntegeralBean with a request interface generic over that
 * listener.
 */
package app.service.callback

import com.elvivan.lib_vip.bean.IntegeralBean

import pay.ToastUtil
import pay.PayView

class IntegralCallbacks {
    interface IntegralListener : PayView {
        fun onIntegralLoaded(integral: IntegeralBean?)
    }
    
    interface IntegralRequest : ToastUtil<IntegralListener> {
        fun requestIntegral()
    }
}
