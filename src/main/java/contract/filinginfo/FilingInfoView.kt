package contract.filinginfo

import com.elvivan.lib_common_new.bean.ReloadingBean
import mvp.BaseView

/** The filing information page. */
interface FilingInfoView : BaseView {
    /** The filing entries; null when the request failed. */
    fun showFilingInfoList(list: List<ReloadingBean>?)
}
