package contract

import com.elvivan.lib_common_new.bean.SenceCategroyBean
import mvp.BaseView

/** A scene page ([com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabSubFragment]). */
interface SenceTabSubContract {
    interface IView : BaseView {
        /** The categories of the scene [message] (the id that was asked for); empty when the request failed. */
        fun showSenceCategroyList(list: MutableList<SenceCategroyBean>, message: String?)
    }
}
