/*
 * Requests the type-3 banner and category tab lists with GET requests carrying type=3 and forwards
 * each parsed list to the bound view. Each request's subscription is tied to the view's lifecycle
 * provider. A failure only prints its stack trace. Banners reach the view as returned, while tabs
 * are first copied into a new mutable list.
 */
package com.elvivan.module.common.reloading.face.presenter

import base.BasePresenter
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.rxjava.rxlife.life
import contract.ReloadingContractType3
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp

class ReloadingPresenterType3 @Inject constructor() :
    BasePresenter<ReloadingContractType3.ReloadingFaceView>(), ReloadingContractType3.ReloadingPresenter {

    private fun deliverBanners(data: List<ReloadingSpecialBean>) {
        view.showBanners(data)
    }

    private fun deliverTabs(data: List<ReloadingTabBean>) {
        // toMutableList always builds a new list, so the view gets its own modifiable copy rather
        // than the parsed response list.
        view.showTabs(data.toMutableList())
    }

    override fun loadBanners() {
        val observable = RxHttp.get("/index/facespecial/collectionBannerList")
            .add("type", 3)
            .asResponseList(ReloadingSpecialBean::class.java)
        // Bind the request to the view's lifecycle before subscribing
        observable.life(view.lifecycleProvider())
            .subscribe({ this.deliverBanners(it) }, { it.printStackTrace() })
    }

    override fun loadTabs() {
        val observable = RxHttp.get("/index/facespecial/getCategoryList")
            .add("type", 3)
            .asResponseList(ReloadingTabBean::class.java)
        observable.life(view.lifecycleProvider())
            .subscribe({ this.deliverTabs(it) }, { it.printStackTrace() })
    }
}
