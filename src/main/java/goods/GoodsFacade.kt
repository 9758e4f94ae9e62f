package goods

import android.app.Activity
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import servicecenter.getUserPayService

/**
 * Goods checks the pay flow asks before ordering, answered by the pay service.
 */
object GoodsFacade {
    /** True when the pay service stopped the purchase (it asked the user to log in first). */
    @JvmStatic
    fun isGoodsPurchasable(activity: Activity, bean: GoodsListBean): Boolean =
        getUserPayService()?.isGoodsPurchasable(activity, bean) == true
}
