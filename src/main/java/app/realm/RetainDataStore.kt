/*
 * Keeps shared state in one Kotlin object, so every caller reads and writes the same retain,
 * subscribe-rule, goods and coupon values.
 */
package app.realm

import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.module.bean.CouponGuideBean
import com.elvivan.module.bean.RetainInfo

object RetainDataStore {
    /**
     * Every bean field here starts as null until assigned, so each reader must handle null.
     */
    var retainInfo: RetainInfo? = null
    var subscribeRule: SubscribeRuleBean? = null
    var pendingSubscribeRule: SubscribeRuleBean? = null
    var savedRetainInfo: RetainInfo? = null
    var primaryGoods: GoodsListBean? = null
    var couponGuide: CouponGuideBean? = null
    /**
     * Defaults to 0 until a selection is stored.
     */
    var selectedIndex = 0
    var relatedGoods: GoodsListBean? = null
    var cachedSubscribeRule: SubscribeRuleBean? = null
    var selectedGoods: GoodsListBean? = null
    /** Smart-HD uses left, as the last result reported them (the edit screen sets it). */
    var retainCancelPayCountCold = 0
}
