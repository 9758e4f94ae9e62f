/*
 * Fetches the special banner list and the category tab list for type 4 over HTTP and passes each
 * result to the view. Both requests are bound to the view's lifecycle owner; on failure only the
 * stack trace is printed and the view is not called.
 */
package com.elvivan.module.common.reloading.effect.presenter

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.rxjava.rxlife.life
import contract.ReloadingEffectContract
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class ReloadingEffectPresenter @Inject constructor() :
    BasePresenter<ReloadingEffectContract.View>(),
    ReloadingEffectContract.Presenter {

    override fun loadSpecials() {
        // Sends type=4 as a query parameter, the same value loadTabs sends.
        val observable = RxHttp.get("/index/facespecial/collectionBannerList")
            .add("type", 4)
            .asResponseList(ReloadingSpecialBean::class.java)
        // Bound to the view's lifecycle so the request is dropped when the view goes away
        observable.life(view.lifecycleOwner)
            .subscribe(::onSpecialListLoaded, { it.printStackTrace() })
    }

    override fun loadTabs() {
        val observable = RxHttp.get("/index/facespecial/getCategoryList")
            .add("type", 4)
            .asResponseList(ReloadingTabBean::class.java)
        observable.life(view.lifecycleOwner)
            .subscribe(::onTabListLoaded, { it.printStackTrace() })
    }

    private fun onSpecialListLoaded(list: List<ReloadingSpecialBean>) {
        view.showSpecials(list)
    }

    /**
     * The view gets a new mutable copy, so changes it makes to the list do not touch the parsed
     * response list.
     */
    private fun onTabListLoaded(list: List<ReloadingTabBean>) {
        view.showTabs(list.toMutableList())
    }
}
