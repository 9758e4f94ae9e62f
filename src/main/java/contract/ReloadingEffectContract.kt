package contract

import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.bean.ReloadingTabBean
import mvp.BaseView

/** Effect-avatar entrance: the banner of specials and the category tabs (type 4). */
interface ReloadingEffectContract {
    interface View : BaseView {
        fun showSpecials(reloadingSpecialBeanList: List<ReloadingSpecialBean>)

        fun showTabs(slidingTabBeanList: MutableList<ReloadingTabBean>)
    }

    interface Presenter {
        fun loadSpecials()

        fun loadTabs()
    }
}
