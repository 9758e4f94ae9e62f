/*
 * Declares the VIP center view contract, with refresh, load-more and retry callbacks and a
 * separate VIP-click listener.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter

import base.BaseView2
import base.BaseView3

class VipCenterContract {
    interface VipView : BaseView2<VipItemClickListener> {
        fun onRefresh()

        fun onLoadMore()

        fun onRetry()
    }

    interface VipItemClickListener : BaseView3 {
        fun onVipClick()
    }
}
