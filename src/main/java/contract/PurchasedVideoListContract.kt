package contract

import androidx.lifecycle.LifecycleOwner
import com.elvivan.module.common.bean.ReloadingBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/** Purchased wallpapers (business type 2), paged; the wallpaper manage screen shows them. */
interface PurchasedVideoListContract {
    interface View : BaseView {
        /** A page of purchased wallpapers, or null when the request failed. */
        fun onDataLoaded(pagingBean: BasePagingBean<ReloadingBean>?)

        fun showPurchasedVideoList(pagingBean: BasePagingBean<ReloadingBean>?) = onDataLoaded(pagingBean)

        fun lifeScope(): LifecycleOwner = lifecycleOwner
    }

    interface Presenter {
        fun loadPage(pageNum: Int)
    }
}
