package com.elvivan.module.common.reloading.effect.presenter

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import com.rxjava.rxlife.f_2
import effectcontract.ReloadingEffectContract
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.d0_2

class ReloadingEffectPresenter @Inject constructor() :
    BasePresenter<ReloadingEffectContract.View>(),
    ReloadingEffectContract.Presenter {

    override fun loadSpecials() {
        // Both requests send type 4, and each response is parsed as a list of ReloadingSpecialBean
        // that onSpecialListLoaded hands straight to the view.
        val observable = d0_2.q0("/index/facespecial/collectionBannerList")
            .n1("type", 4)
            .b0(ReloadingSpecialBean::class.java)
        // Bound to the view's lifecycle so the request is dropped when the view goes away
        f_2.V(observable, view.lifecycleOwner)
            .d(::onSpecialListLoaded)
    }

    override fun loadTabs() {
        val observable = d0_2.q0("/index/facespecial/getCategoryList")
            .n1("type", 4)
            .b0(ReloadingTabBean::class.java)
        // Bound to the view's lifecycle like loadSpecials, so a tab list that arrives after the
        // view is gone is not shown.
        f_2.V(observable, view.lifecycleOwner)
            .d(::onTabListLoaded)
    }

    private fun onSpecialListLoaded(list: List<ReloadingSpecialBean>) {
        view.showSpecials(list)
    }

    private fun onTabListLoaded(list: List<ReloadingTabBean>) {
        view.showTabs(list)
    }
}
