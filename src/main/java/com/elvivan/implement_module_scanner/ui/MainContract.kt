package com.elvivan.implement_module_scanner.ui

import mvp.BaseView2
import mvp.BaseView3

/**
 * Contract of the scanner module's main screen: the presenter loads the new-user coupon settings
 * and the view redraws its coupon bar from them.
 */
class MainContract {

    interface Presenter : BaseView2<View> {
        fun checkState()
        fun refresh()
        fun load()
        fun loadAll()
        fun loadFlags()
        fun loadMore()
        fun loadCache()
        fun loadOther()
        fun loadExtra()
        fun loadDone()
        fun refreshCounter()
    }

    interface View : BaseView3 {
        /** Shows, restarts or hides the coupon countdown bar. */
        fun refreshCouponUi()
    }
}
