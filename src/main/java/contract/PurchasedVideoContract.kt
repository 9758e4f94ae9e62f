package contract

import com.elvivan.module.common.bean.ReloadingBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** Purchased call-show videos: one page of the user's bought videos. */
interface PurchasedVideoContract {
    interface View : BaseView {
        /** A page of purchased videos, or null when the request failed. */
        fun showVideoPage(pagingBean: BasePagingBean<ReloadingBean>?)
    }

    interface Presenter {
        fun loadPurchasedVideos(page: Int)
    }
}
