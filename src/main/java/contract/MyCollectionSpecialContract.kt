package contract

import androidx.lifecycle.LifecycleOwner
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** Collected pictures (MyCollectionSpecialPresenter): the collection list and the preview of one collection. */
interface MyCollectionSpecialContract {
    interface View : BaseView {
        /** A page of collected items, or null when the request failed. */
        fun showPagingResult(basePagingBean: BasePagingBean<ReloadingBean>?)

        /** Opens the preview at startPosition of the loaded collection items. */
        fun showReloadingList(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        )

        /** Loads the first page when the list is shown; the list screen decides when. */
        fun loadFirstPage() {}

        /** Ends the refresh animation of the list. */
        fun finishRefresh() {}

        fun showCollectionList(basePagingBean: BasePagingBean<ReloadingBean>?) = showPagingResult(basePagingBean)

        fun showPreviewList(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        ) = showReloadingList(startPosition, reloadingMultitypeBeanList, hasPrePage, hasNextPage)

        fun lifeScope(): LifecycleOwner = lifecycleOwner
    }

    interface Presenter {
        fun loadCollection(pageNum: Int)

        fun loadPreview(collectionId: Long, dataId: Long)
    }
}
