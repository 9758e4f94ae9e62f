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
        RetainDataStore.relatedGoods?.let { return pay(activity, it) }
        val service = getUserOperateService() ?: return view.payFailed()
        service.queryGoodsList(activity, object : SuccessCallback<List<GoodsListBean>> {
            override fun onSuccess(data: List<GoodsListBean>) {
                val goods = data.firstOrNull { it.is_check() == 1 } ?: data.firstOrNull()
                if (goods == null) view.payFailed() else pay(activity, goods)
            }

            override fun onError(e: Throwable) {
                view.payFailed()
            }
        })
    }

    private fun pay(activity: Activity, goods: GoodsListBean) {
        CenterServicesUtils.payGoods(activity, goods.id, goods.payType ?: "ali", ScannerStore.couponOrderFrom) { paid ->
            if (paid) view.paySuccess() else view.payFailed()
        }
    }
}
