package app.service.callback

import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean

import base.BaseView2
import base.BaseView3

/**
 * VIP规则和商品列表回调接口
 */
class VipRuleCallbacks {
    
    /**
     * VIP规则回调接口（继承 BaseView3）
     */
    interface VipRuleListener : BaseView3 {
        /**
         * 规则弹窗信息加载成功回调
         */
        fun onRulePopInfo(popInfo: RulePopWindowInfoBean?)
        
        /**
         * 订阅规则加载成功回调
         */
        fun onSubscribeRule(rule: SubscribeRuleBean?)

        /**
         * 带标签的商品列表加载成功回调
         */
        fun onGoodsWithTag(goods: GoodsListBean?, tag: String)
        
        /**
         * 商品列表加载成功回调
         */
        fun onGoodsList(goodsList: List<GoodsListBean>)
    }
    
    /**
     * VIP规则请求接口（继承 BaseView2）
     */
    interface VipRuleRequest : BaseView2<VipRuleListener> {
        /**
         * 请求规则弹窗信息
         */
        fun requestRulePop()
        
        /**
         * 请求订阅规则
         */
        fun requestSubscribeRule(goodsId: String, name: String)
        
        /**
         * 请求商品列表
         * @param goodsId 商品ID
         * @param name 商品名称
         * @param tag 标签
         */
        fun requestGoodsWithTag(goodsId: String, name: String, tag: String)

        /**
         * 请求商品列表
         * @param goodsId 商品ID
         * @param source 来源（可选）
         * @param flag 标志（可选）
         */
        fun requestGoodsInfo(goodsId: String, source: String = "shortCut", flag: Boolean = false)
    }
}
