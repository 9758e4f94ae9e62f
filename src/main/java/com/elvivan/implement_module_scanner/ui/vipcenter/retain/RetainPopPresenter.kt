/*
 * Drives the retention popup for a View2. checkCompliance posts the goods id and type to the
 * compliance endpoint, then hands the view a rule popup whether or not the request succeeds. The
 * two pay methods read goods from RetainDataStore: primary goods for the Huawei path, selected
 * goods for the other. Each passes its goods to CenterServicesUtils.payGoods. On success, loading
 * is shown and the view hears of it 1500 ms later; on failure, it hears at once.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.retain

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

/**
 * 弹窗挽单 Presenter
 *
 * 继承 BasePresenter<View2>。
 */
class RetainPopPresenter @Inject constructor() : BasePresenter<RetainPopContract.View2>(), RetainPopContract.RetainPopView {

    override fun checkCompliance(goodsListBean: GoodsListBean, rule: SubscribeRuleBean) {
        getView().showLoading("")
        // The request is bound to the view's lifecycle owner through life, so the subscription is
        // disposed with that lifecycle.
        RxHttp.postJson("/open/common/member/formatCompliance")
            .add("id", goodsListBean.id)
            .add("type", goodsListBean.gType)
            .toObservableResponse<RulePopWindowInfoBean>()
            .life(getView().bindLifecycleOwner())
            .subscribe({ response ->
                getView().hideLoading()
                // hideLoading runs on both branches before the popup opens.
                getView().showRulePopup(response, goodsListBean, rule)
            }, { throwable: Throwable ->
                getView().hideLoading()
                // On error the popup still opens, with null info in place of the server response.
                getView().showRulePopup(null, goodsListBean, rule)
            })
    }

    override fun payViaHuawei(activity: Activity, sourceType: String) {
        LogUtils.e("查看查看华为支付", "0000")
        val primaryGoods = RetainDataStore.primaryGoods
        // When no primary goods are stored, nothing is paid and the view gets no callback of any
        // kind.
        if (primaryGoods != null) {
            LogUtils.e("查看查看华为支付", "1111", primaryGoods.id,primaryGoods.payType)
            // payType must be non-null here, or the !! throws before payGoods runs.
            CenterServicesUtils.payGoods(
                activity,
                primaryGoods.id,
                primaryGoods.payType!!,
                sourceType
            ) { isPaySuccess ->
                if (isPaySuccess) {
                    getView().showLoading("",false)
                    // Posting to the main looper runs onHuaweiPaySuccess on the UI thread 1500 ms
                    // after loading appears, whatever thread payGoods called back on.
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            getView().onHuaweiPaySuccess()
                        }, 1500)
                } else {
                    getView().showHuaweiPayFailed()
                }
            }
        }
    }

    override fun payViaOtherChannel(activity: Activity, sourceType: String) {
        LogUtils.e("查看查看华为支付", "0000")
        // Same flow as payViaHuawei, but it pays the selected goods and does nothing if none are
        // stored.
        val secondaryGoods = RetainDataStore.selectedGoods
        if (secondaryGoods != null) {
            LogUtils.e("查看查看华为支付", "1111", secondaryGoods.id,secondaryGoods.payType)
            CenterServicesUtils.payGoods(
                activity,
                secondaryGoods.id,
                secondaryGoods.payType!!,
                sourceType
            ) { isPaySuccess ->
                if (isPaySuccess) {
                    getView().showLoading("",false)
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            { getView().paySuccess() },
                            1500
                        )
                }
                else {
                    getView().showPayFailed()
                }
            }
        }
    }
}
