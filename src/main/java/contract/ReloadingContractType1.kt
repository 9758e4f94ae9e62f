package contract

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import mvp.BaseView

/** Video face-swap entrance (type 1): the banner of specials and the category tabs. */
interface ReloadingContractType1 {
    interface ReloadingFaceView : BaseView {
        /** Starts the first requests once the page is shown. */
        fun loadInitialData()

        fun showSpecialList(reloadingSpecialBeanList: List<ReloadingSpecialBean>)

        fun showTabList(slidingTabBeanList: List<ReloadingTabBean>)

        fun showBanners(data: List<ReloadingSpecialBean>) = showSpecialList(data)

        fun showTabs(data: List<ReloadingTabBean>) = showTabList(data)
    }

    interface ReloadingPresenter {
        fun loadBanners()

        fun loadTabs()
    }
}
