package contract

import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** Collected face-swap videos (type 1): the collection list and the preview of one collection. */
interface CollectionContract {
    interface View : BaseView {
        /** A page of collected videos, or null when the request failed. */
        fun showCollectionList(basePagingBean: BasePagingBean<ReloadingBean>?)

        /** Opens the preview at startPosition of the loaded collection items. */
        fun startReloadingPreview(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        )

        fun showCollectionPage(pagingBean: BasePagingBean<ReloadingBean>?) = showCollectionList(pagingBean)

        fun showReloadingList(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        ) = startReloadingPreview(startPosition, reloadingMultitypeBeanList, hasPrePage, hasNextPage)
    }

    interface Presenter {
        fun loadPreview(collectionId: Long, dataId: Long)

        fun loadCollectionPage(page: Int)
    }
}
