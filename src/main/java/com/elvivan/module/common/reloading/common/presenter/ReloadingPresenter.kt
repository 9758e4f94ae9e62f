/*
 * Presenter for a reloading screen that sends login, membership, purchase, popup-video and
 * download requests through RxHttp and passes each result or error message back to the view. Every
 * request is tied to the view's lifecycle scope, so a subscription ends when the view goes away
 * and no callback reaches a dead view. Login runs in two steps: a successful login stores the user
 * info and then fetches the switch config. The loading dialog stays up across both requests and is
 * hidden only when the config request finishes. A download first picks a target path from the
 * processing type, then clears any old file there and streams progress to the view on the main
 * thread.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.elvivan.module.common.bean.ChangeFaceVideoExtraServicePopupVideoBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ExtraServiceUnlockStateBean
import com.elvivan.module.common.bean.ReloadingExtraServiceBuyStateBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.rxjava.rxlife.life
import contract.ReloadingContract
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import me.charity.core.net.deviceNO
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

class ReloadingPresenter @Inject constructor() : BasePresenter<ReloadingContract.View>(), ReloadingContract.Presenter {
    override fun sendSmsCode(mobile: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view().showToast("请输入手机号")
            return
        }
        view().showLoading("请稍后")
        // The mobile number is sent with the +86 country prefix, so an input of 123 is posted as
        // +86123.
        RxHttp.postForm("/index/login/get_captcha_v2")
                .add("mobile", "+86$mobile")
                .asResponse<String>().life(view().lifeScope()).subscribe(
            {
                view().hideLoading()
                view().onSmsSent()
            },
            {
                view().hideLoading()
                view().showToast(it.getErrorMsg())
            }
        )
    }

    /**
     * The mobile number is checked before the code, so when both are empty only the phone-number
     * toast is shown and no request is sent.
     */
    override fun mobileLogin(mobile: String?, smsCode: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view().showToast("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(smsCode)) {
            view().showToast("请输入验证码")
            return
        }
        view().showLoading("请稍后")
        RxHttp.postForm("/index/login/login")
                .add("mobile", "+86$mobile")
                .add("code", smsCode)
                .add("tourist_device", deviceNO)
                .asResponse<UserInfoBean>().life(view().lifeScope()).subscribe(
            {
                // hideLoading is not called here. The dialog stays up until loadSwitchConfig
                // finishes, so the view gets one continuous loading state for login plus config.
                AppPrefs.applyUserInfo(true, it)
                loadSwitchConfig()
            },
            {
                view().hideLoading()
                view().showToast(it.getErrorMsg())
            }
        )
    }

    /**
     * The token is not checked for emptiness and is posted as given. Success follows the same
     * store-then-load-config path as mobileLogin.
     */
    override fun oneClickLogin(token: String?) {
        view().showLoading("请稍后")
        RxHttp.postForm("/index/login/oneClickLogin")
                .add("logintoken", token)
                .add("tourist_device", deviceNO)
                .asResponse<UserInfoBean>().life(view().lifeScope()).subscribe(
            {
                AppPrefs.applyUserInfo(true, it)
                loadSwitchConfig()
            },
            {
                view().hideLoading()
                view().showToast(it.getErrorMsg())
            }
        )
    }

    /**
     * Called only after a successful login. Both branches end in onSwitchConfigLoaded, so the
     * login flow always moves on whether or not the config arrives.
     */
    private fun loadSwitchConfig() {
        RxHttp.get("/index/face/qyAdvSwitch")
                .asResponse<SwitchConfigBean>().life(view().lifeScope()).subscribe(
            {
                view().hideLoading()
                AppPrefs.applySwitchConfig(it)
                view().onSwitchConfigLoaded()
            },
            {
                // On failure the config is cleared, and the view goes on as after a successful load
                view().hideLoading()
                AppPrefs.applySwitchConfig(null)
                view().onSwitchConfigLoaded()
            }
        )
    }

    override fun reportBuriedPoint(functionType: Int, buriedPointType: Int, extraParam: String?) {
        // No-op in this presenter
    }

    /**
     * This sends the same request as refreshMemberStatus, but it shows loading first and reports
     * failures through onMemberCheckError plus a toast.
     */
    override fun checkMember() {
        view().showLoading()
        RxHttp.postForm("/index/member/checkMember")
                .add("type", "faceAI")
                .asResponse<CheckMemberBean>().life(view().lifeScope()).subscribe(
            {
                view().showFaceMemberCheck(it)
            },
            {
                view().onMemberCheckError()
                view().showToast(it.getErrorMsg())
            }
        )
    }

    /**
     * This variant shows no loading and ignores failures, so the view hears only of successful
     * checks, through onMemberStatusChecked.
     */
    override fun refreshMemberStatus() {
        RxHttp.postForm("/index/member/checkMember")
                .add("type", "faceAI")
                .asResponse<CheckMemberBean>().life(view().lifeScope()).subscribe(
            {
                view().onMemberStatusChecked(it)
            },
            {
            }
        )
    }

    /**
     * Posts only the video id to the purchase-check endpoint and hands the result to
     * showPurchaseState.
     */
    override fun checkPurchaseState(videoId: Long) {
        view().showLoading("请稍后")
        RxHttp.postForm("/index/face/checkPurchased")
                .add("video_id", videoId)
                .asResponse<ReloadingExtraServiceBuyStateBean>().life(view().lifeScope()).subscribe(
            {
                view().hideLoading()
                view().showPurchaseState(it)
            },
            {
                view().hideLoading()
                view().showToast(it.getErrorMsg())
            }
        )
    }

    /**
     * Uses the same endpoint as checkPurchaseState but adds business_type 2, and reports through
     * showVideoPurchaseState so the view can tell the two answers apart.
     */
    override fun checkVideoPurchaseState(videoId: Long) {
        view().showLoading("请稍后")
        RxHttp.postForm("/index/face/checkPurchased")
                .add("video_id", videoId)
                .add("business_type", 2)
                .asResponse<ReloadingExtraServiceBuyStateBean>().life(view().lifeScope()).subscribe(
            {
                view().hideLoading()
                view().showVideoPurchaseState(it)
            },
            {
                view().hideLoading()
                view().showToast(it.getErrorMsg())
            }
        )
    }


    /**
     * The result goes to showWallpaperPopupVideo; on error the loading is hidden and a toast shows
     * the message.
     */
    override fun loadWallpaperPopupVideo() {
        view().showLoading("请稍后")
        RxHttp.get("/index/face/wallpaperPopup")
                .asResponse<ChangeFaceVideoExtraServicePopupVideoBean>().life(view().lifeScope()).subscribe(
            {
                view().hideLoading()
                view().showWallpaperPopupVideo(it)
            },
            {
                view().hideLoading()
                view().showToast(it.getErrorMsg())
            }
        )
    }

    /**
     * Same popup-video bean as loadWallpaperPopupVideo, but fetched from the member-upgrade
     * endpoint and shown through showPopupVideo.
     */
    override fun loadPopupVideo() {
        view().showLoading("请稍后")
        RxHttp.get("/index/memberupgrade/getPopupVideo")
                .asResponse<ChangeFaceVideoExtraServicePopupVideoBean>().life(view().lifeScope()).subscribe(
            {
                view().hideLoading()
                view().showPopupVideo(it)
            },
            {
                view().hideLoading()
                view().showToast(it.getErrorMsg())
            }
        )
    }

    /**
     * The unlock state goes to showUnlockState, and loading is hidden on both success and error.
     */
    override fun loadUnlockState() {
        RxHttp.get("index/face/checkPurchasedPackage")
                .asResponse<ExtraServiceUnlockStateBean>().life(view().lifeScope()).subscribe(
            {
                view().hideLoading()
                view().showUnlockState(it)
            },
            {
                view().hideLoading()
                view().showToast(it.getErrorMsg())
            }
        )
    }

    /**
     * A null or empty URL reports onDownloadError at once, before any loading is shown or any
     * request is made.
     */
    override fun downloadVideo(videoId: Long, videoUrl: String?, processVideoType: Int) {
        if (videoUrl.isNullOrEmpty()) {
            view().onDownloadError()
            return
        }
        view().showDownloadLoading()
        // Type 2 uses the ringtone video path and type 3 the video path, both built from videoId.
        // Any other type joins a directory with the file name taken from the URL. For example,
        // type 1 with isAddWatermark true saves to the temp dir plus the URL's name. With the flag
        // false it saves straight into the external video dir.
        val taskPath = if (processVideoType == 2) {
            AppStorageDirs.getRingtoneVideoPath(videoId)
        } else if (processVideoType == 3) {
            AppStorageDirs.getVideoPath(videoId)
        } else {
            (if (AppPrefs.isAddWatermark) {
                AppStorageDirs.getTempFileDir()
            } else {
                AppStorageDirs.getExternalVideoDir()
            }) + AppStorageDirs.getUrlName(videoUrl)
        }
        // Any file already at the target path is removed, so the download starts fresh instead of
        // mixing with old bytes.
        if (FileUtils.isFileExists(taskPath)) {
            FileUtils.delete(taskPath)
        }
        RxHttp.get(videoUrl)
                .asDownload(taskPath, AndroidSchedulers.mainThread()) {
                    view().onProgress(it.progress)
                }.life(view().lifeScope()).subscribe(
            {
                // The success value is the saved file's path emitted by asDownload, which the view
                // can use to play or move the file.
                view().onDownloadSuccess(it)
            },
            {
                view().onDownloadError()
            }
        )
    }
}
