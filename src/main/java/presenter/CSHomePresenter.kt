/*
 * All three requests are tied to the view's lifecycle owner through life. Each one has an empty
 * error handler, so the view is not called at all when a load fails. Banners and the function grid
 * use the same material-list endpoint and differ only in the scene id they send.
 */
package presenter

import com.blankj.utilcode.util.AppUtils
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import contract.CSHomeContract.CSHomeView
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

/** Loads the home tab: banners and the upgrade check on every refresh, the function grid on demand. */
class CSHomePresenter @Inject constructor() : BasePresenter<CSHomeView>() {
    fun refreshHomeData() {
        // The banner request and the upgrade check below start independently, so their callbacks
        // can reach the view in either order.
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", BANNER_SCENE_ID)
            .asList(ReloadingBean::class.java)
            .life(view.lifecycleOwner)
            .subscribe({ view.onBannerDataLoaded(it) }, { })
        // Sends the installed version code as a string, for example 57 becomes "57", and passes
        // the parsed AppVersionBean straight to showAppUpdateDialog.
        RxHttp.get("/open/common/app/upgrade/check")
            .add("version", AppUtils.getAppVersionCode().toString())
            .toObservableResponse<AppVersionBean>()
            .life(view.lifecycleOwner)
            .subscribe({ view.showAppUpdateDialog(it) }, { })
    }

    fun requestFunctionList() {
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", FUNCTION_SCENE_ID)
            .asList(ReloadingBean::class.java)
            .life(view.lifecycleOwner)
            .subscribe({ view.onFunctionListLoaded(it) }, { })
    }

    companion object {
        /** Scenes of the home banners and of the function grid. */
        const val BANNER_SCENE_ID = 1003
        const val FUNCTION_SCENE_ID = 1004
    }
}
