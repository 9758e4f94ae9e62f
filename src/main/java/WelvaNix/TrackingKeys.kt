/*
 * Collects event names, parameter keys and parameter values as compile-time string constants for
 * tracking. Keys such as source, isinside and page sit beside values such as cold, hot, 1 and 2.
 * The event names use dotted, underscored or hyphenated forms, grouped by screen or flow.
 */
package WelvaNix

object TrackingKeys {

    /**
     * cold, hot, value1 and value2 below are plain string values, so value1 is the string 1 and
     * not the number 1.
     */
    const val source = "source"
    const val isInside = "isinside"
    const val page = "page"

    const val cold = "cold"
    const val hot = "hot"

    const val value1 = "1"
    const val value2 = "2"

    /**
     * The nine events from here to vipcenterOrderPopUp2 each have a splash counterpart further
     * down with the same suffix, for example vipcenterOrderPopUp1 and splashVipCenterOrderPopUp1.
     */
    const val visitVipCenter = "visit_vip_center"
    const val vipcenterClose = "vipcenter.close"
    const val vipcenterOpen = "vipcenter.open"
    const val vipcenterPay = "vipcenter.pay"
    const val paySuccess = "pay_success"
    const val vipcenterOrder = "vipcenter.order"
    const val vipcenterOrderButtonClick = "vipcenter.order.button_click"
    const val vipcenterOrderPopUp1 = "vipcenter.order.pop-up.1"
    const val vipcenterOrderPopUp2 = "vipcenter.order.pop-up.2"

//    引导页曝光
    const val guidePageShow = "guide_page.show"

    const val homeEnter = "home.enter"
    const val ringEnter = "ring.enter"
    const val appLaunch = "app_launch"
    const val showGuidePage1 = "show_guide_page_1"
    const val showGuidePage2 = "show_guide_page_2"
    const val showGuidePage3 = "show_guide_page_3"
    const val ratePopUpShow = "rate-pop-up.show"
    const val ratePopUpClose = "rate-pop-up.close"
    const val ratePopUpClickDislike = "rate-pop-up.click-dislike"
    const val ratePopUpClickLike = "rate-pop-up.click-like"
    const val ratingFormShow = "rating_form.show"
    const val ratingFormSubmit = "rating_form.submit"
    const val ratingFormClose = "rating_form.close"
    const val videoAdShow = "video_ad.show"
    const val videoAdShowComplete = "video_ad.show.complete"
    const val fakeUninstallClick = "fake_uninstall.click"

    /**
     * Order and pay events come in pop and no-pop variants, so the same step is reported under a
     * different name depending on which flow it came from.
     */
    const val newGoodsPop = "new_goods_pop"
    const val newGoodsPopOrder = "new_goods_pop.order"
    const val newGoodsPopPay = "new_goods_pop.pay"
    const val newGoodsNoPopOrder = "new_goods_no_pop.order"
    const val newGoodsNoPopPay = "new_goods_no_pop.pay"

    const val globalConfigRequestSuccess = "global_config_request_success"
    const val requestSplashAd = "request_splash_ad"
    const val adPositionId = "ad_position_id"
    const val adChannel = "ad_channel"
    const val adFrom = "ad_from"
    const val showSplashAd = "show_splash_ad"

    const val splashAdRequest = "splash_ad_request"
    const val splashAdRequestSuccess = "splash_ad_request_success"
    const val splashAdExposure = "splash_ad_exposure"
    const val splashAdRequestFail = "splash_ad_request_fail"
    const val visitSplashVipCenter = "visit_splash_vip_center"
    const val splashVipCenterOpen = "splash_vip_center.open"
    const val splashVipCenterPay = "splash_vip_center.pay"
    const val splashPaySuccess = "splash_pay_success"
    const val splashVipCenterClose = "splash_vip_center.close"
    const val splashVipCenterOrder = "splash_vip_center.order"
    const val splashVipCenterOrderButtonClick = "splash_vip_center.order.button_click"
    const val splashVipCenterOrderPopUp1 = "splash_vip_center.order.pop-up.1"
    const val splashVipCenterOrderPopUp2 = "splash_vip_center.order.pop-up.2"
    /**
     * Unlike every other value here, this one contains uppercase letters. Kotlin string comparison
     * is case-sensitive by default, so the text must be reproduced exactly.
     */
    const val accreditPopAgreeButtonClick = "AccreditPopuagree.button.click"
    const val adsdkSetupSuccess = "adsdk_setup_success"

}
