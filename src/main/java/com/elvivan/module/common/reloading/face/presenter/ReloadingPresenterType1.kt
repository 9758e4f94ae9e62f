/*
 * Fetches the type-1 banner list and category tab list over HTTP and pushes each result to the
 * bound view. Each load method builds a request carrying type=1 and parses the body into a typed
 * list. It then ties the subscription to the view's lifecycle provider and hands the list,
 * unchanged, to a private deliver method.
 */
package com.elvivan.module.common.reloading.face.presenter

import base.BasePresenter
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.rxjava.rxlife.life
import contract.ReloadingContractType1
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp

class ReloadingPresenterType1 @Inject constructor() :
    BasePresenter<ReloadingContractType1.ReloadingFaceView>(), ReloadingContractType1.ReloadingPresenter {

    private fun deliverBanners(data: List<ReloadingSpecialBean>) {
        view.showBanners(data)
    }

    private fun deliverTabs(data: List<ReloadingTabBean>) {
        view.showTabs(data)
    }

    override fun loadBanners() {
        val observable = RxHttp.get("/index/facespecial/collectionBannerList")
            .add("type", 1)
            .asResponseList(ReloadingSpecialBean::class.java)
        // Bind the request to the view's lifecycle before subscribing
        observable.life(view.lifecycleProvider())
            .subscribe({ this.deliverBanners(it) }, { })
    }

    override fun loadTabs() {
        // Tabs are requested as a form POST, whereas banners use GET; both carry type=1.
        val observable = RxHttp.postForm("/index/facespecial/getCategoryList")
            .add("type", 1)
            .asResponseList(ReloadingTabBean::class.java)
        observable.life(view.lifecycleProvider())
            .subscribe({ this.deliverTabs(it) }, { it.printStackTrace() })
    }
}
