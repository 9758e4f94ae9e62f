/*
 * Sends a GET for one page of a category's materials in a scene and hands the paging list to the
 * view; an error also calls onLoadSuccess, with null.
 */
package app.presenter

import app.contract.SenceListContract
import com.elvivan.implement_module_servicecenter.bean.CSReloadingMultitypeBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

/** Loads a category's materials page by page. */
class SenceListPresenter @Inject constructor() : BasePresenter<SenceListContract.View>() {
    /**
     * Each page holds 20 items, and rxlife drops the answer once view.lifecycleOwner ends.
     */
    fun loadSenceList(tabId: Long, page: Int, senceId: String?) {
        RxHttp.get("/open/common/scene/category/material/list")
            .add("categoryId", tabId)
            .add("sceneId", senceId)
            .add("page", page)
            .add("limit", 20)
            .asPagingList(CSReloadingMultitypeBean::class.java)
            .life(view.lifecycleOwner)
            .subscribe({ view.onLoadSuccess(it) }, { view.onLoadSuccess(null) })
    }
}
