/*
 * Loads VIP-centre and retention configuration from the scene material endpoint and caches it in
 * the singleton stores VipConfigStore and RetainDataStore. onRefresh fills VipConfigStore and then
 * asks the view to redraw. onLoadMore and onRetry each save a RetainInfo and chain a goods-detail
 * request. The nested handlers then store the goods and start a subscription through
 * CenterServicesUtils, whose callback stores a subscribe rule. Every request is bound to
 * view.bindLifecycleOwner(), so a view must be attached before any of these methods runs.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter

import base.BasePresenter
import callback.SuccessCallback as LoadingCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.module.bean.RetainConfigBean
import com.elvivan.module.bean.RetainInfo
import com.elvivan.module.bean.VipCenterConfigBean
import com.elvivan.module.common.bean.VIPPackageBean
import storage.ScannerStore as VipConfigStore
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.RxHttp
import javax.inject.Inject
import json.JsonUtils
import com.rxjava.rxlife.life
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore

class VipCenterPresenter @Inject constructor() :
    BasePresenter<VipCenterContract.VipItemClickListener>(), VipCenterContract.VipView {
    /**
     * Requests scene 1007 and uses only the first list element, so an empty list makes list[0]
     * throw and nothing is stored or redrawn.
     */
    override fun onRefresh() {
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", 1007)
            .asList(VipCenterConfigBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(Consumer { list: List<VipCenterConfigBean> ->
                val bean = list[0]
                // Null fields are stored as empty strings, so readers of the store never see null.
                VipConfigStore.vipCoverImage = bean.subplot ?: ""
                VipConfigStore.vipVideoUrl = bean.coverImage ?: ""
                VipConfigStore.vipQyImages = bean.multipleMaterialUrl ?: ""
                VipConfigStore.vipSingleImg = bean.singleImg ?: ""
                VipConfigStore.vipSingleDes = bean.singleDes ?: ""

                VipConfigStore.vipCoverImageLianhe = bean.lianheImg ?: ""
                VipConfigStore.vipVideoUrlLianhe = bean.lianheVideo ?: ""
                //刷新界面
                view.onVipClick()
            })
    }

    /**
     * Uses scene 9079 and stores the result as savedRetainInfo, then fetches goods through the
     * cancel path.
     */
    override fun onLoadMore() {
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", 9079)
            .asList(RetainConfigBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(Consumer { list: List<RetainConfigBean> ->
                val bean = list[0]
                // goodsId is converted with toLong(), so a non-numeric id such as "12a" throws
                // here, and neither this store nor the chained request happens.
                RetainDataStore.savedRetainInfo = (
                    RetainInfo(
                        bean.goodsId.toLong(),
                        VIPPackageBean().also { it.status = 99 },
                        bean.coverImage,
                        bean.buttonTxt,
                        "ali",
                        bean.popCountCold,
                        bean.popCountNormal,
                        bean.originalPrice
                    )
                )

                loadGoodsDetailForCancel(bean.goodsId)
            })
    }

    /**
     * Same flow as onLoadMore, but for scene 9080; it writes retainInfo and continues through the
     * exit path.
     */
    override fun onRetry() {
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", 9080)
            .asList(RetainConfigBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(Consumer { list: List<RetainConfigBean> ->
                val bean = list[0]
                RetainDataStore.retainInfo = (
                    RetainInfo(
                        bean.goodsId.toLong(),
                        VIPPackageBean().also { it.status = 99 },
                        bean.coverImage,
                        bean.buttonTxt,
                        "ali",
                        bean.popCountCold,
                        bean.popCountNormal,
                        bean.originalPrice
                    )
                )
                loadGoodsDetailForExit(bean.goodsId)
            })
    }


    /**
     * Both goods-detail loaders call the same endpoint with type 1 and differ only in which
     * handler receives the result, and so in which store fields it fills.
     */
    fun loadGoodsDetailForExit(goodId: String) {
        RxHttp.get("/open/common/member/goodsDetail")
            .add("id", goodId)
            .add("type", 1)
            .asClass(GoodsListBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(DirectExitGoodsHandler(goodId))
    }

    fun loadGoodsDetailForCancel(goodId: String) {
        RxHttp.get("/open/common/member/goodsDetail")
            .add("id", goodId)
            .add("type", 1)
            .asClass(GoodsListBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(CancelGoodsHandler(goodId))
    }

    /**
     * Handles the goods for the exit path and keeps goodId to pass it on to the subscription call.
     */
    class DirectExitGoodsHandler(private val goodId: String) : Consumer<GoodsListBean> {
        override fun accept(data: GoodsListBean) {
            LogUtils.e("当前套餐信息", "aaaaa-直接退出", JsonUtils.toJson(data))
            RetainDataStore.selectedGoods = data

            val goodsType = data.goodsType
            // When goodsType is null, selectedGoods is still saved but no subscription starts;
            // payType!! throws if payType is null while goodsType is set.
            if (goodsType != null) {
                CenterServicesUtils.subscribe(
                    ActivityUtils.getTopActivity(),
                    data.payType!!,
                    goodId,
                    goodsType,
                    SubscribeCallback()
                )
            }
        }

        /**
         * A successful result goes to subscribeRule; an error is only logged, so any earlier rule
         * stays in place.
         */
        class SubscribeCallback : LoadingCallback<SubscribeRuleBean> {
            override fun onSuccess(ruleBean: SubscribeRuleBean) {
                RetainDataStore.subscribeRule = ruleBean
                LogUtils.e("当前套餐信息", "1111", JsonUtils.toJson(ruleBean))
            }

            override fun onError(e: Throwable) {
                LogUtils.e("当前套餐信息", "2222", e.toString())
            }
        }
    }

    /**
     * Handles the goods for the cancel path and writes them into two store fields instead of
     * selectedGoods.
     */
    class CancelGoodsHandler(private val goodId: String) : Consumer<GoodsListBean> {
        override fun accept(data: GoodsListBean) {
            LogUtils.e("当前套餐信息", "aaaaa-取消支付", JsonUtils.toJson(data))
            RetainDataStore.relatedGoods = data
            // The cancel-pay offer shows and pays these goods.
            RetainDataStore.primaryGoods = data
            val goodsType = data.goodsType
            if (goodsType != null) {
                CenterServicesUtils.subscribe(
                    ActivityUtils.getTopActivity(),
                    data.payType!!,
                    goodId,
                    goodsType,
                    SubscribeCallback()
                )
            }
        }

        /**
         * Stores its rule in pendingSubscribeRule, which keeps it apart from the exit path's
         * subscribeRule.
         */
        class SubscribeCallback : LoadingCallback<SubscribeRuleBean> {
            override fun onSuccess(ruleBean: SubscribeRuleBean) {
                RetainDataStore.pendingSubscribeRule = ruleBean
                LogUtils.e("当前套餐信息", "1111", JsonUtils.toJson(ruleBean))
            }

            override fun onError(e: Throwable) {
                LogUtils.e("当前套餐信息", "2222", e.toString())
            }
        }
    }
}
