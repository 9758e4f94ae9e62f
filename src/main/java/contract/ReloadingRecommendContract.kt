package contract

import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** Recommend feed of one tab, and the preview of a chosen template. */
interface ReloadingRecommendContract {
    interface ReloadingView : BaseView {
        /** A page of the feed, or null when the request failed. */
        fun showPagingData(pagingBean: BasePagingBean<ReloadingRecommendMultitypeBean>?)

        /** Opens the preview at startPosition of the loaded templates. */
        fun startPreview(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        )

        fun showRecommendList(pagingBean: BasePagingBean<ReloadingRecommendMultitypeBean>?) = showPagingData(pagingBean)

        fun showVideoList(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        ) = startPreview(startPosition, reloadingMultitypeBeanList, hasPrePage, hasNextPage)
    }

    interface Presenter {
        fun loadRecommendList(tabType: Int, pageNum: Int)

        fun loadPreview(reloadingType: Int, videoId: Long)
    }
}
