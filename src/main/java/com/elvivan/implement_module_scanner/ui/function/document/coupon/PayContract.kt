package com.elvivan.implement_module_scanner.ui.function.document.coupon

import mvp.BaseView3

/** The coupon screen's side of [CouponPopPresenter]: the order's outcome. */
interface PayContract {
    interface PayCallback : BaseView3 {
        fun paySuccess()

        fun payFailed()
    }
}
