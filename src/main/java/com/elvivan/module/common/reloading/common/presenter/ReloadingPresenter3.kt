/*
 * Runs the network calls for a face-video reloading screen and reports each result to the view
 * held by BasePresenter. Each public method builds one RxHttp request, binds it to the view's
 * lifecycle through rxlife, and sends the parsed result or an error message to a matching view
 * callback. Login goes through two requests: a successful login stores the user and then fetches
 * the switch configuration, and only that second call hides the loading state. List endpoints
 * return an encoded payload that is run through TextDecoder and parsed with Gson into
 * ReloadingBean lists before display.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.RecommendVideoBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.ReloadingSaveContract
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.NetPreferences
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

/**
 * Injected presenter with no fields of its own; all state it writes goes to AppPrefs, and all
 * output goes to the view.
 */
class ReloadingPresenter3 @Inject constructor() : BasePresenter<ReloadingSaveContract.View>(),
    ReloadingSaveContract.Presenter {

    /**
     * Last step of both login paths, which leave the loading state showing until this call
     * finishes. Either outcome hides loading and calls onSwitchConfigDone, so the view always
     * continues. A failed request passes null to applySwitchConfig instead of leaving the earlier
     * config in place.
     */
    private fun fetchSwitchConfig() {
        val request = RxHttp.get("/index/face/qyAdvSwitch")
        val observable = request.asResponse<SwitchConfigBean>()
        observable.life(view.lifecycleProvider()).subscribe({ bean ->
            view.hideLoading()
            AppPrefs.applySwitchConfig(bean)
            view.onSwitchConfigDone()
        }, { _ ->
            view.hideLoading()
            AppPrefs.applySwitchConfig(null)
            view.onSwitchConfigDone()
        })
    }

    /**
     * Asks the server whether the given video has been bought and passes the buy-state bean to
     * showBuyState. On failure the error text comes from getErrorMsg.
     */
    override fun checkPurchased(videoId: Long) {
        view.showToast("请稍后")
        val request = RxHttp.postForm("/index/face/checkPurchased")
            .add("video_id", videoId)
        val observable = request.asResponse<ReloadingExtraServiceBuyStateBean>()
        observable.life(view.lifecycleProvider()).subscribe({ bean ->
            view.hideLoading()
            view.showBuyState(bean)
        }, { tr ->
            view.hideLoading()
            view.showError(tr.getErrorMsg())
        })
    }

    /**
     * Plain GET with no parameters; the server's recommendation goes straight to
     * showRecommendVideo.
     */
    override fun saveFaceCoverAndVideo() {
        val request = RxHttp.get("/index/face/saveFaceCoverAndVideo")
        val observable = request.asResponse<RecommendVideoBean>()
        observable.life(view.lifecycleProvider()).subscribe({ bean ->
            view.hideLoading()
            view.showRecommendVideo(bean)
        }, { tr ->
            view.hideLoading()
            view.showError(tr.getErrorMsg())
        })
    }

    /**
     * Loads a preview page of five items around a video. It sends both the target video (id,
     * weigh) and the list position it was opened from (list_video_id, list_weigh).
     */
    override fun loadPreviewPage(videoId: Long, weigh: Int, listVideoId: Long, listWeigh: Int) {
        view.showToast("请稍后")
        val request = RxHttp.postForm("/index/face/faceVideoPreviewPage")
            .add("state", 1)
            .add("id", videoId)
            .add("weigh", weigh)
            .add("list_video_id", listVideoId)
            .add("list_weigh", listWeigh)
            .add("limit", 5)
        val observable = request.asResponse<EncodeDataBean>()
        observable.life(view.lifecycleProvider()).subscribe({ bean ->
                view.hideLoading()
                // The data field is encoded, so it is decoded before Gson parses it. An anonymous
                // TypeToken subclass keeps the List element type that erasure would otherwise
                // drop.
                val reloadingBeanList = GsonUtils.fromJson<List<ReloadingBean>>(
                    TextDecoder.decodeText(bean.data),
                    object : TypeToken<List<ReloadingBean>>() {}.type
                )
                // Passes videoId so the view can start on that item, and forwards the server's
                // previous-page and next-page flags unchanged.
                showReloadingList(videoId, reloadingBeanList, bean.hasprepage, bean.hasnextpage)
            }, { tr ->
                view.hideLoading()
                view.showError(tr.getErrorMsg())
            })
    }

    /**
     * On success the user info is stored with the flag set to true, and the switch config is
     * fetched before the view is told anything. Only the failure branch hides loading here.
     */
    override fun oneClickLogin(loginToken: String?) {
        view.showToast("请稍后")
        val request = RxHttp.postForm("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", NetPreferences.deviceNO2)
        val observable = request.asResponse<UserInfoBean>()
        observable.life(view.lifecycleProvider()).subscribe({ bean ->
            AppPrefs.applyUserInfo(true, bean)
            fetchSwitchConfig()
        }, { tr ->
            view.hideLoading()
            view.showError(tr.getErrorMsg())
        })
    }

    /**
     * Checks the phone number first and then the code, and stops at the first empty one, so an
     * empty number is reported even when the code is also empty.
     */
    override fun loginByMobile(mobile: String?, smsCode: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view.showError("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            view.showError("请输入验证码")
            return
        }
        view.showToast("请稍后")
        val request = RxHttp.postForm("/index/login/login")
            .add("mobile", "+86$mobile")
        request.add("code", smsCode)
        request.add("tourist_device", NetPreferences.deviceNO2)
        val observable = request.asResponse<UserInfoBean>()
        observable.life(view.lifecycleProvider()).subscribe(
            { bean ->
                AppPrefs.applyUserInfo(true, bean)
                fetchSwitchConfig()
            },
            { tr ->
                view.hideLoading()
                view.showError(tr.getErrorMsg())
            },
        )
    }

    /**
     * The response body is read as a String and ignored; only success or failure matters to the
     * view.
     */
    override fun sendSmsCode(mobile: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view.showError("请输入手机号")
            return
        }
        view.showToast("请稍后")
        val request = RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
        val observable = request.asResponse<String>()
        observable.life(view.lifecycleProvider()).subscribe({
                view.hideLoading()
                view.onSmsCodeSent()
            }, { tr ->
                view.hideLoading()
                view.showError(tr.getErrorMsg())
            })
    }

    /**
     * An empty or null URL ends at onDownloadError before any file work or view start callback.
     */
    override fun downloadVideo(videoId: Long, videoUrl: String?, processVideoType: Int) {
        if (videoUrl.isNullOrEmpty()) {
            view.onDownloadError()
            return
        }
        view.showDownloadStart()
        // A processVideoType of 2 writes to the ringtone video path; any other value uses the
        // regular video path for the same id.
        var path = if (processVideoType == 2) {
            AppStorageDirs.getRingtoneVideoPath(videoId)
        } else {
            AppStorageDirs.getVideoPath(videoId)
        }
        // Removes any earlier file at the target path, so the download writes to an empty
        // location.
        if (FileUtils.isFileExists(path)) {
            FileUtils.delete(path)
        }
        // Progress callbacks are delivered on the Android main thread, so updateDownloadProgress
        // can touch views directly.
        RxHttp.get(videoUrl).asDownload(
            path,
            AndroidSchedulers.mainThread()
        ) { progress ->
            view.updateDownloadProgress(progress.progress)
        }.life(view.lifecycleProvider()).subscribe({
                // Forwards whatever asDownload emits on completion. Any failure, including a
                // lifecycle-bound error, reports onDownloadError with no message.
                view.onDownloadSuccess(it)
            }, { _ ->
                view.onDownloadError()
            })
    }

    /**
     * Fetches the wallpaper popup content and hands it to showWallpaperPopup.
     */
    override fun loadWallpaperPopup() {
        view.showToast("请稍后")
        val request = RxHttp.get("/index/face/wallpaperPopup")
        val observable = request.asResponse<ChangeFaceVideoExtraServicePopupVideoBean>()
        observable.life(view.lifecycleProvider()).subscribe({ bean ->
            view.hideLoading()
            view.showWallpaperPopup(bean)
        }, { tr ->
            view.hideLoading()
            view.showError(tr.getErrorMsg())
        })
    }

    /**
     * Uses the same popup bean type as the wallpaper popup but a different endpoint, and routes
     * the result to showPopupVideo.
     */
    override fun loadCallPopupVideo() {
        view.showToast("请稍后")
        val request = RxHttp.get("/index/memberupgrade/getPopupVideo")
        val observable = request.asResponse<ChangeFaceVideoExtraServicePopupVideoBean>()
        observable.life(view.lifecycleProvider()).subscribe(
            { bean ->
                view.hideLoading()
                view.showPopupVideo(bean)
            },
            { tr ->
                view.hideLoading()
                view.showError(tr.getErrorMsg())
            },
        )
    }

    /**
     * Pages through the face video list, 30 items per page, with no loading toast.
     */
    override fun loadFaceVideoList(videoId: Long, weigh: Int, page: Int) {
        val request = RxHttp.postForm("/index/face/faceVideoList")
            .add("video_id", videoId)
            .add("weigh", weigh)
            .add("page", page)
            .add("limit", 30)
        val observable = request.asResponse<EncodeDataBean>()
        observable.life(view.lifecycleProvider()).subscribe({ bean ->

                val list = GsonUtils.fromJson<List<ReloadingBean>>(
                    TextDecoder.decodeText(bean.data),
                    object : TypeToken<List<ReloadingBean>>() {}.type
                )
            // An empty page, a null parse result and a request error (below) all reach the view as
            // showVideoList(null), so the view cannot tell them apart.
            if (list.isNullOrEmpty()) {
                view.showVideoList(null)
                return@subscribe
            }
            // Saves the id and weigh of the first item on each non-empty page. For example, a page
            // starting with id 42 and weigh 7 stores 42 and 7, replacing the earlier values.
            val firstBean = list[0]
            AppPrefs.lastReviewFaceId = firstBean.customBusinessId
            AppPrefs.lastReviewFaceWeigh = firstBean.weigh
                val multitypeBeanList = list.map {
                    ReloadingMultitypeBean(it)
                }.toMutableList()
                // The server's nothing flag is copied into the paging bean so the view can tell
                // when no more data is left.
                val beanList = BasePagingBean<ReloadingMultitypeBean>().apply {
                    data = multitypeBeanList
                    nothing = bean.nothing
                }
                view.showVideoList(beanList)
            }, { _ ->
                view.showVideoList(null)
            })
    }

    /**
     * Same endpoint as checkPurchased, but adds business_type 2, and the result goes to
     * showBusinessBuyState instead.
     */
    override fun checkBusinessPurchased(videoId: Long) {
        view.showToast("请稍后")
        val request = RxHttp.postForm("/index/face/checkPurchased")
            .add("video_id", videoId)
            .add("business_type", 2)
        val observable = request.asResponse<ReloadingExtraServiceBuyStateBean>()
        observable.life(view.lifecycleProvider()).subscribe({ bean ->
            view.hideLoading()
            view.showBusinessBuyState(bean)
        }, { tr ->
            view.hideLoading()
            view.showError(tr.getErrorMsg())
        })
    }

    /**
     * Wraps each bean for the multitype list and finds the item whose customBusinessId equals
     * videoId. For ids [5, 9, 12] and videoId 9 the index is 1; for videoId 7 it is 0. Items whose
     * reloadingBean is null never match.
     */
    private fun showReloadingList(
        videoId: Long, reloadingBeanList: List<ReloadingBean>,
        hasPreviousPage: Boolean, hasNextPage: Boolean
    ) {
        val multitypeBeanList = reloadingBeanList.map {
            ReloadingMultitypeBean(it)
        }
        // Falls back to the first item when the requested video is not in the page
        var videoIndex = multitypeBeanList.indexOfFirst { it.reloadingBean?.customBusinessId == videoId }
        if (videoIndex == -1) {
            videoIndex = 0
        }
        view.showList(videoIndex, multitypeBeanList, hasPreviousPage, hasNextPage)
    }
}
