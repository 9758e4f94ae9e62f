package contract

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import mvp.BaseView

/** Picture face-swap entrance (type 3): the banner of specials and the category tabs. */
interface ReloadingContractType3 {
    interface ReloadingFaceView : BaseView {
        /** Starts the first requests once the page is shown. */
        fun loadData()

        fun showSpecials(reloadingSpecialBeanList: MutableList<ReloadingSpecialBean>)

        fun showTabs(slidingTabBeanList: MutableList<ReloadingTabBean>)

        fun showBanners(data: List<ReloadingSpecialBean>) = showSpecials(data.toMutableList())
    }

    interface ReloadingPresenter {
        fun loadBanners()

        fun loadTabs()
    }
}
