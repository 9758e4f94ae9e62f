package contract

import mvp.BaseView

/** The report page ([com.elvivan.implement_module_servicecenter.mine.activity.CSUserReportActivity]). */
interface UserReportContract {
    interface View : BaseView {
        /** The picked picture is uploaded; its address goes back to the web page. */
        fun onImageUrlReceived(url: String)
    }
}
