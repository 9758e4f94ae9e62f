package contract

import com.elvivan.implement_module_servicecenter.bean.CSReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** The collection page ([com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialDetailsActivity]). */
interface ReloadingSpecialDetailsContract {
    interface View : BaseView {
        /** One page of the collection's materials; null when the request failed. */
        fun onDataLoaded(bean: BasePagingBean<CSReloadingMultitypeBean>?)
    }
}
