/*
 * Fetches a scene's categories and always hands the requested senceId back with the list, so the
 * view can tell which scene a result belongs to. A failure gives an empty mutable list rather than
 * null.
 */
package presenter

import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.rxjava.rxlife.life
import contract.SenceTabSubContract
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

/** Loads a scene's categories (its tabs, or its collections). */
class SenceTabSubPresenter @Inject constructor() : BasePresenter<SenceTabSubContract.IView>() {
    fun getSenceCategroyList(senceId: String?) {
        RxHttp.get("/open/common/scene/category/list")
            .add("sceneId", senceId)
            .asList(SenceCategroyBean::class.java)
            .life(view.lifecycleOwner)
            .subscribe({ view.showSenceCategroyList(it.toMutableList(), senceId) },
                { view.showSenceCategroyList(mutableListOf(), senceId) })
    }
}
