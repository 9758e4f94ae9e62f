/*
 * Requests one page of a category's materials with a fixed limit of 20. The parsed paging bean
 * goes to the view, or null when the request fails.
 */
package presenter

import com.elvivan.implement_module_servicecenter.bean.CSReloadingMultitypeBean
import com.rxjava.rxlife.life
import contract.ReloadingSpecialDetailsContract
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

/** Loads a collection's materials page by page. */
class ReloadingSpecialDetailsPresenter @Inject constructor() : BasePresenter<ReloadingSpecialDetailsContract.View>() {
    /**
     * specialId is sent as the categoryId, and page is passed through unchanged, so the caller
     * keeps track of which page comes next.
     */
    fun loadData(specialId: String?, page: Int) {
        RxHttp.get("/open/common/scene/category/material/list")
            .add("categoryId", specialId)
            .add("page", page)
            .add("limit", 20)
            .asPagingList(CSReloadingMultitypeBean::class.java)
            .life(view.lifecycleOwner)
            .subscribe({ view.onDataLoaded(it) }, { view.onDataLoaded(null) })
    }
}
