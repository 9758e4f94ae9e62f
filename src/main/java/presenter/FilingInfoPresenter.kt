package presenter

import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import contract.filinginfo.FilingInfoView
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

/** Loads the filing entries (a scene's materials, each naming the page it opens). */
class FilingInfoPresenter @Inject constructor() : BasePresenter<FilingInfoView>() {
    fun getFilingInfoList() {
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", SCENE_ID)
            .asList(ReloadingBean::class.java)
            .life(view.lifecycleOwner)
            .subscribe({ view.showFilingInfoList(it) }, { view.showFilingInfoList(null) })
    }

    companion object {
        /** Scene of the filing entries. */
        const val SCENE_ID = 1030
    }
}
