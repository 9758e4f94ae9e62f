package app.contract

import com.elvivan.implement_module_servicecenter.bean.CSReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** A category tab's material list ([com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceListFragment]). */
interface SenceListContract {
    interface View : BaseView {
        /** One page of the category's materials; null when the request failed. */
        fun onLoadSuccess(bannerBean: BasePagingBean<CSReloadingMultitypeBean>?)
    }
}
