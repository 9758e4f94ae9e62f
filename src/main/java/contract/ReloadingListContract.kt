package contract

import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** Template list of one category tab, and the preview of a chosen template. */
interface ReloadingListContract {
    interface View : BaseView {
        /** A page of templates, or null when the request failed. */
        fun showPagingData(basePagingBean: BasePagingBean<ReloadingMultitypeBean>?)

        /** Opens the preview at startPosition of the loaded templates. */
        fun showPreview(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        )

        fun showList(basePagingBean: BasePagingBean<ReloadingMultitypeBean>?) = showPagingData(basePagingBean)

        fun showVideoList(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        ) = showPreview(startPosition, reloadingMultitypeBeanList, hasPrePage, hasNextPage)
    }

    interface Presenter {
        fun loadPreview(tabType: Int, cid: Long, id: Long)

        fun loadVideoList(reloadingType: Int, tabId: Long, pageNum: Int)
    }
}
