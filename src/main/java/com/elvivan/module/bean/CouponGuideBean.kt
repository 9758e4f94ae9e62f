package com.elvivan.module.bean

import java.io.Serializable

/**
 * The coupon guide settings: the guide popup (guide_switch 1 = on, at most guide_num_max times,
 * its pictures and the goods button text), the coupon popup (pop_info), the countdown in minutes
 * and how many seconds to wait before showing.
 */
class CouponGuideBean : Serializable {
    var guide_switch: Int = 0
    var guide_num_max: Int = 0
    var countdown: Int = 0
    var stay_time: Int = 0
    var guide_info: GuideInfo = GuideInfo()
    var pop_info: PopInfo = PopInfo()

    class GuideInfo : Serializable {
        var guide_image: String? = null
        var guide_price_tip: String? = null
        var goods_info: GoodsInfo = GoodsInfo()
    }

    class GoodsInfo : Serializable {
        var button_text: String = ""
    }

    class PopInfo : Serializable {
        var pop_switch: Int = 0
        var stay_time: Int = 0
    }
}
