package com.elvivan.implement_module_scanner.ui.function.document.coupon

import android.app.Activity
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import callback.SuccessCallback
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import mvp.BasePresenter
import servicecenter.getUserOperateService
import storage.ScannerStore
import javax.inject.Inject

/**
 * Orders the new-user coupon's goods (the related goods of the coupon, else the package the store
 * marks as chosen) through the pay service; the outcome goes to the screen.
 */
class CouponPopPresenter @Inject constructor() : BasePresenter<PayContract.PayCallback>() {

    fun requestPayOrder(activity: Activity) {
        view.showLoading("")
        orderedGoods(activity) { goods -> if (goods == null) view.payFailed() else pay(activity, goods) }
    }

    private fun pay(activity: Activity, goods: GoodsListBean) {
        CenterServicesUtils.payGoods(activity, goods.id, goods.payType ?: "ali", ScannerStore.couponOrderFrom) { paid ->
            if (paid) view.paySuccess() else view.payFailed()
        }
    }

    companion object {
        /** Hands [done] the goods the coupon orders, or null when there are none. */
        @JvmStatic
        fun orderedGoods(activity: Activity, done: (GoodsListBean?) -> Unit) {
            RetainDataStore.relatedGoods?.let { return done(it) }
            val service = getUserOperateService() ?: return done(null)
            service.queryGoodsList(activity, object : SuccessCallback<List<GoodsListBean>> {
                override fun onSuccess(data: List<GoodsListBean>) = done(data.firstOrNull { it.is_check() == 1 } ?: data.firstOrNull())

                override fun onError(e: Throwable) = done(null)
            })
        }
    }
}
