/*
 * Holds the relative endpoint paths of the backend open API as compile-time string constants. They
 * cover order payment, order status, page pictures and texts, goods, compliance, verification and
 * alarm reporting. Each value is only a path starting with a slash, with no host part.
 */
package api

/**
 * As const vals, these strings are inlined at every use site. The overdue payment paths sit under
 * /open/overdue instead of /open/common.
 */
object ApiPaths {

    //零元购订单
    const val zeroOrderUrl = "/open/common/order/zeroOrder"

    //支付宝
    const val aliPayOverdueOrderUrl = "/open/overdue/open/order/aliPayOrder"

    //微信
    const val wechatPayOverdueOrderUrl = "/open/overdue/open/order/wechatPayOrder"

    //订单状态
    const val orderStatusUrl = "/open/common/order/get/status"

    // 页面图片列表
    const val pictureListUrl = "/open/common/introduction/picture/list"

    // 获取合规信息
    const val complianceUrl = "/open/common/member/getCompliance"

    // 页面文本列表
    const val textListUrl = "/open/common/introduction/text/list"

    /**
     * 铃声支付
     */
    const val ringPayOrderUrl = "/open/common/order/ringPayOrder"

    //积分商品列表
    const val integralGoodsListUrl = "/open/common/integral/goods/list"

    // 用户选择商品列表
    const val goodsListUrl = "/open/common/member/goodsList"

    // app 支付宝支付
    const val aliPayOrderUrl = "/open/common/order/aliPayOrder"

    // app 微信支付
    const val wechatPayOrderUrl = "/open/common/order/wechatPayOrder"

    // 验证
    const val unifiedVerifyUrl = "/open/common/unified/verify"

    // 商品详情
    const val goodsDetailUrl = "/open/common/member/goodsDetail"

    // 告警事件上报
    const val alarmEventRecordUrl: String = "/open/common/alarm/event/record"

    //华为支付
    const val huaweiPayOrderUrl = "/open/common/order/huaweiPayOrder"

    //格式化合规信息
    const val formatComplianceUrl = "/open/common/member/formatCompliance"

}
