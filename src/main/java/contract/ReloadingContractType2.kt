package contract

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import mvp.BaseView

/** Picture singing entrance (type 2): the banner of specials and the category tabs. */
interface ReloadingContractType2 {
    interface ReloadingFaceView : BaseView {
        /** Starts the first requests once the page is shown. */
        fun loadInitialData()

        fun showSpecialList(reloadingSpecialBeanList: List<ReloadingSpecialBean>)

        fun onTabsLoaded(slidingTabBeanList: List<ReloadingTabBean>)

        fun showBanners(data: List<ReloadingSpecialBean>) = showSpecialList(data)

        fun showTabs(data: List<ReloadingTabBean>) = onTabsLoaded(data)
    }

    interface ReloadingPresenter {
        fun loadBanners()

        fun loadTabs()
    }
}
