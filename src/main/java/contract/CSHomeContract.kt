package contract

import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import mvp.BaseView

/** The service-center home tab. */
interface CSHomeContract {
    interface CSHomeView : BaseView {
        fun onBannerDataLoaded(bannerBeanList: List<ReloadingBean>)

        fun onFunctionListLoaded(list: List<ReloadingBean>)

        /** The upgrade check's answer; the view shows the update popup unless isNewVersion. */
        fun showAppUpdateDialog(appVersionBean: AppVersionBean)
    }
}
