package pay

import android.app.Activity
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import servicecenter.getUserPayService

/** Before an order: true when the pay service took over (a channel that needs a signed-in user opened the login). */
object PayInterceptor {
    fun intercept(activity: Activity, goods: GoodsListBean): Boolean =
        getUserPayService()?.isGoodsPurchasable(activity, goods) == true
}
