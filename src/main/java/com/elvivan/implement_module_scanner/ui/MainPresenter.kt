package com.elvivan.implement_module_scanner.ui

import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.module.bean.CountBean
import com.elvivan.module.bean.CouponGuideBean
import json.JsonUtils
import com.rxjava.rxlife.life
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import storage.ScannerStore
import javax.inject.Inject

/**
 * Presenter of the scanner main screen. A new user's coupon starts on the first start; its
 * countdown settings (module "couponguide" of the server config) decide how long the bar shows.
 * The start also keeps the camera's counting models and ID-photo specs.
 */
class MainPresenter @Inject constructor() : BasePresenter<MainContract.View>(), MainContract.Presenter {

    /** Starts the new-user coupon clock once, on the first start of a non-member. */
    override fun checkState() {
        if (ScannerStore.isNewUser && !CenterServicesUtils.isVipUser()) {
            ScannerStore.isNewUser = false
            ScannerStore.couponCountTime = System.currentTimeMillis()
        }
    }

    /** Loads the coupon countdown settings, then lets the view redraw its coupon bar. */
    override fun loadFlags() {
        RxHttp.get("/open/common/config/list")
            .add("moduleName", "couponguide")
            .toObservableResponse(CouponGuideBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ bean ->
                RetainDataStore.couponGuide = bean
                if (isViewAttached) view.refreshCouponUi()
            }, { it.printStackTrace() })
    }

    /** The counting mode's categories and their models (scene 9044), kept for the camera's count tab and its result. */
    override fun load() = keepScene("/open/common/scene/query/category/material", 9044, CountBean::class.java) {
        ScannerStore.coutRedyJson = it
    }

    /** The ID-photo specs (scene 9045), kept for the camera's ID-photo tab, its spec page and the result. */
    override fun loadAll() = keepScene("/open/common/scene/material/list", 9045, IdentBean::class.java) {
        ScannerStore.mTakeIdentJson = it
    }

    /** Keeps a scene's list (as JSON) where the screens read it; an empty answer keeps what is there. */
    private fun <T> keepScene(path: String, sceneId: Int, type: Class<T>, keep: (String) -> Unit) {
        RxHttp.get(path)
            .add("sceneId", sceneId)
            .asList(type)
            .life(view.bindLifecycleOwner())
            .subscribe({ if (it.isNotEmpty()) keep(JsonUtils.toJson(it)) }, { it.printStackTrace() })
    }

    /** The coupon bar is redrawn from the stored start time whenever the screen shows again. */
    override fun refreshCounter() {
        if (isViewAttached && RetainDataStore.couponGuide != null) view.refreshCouponUi()
    }

    // The other start-up steps have nothing to load in this version of the screen.
    override fun refresh() = Unit
    override fun loadMore() = Unit
    override fun loadCache() = Unit
    override fun loadOther() = Unit
    override fun loadExtra() = Unit
    override fun loadDone() = Unit
}
