/*
 * The MVP contract for the retention popup. View2 is the screen side, which receives the rule
 * popup and payment results. RetainPopView is the presenter side, bound to View2, which starts the
 * compliance check and the two payment paths.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.retain

import mvp.BaseView2
import mvp.BaseView3
import android.app.Activity
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean

/**
 * 弹窗挽单 MVP 契约接口
 */
class RetainPopContract {
    interface View2 : BaseView3 {
        /** 显示规则弹窗 */
        fun showRulePopup(rulePopWindowInfoBean: RulePopWindowInfoBean?, goodsListBean: GoodsListBean, rule: SubscribeRuleBean)

        /** 华为支付失败 */
        fun showHuaweiPayFailed()

        /** 华为支付成功 */
        fun onHuaweiPaySuccess()

        /** 支付失败 */
        fun showPayFailed()

        /** 支付成功 */
        fun paySuccess()
    }

    interface RetainPopView : BaseView2<View2> {
        /** 检测合规（获取弹窗信息） */
        fun checkCompliance(goodsListBean: GoodsListBean, rule: SubscribeRuleBean)
        /**
         * Results come back through onHuaweiPaySuccess or showHuaweiPayFailed.
         */
        fun payViaHuawei(activity: Activity, sourceType: String)
        /**
         * Results come back through paySuccess or showPayFailed.
         */
        fun payViaOtherChannel(activity: Activity, sourceType: String)
    }
}
