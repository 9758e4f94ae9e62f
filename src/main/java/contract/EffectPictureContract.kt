package contract

import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** Collected effect avatars: the collection list and the preview of one collection. */
interface EffectPictureContract {
    interface View : BaseView {
        /** A page of collected effect pictures, or null when the request failed. */
        fun showEffectList(bean: BasePagingBean<ReloadingBean>?)

        /** Opens the preview at startPosition of the loaded collection items. */
        fun showReloadingPage(
            startPosition: Int,
            reloadingMultitypeBeanList: MutableList<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        )

        fun showEffectPicturePage(bean: BasePagingBean<ReloadingBean>?) = showEffectList(bean)

        fun showReloadingList(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        ) = showReloadingPage(startPosition, reloadingMultitypeBeanList.toMutableList(), hasPrePage, hasNextPage)
    }

    interface Presenter {
        fun loadPreview(collectionId: Long, dataId: Long)

        fun loadEffectPage(page: Int)
    }
}
