package tabpresenter

import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import mvp.BaseView
import rxhttp.wrapper.param.RxHttp

/** A scene tab (CSSenceTabFragment1/2): shows its scene's categories as the tabs of its scene page. */
interface SenceTabView : BaseView {
    /** The scene's categories; empty when the request failed. */
    fun showSenceTabList(list: MutableList<SenceCategroyBean>)
}

/** Loads the categories of a scene tab. */
class SenceTabPresenter @Inject constructor() : BasePresenter<SenceTabView>() {
    fun getSenceTabList(senceId: String) {
        RxHttp.get("/open/common/scene/category/list")
            .add("sceneId", senceId)
            .asList(SenceCategroyBean::class.java)
            .life(view.lifecycleOwner)
            .subscribe({ view.showSenceTabList(it.toMutableList()) }, { view.showSenceTabList(mutableListOf()) })
    }
}
