package app.service.callback

import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean

import base.BaseView2
import base.BaseView3

/**
 * VIP规则和商品列表请求服务
 * 包含订阅规则和商品列表的请求
 */
class ServiceSubCallbacks {
    
    /**
     * Every bean in these callbacks is nullable, so a success callback may still carry no data,
     * and implementations need to handle null.
     */
    interface ServiceSubListener : BaseView3 {
        /**
         * 规则弹窗信息加载成功回调
         */
        fun onRulePopInfo(popInfo: RulePopWindowInfoBean?)
        
        /**
         * 订阅规则加载成功回调
         */
        fun onSubscribeRule(rule: SubscribeRuleBean?)
        
        /**
         * 商品列表加载成功回调
         * @param goodsList 商品列表响应
         * @param isShowLoading 是否需要显示loading
         */
        fun onGoodsListLoaded(goodsList: GoodsListBean?, isShowLoading: Boolean)
    }
    
    /**
     * Unlike VipRuleRequest, requestGoodsInfo here has no default source or flag, so every caller
     * must pass both explicitly.
     */
    interface ServiceSubRequest : BaseView2<ServiceSubListener> {
        /**
         * 请求订阅规则
         */
        fun requestSubscribeRule(goodsId: String, name: String)
        
        /**
         * 请求带标签的商品列表
         * @param goodsId 商品ID
         * @param name 商品名称
         * @param tag 标签
         */
        fun requestGoodsWithTag(goodsId: String, name: String, tag: String)
        
        /**
         * 请求商品列表
         * @param goodsId 商品ID
         * @param source 来源
         * @param flag 标志
         */
        fun requestGoodsInfo(goodsId: String, source: String, flag: Boolean)
    }
}
