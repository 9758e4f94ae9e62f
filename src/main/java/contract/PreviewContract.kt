package contract

import com.elvivan.lib_common_new.bean.PreviewInfoBean
import mvp.BaseView

/** The vertical preview pager ([com.elvivan.implement_module_servicecenter.preview.activity.CSPreviewActivity]). */
interface PreviewContract {
    interface View : BaseView {
        /**
         * Pages around the opened material (first load), before the first page or after the last;
         * null when the request failed. [hasMore]: pages before these exist, [isRetain]: pages after them.
         */
        fun onDataLoaded(list: MutableList<PreviewInfoBean>?, hasMore: Boolean, isRetain: Boolean)
    }
}
