package app.provider

import api.ApiPaths
import app.service.callback.GoodsCallbacks
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponseList

/** Presenter of the member H5 page: the package list its page asks for (none on failure). */
class Model @Inject constructor() : BasePresenter<GoodsCallbacks.GoodsListener>() {

    fun getMemberWeight2() {
        RxHttp.get(ApiPaths.goodsListUrl)
            .toObservableResponseList(GoodsListBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onGoodsListResult(it) }, { view.onGoodsListResult(emptyList()) })
    }
}
