/*
 * Declares two view/presenter pairs with no shared state: View with Presenter, and ReloadingView
 * with ReloadingPresenterContract. Both views extend BaseView and add default methods. Most of
 * these defaults forward one callback name to another, so an implementing screen writes the target
 * method once and callers may use either name. The lifeScope and getLifeScope defaults hand back
 * the lifecycleOwner that BaseView provides.
 */
package contract

import androidx.lifecycle.LifecycleOwner
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SpecialInfoBean
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ExtraServiceUnlockStateBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/**
 * Special-collection detail (ReloadingView / ReloadingPresenterContract: cover, paged templates,
 * preview of one template) and the made-video screen (View / Presenter: login, member and purchase
 * checks, extra-service popup videos, download of the made video).
 */
interface ReloadingContract {
    /**
     * Every callback here except lifeScope is abstract, so an implementing screen must define all
     * of them, even those it never receives.
     */
    interface View : BaseView {
        fun onSmsSent()

        /** Login finished and the switch config is applied (or cleared on failure). */
        fun onSwitchConfigLoaded()

        fun showFaceMemberCheck(bean: CheckMemberBean)

        fun onMemberCheckError()

        fun onMemberStatusChecked(bean: CheckMemberBean)

        fun showPurchaseState(bean: ReloadingExtraServiceBuyStateBean)

        fun showVideoPurchaseState(bean: ReloadingExtraServiceBuyStateBean)

        fun showWallpaperPopupVideo(bean: ChangeFaceVideoExtraServicePopupVideoBean)

        fun showPopupVideo(bean: ChangeFaceVideoExtraServicePopupVideoBean)

        fun showUnlockState(bean: ExtraServiceUnlockStateBean)

        fun showDownloadLoading()

        fun onProgress(progress: Int)

        /** The video was saved at path. */
        fun onDownloadSuccess(path: String)

        fun onDownloadError()

        /**
         * Returns the same lifecycleOwner the view already exposes, under a name callers can reach
         * through this contract.
         */
        fun lifeScope(): LifecycleOwner = lifecycleOwner
    }

    interface Presenter {
        fun sendSmsCode(mobile: String?)

        fun mobileLogin(mobile: String?, smsCode: String?)

        fun oneClickLogin(token: String?)

        fun reportBuriedPoint(functionType: Int, buriedPointType: Int, extraParam: String?)

        fun checkMember()

        fun refreshMemberStatus()

        fun checkPurchaseState(videoId: Long)

        fun checkVideoPurchaseState(videoId: Long)

        fun loadWallpaperPopupVideo()

        fun loadPopupVideo()

        fun loadUnlockState()

        fun downloadVideo(videoId: Long, videoUrl: String?, processVideoType: Int)
    }

    /**
     * An implementing screen writes showReloadingList, showSpecialInfo and openReloadingPreview.
     * The onCollectionDetails, onSpecialCover and onPreviewVideos defaults below only forward to
     * those three, unchanged.
     */
    interface ReloadingView : BaseView {
        /** A page of the collection's templates, or null when the request failed. */
        fun showReloadingList(basePagingBean: BasePagingBean<ReloadingMultitypeBean>?)

        fun showSpecialInfo(specialInfoBean: SpecialInfoBean)

        /** Opens the preview at startPosition of the collection's templates. */
        fun openReloadingPreview(
            startPosition: Int,
            specialId: Long,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        )

        /**
         * A null page is forwarded as null, so showReloadingList must handle null to cover a
         * failed request.
         */
        fun onCollectionDetails(pagingBean: BasePagingBean<ReloadingMultitypeBean>?) = showReloadingList(pagingBean)

        fun onSpecialCover(specialInfoBean: SpecialInfoBean) = showSpecialInfo(specialInfoBean)

        fun onPreviewVideos(
            startPosition: Int,
            specialId: Long,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        ) = openReloadingPreview(startPosition, specialId, reloadingMultitypeBeanList, hasPrePage, hasNextPage)

        /**
         * Routes the message to BaseView's showError, so no extra error handling is needed here.
         */
        fun showErrorMessage(message: String) = showError(message)

        /**
         * Same result as View.lifeScope, under the getter-style name this view uses.
         */
        fun getLifeScope(): LifecycleOwner = lifecycleOwner
    }

    interface ReloadingPresenterContract {
        fun loadCollectionDetails(id: Long, page: Int)

        fun loadSpecialCover(id: Long)

        fun loadPreviewVideos(collectionId: Long, videoId: Long, weigh: Int)
    }
}
