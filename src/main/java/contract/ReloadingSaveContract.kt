package contract

import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.RecommendVideoBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView

/**
 * Saved face video screen: purchase checks (call show / wallpaper), recommend video, login,
 * extra-service popup videos, more face videos, download of the video.
 */
interface ReloadingSaveContract {
    interface View : BaseView {
        /** Login finished and the switch config is applied (or cleared on failure). */
        fun onSwitchConfigDone()

        fun showBuyState(bean: ReloadingExtraServiceBuyStateBean)

        fun showBusinessBuyState(bean: ReloadingExtraServiceBuyStateBean)

        fun showRecommendVideo(bean: RecommendVideoBean)

        fun onSmsCodeSent()

        fun showDownloadStart()

        fun updateDownloadProgress(progress: Int)

        /** The video was saved at path. */
        fun onDownloadSuccess(path: String)

        fun onDownloadError()

        fun showWallpaperPopup(bean: ChangeFaceVideoExtraServicePopupVideoBean)

        fun showPopupVideo(bean: ChangeFaceVideoExtraServicePopupVideoBean)

        /** A page of face videos, or null when the request failed. */
        fun showVideoList(pagingBean: BasePagingBean<ReloadingMultitypeBean>?)

        /** Opens the preview at startPosition of the given videos. */
        fun showList(
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        )
    }

    interface Presenter {
        fun checkPurchased(videoId: Long)

        fun saveFaceCoverAndVideo()

        fun loadPreviewPage(videoId: Long, weigh: Int, listVideoId: Long, listWeigh: Int)

        fun oneClickLogin(loginToken: String?)

        fun loginByMobile(mobile: String?, smsCode: String?)

        fun sendSmsCode(mobile: String?)

        fun downloadVideo(videoId: Long, videoUrl: String?, processVideoType: Int)

        fun loadWallpaperPopup()

        fun loadCallPopupVideo()

        fun loadFaceVideoList(videoId: Long, weigh: Int, page: Int)

        fun checkBusinessPurchased(videoId: Long)
    }
}
