/*
 * Runs the network side of a login screen. One-click token login and mobile-plus-SMS-code login
 * both post their credentials with deviceNO and store the returned user info through AppPrefs.
 * Both then chain into loadSwitchConfig, which closes the login flow. Other entry points request
 * an SMS code, check membership and download an image to a local file while reporting progress.
 * Every request is bound to the view's lifecycle provider, and each path pairs showLoading with
 * hideLoading on both success and failure.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import me.charity.core.net.deviceNO
import me.charity.core.net.getErrorMsg
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import contract.LoginSaveContract

class LoginPresenter @Inject constructor() : BasePresenter<LoginSaveContract.View>(), LoginSaveContract.Presenter {

    /**
     * On success the loading indicator shown here stays up and is hidden later inside
     * loadSwitchConfig; only the error branch hides it directly.
     */
    override fun oneClickLogin(loginToken: String?) {
        view.showLoading("请稍后")
        RxHttp.postForm("/index/login/oneClickLogin")
            .add("logintoken", loginToken)
            .add("tourist_device", deviceNO)
            .asResponse<UserInfoBean>()
            .life(view.lifecycleProvider())
            .subscribe({ userInfo ->
                // Loading stays visible until the switch config has been fetched
                AppPrefs.applyUserInfo(isLogin = true, userInfoBean = userInfo)
                loadSwitchConfig()
            }, { throwable ->
                view.hideLoading()
                view.showToast(getErrorMsg(throwable))
            })
    }

    /**
     * Called only from the two login success branches, so it is where the login loading indicator
     * ends. The view gets onSwitchConfigLoaded whether this request succeeds or fails, so the
     * screen always moves on after a successful login.
     */
    private fun loadSwitchConfig() {
        RxHttp.get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
            .life(view.lifecycleProvider())
            .subscribe({ config ->
                view.hideLoading()
                AppPrefs.applySwitchConfig(config)
                view.onSwitchConfigLoaded()
            }, {
                // A failed request clears the stored config but still finishes the flow
                view.hideLoading()
                AppPrefs.applySwitchConfig(null)
                view.onSwitchConfigLoaded()
            })
    }

    /**
     * The checks run in order, so with both fields empty only the mobile prompt appears and no
     * request is sent.
     */
    override fun loginWithMobile(mobile: String?, code: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号")
            return
        }
        if (StringUtils.isEmpty(code)) {
            view.showToast("请输入验证码")
            return
        }
        view.showLoading("请稍后")
        // The mobile value gets "+86" put in front as given, so "123" is sent as "+86123". The
        // same rule applies in sendSmsCode.
        RxHttp.postForm("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", code)
            .add("tourist_device", deviceNO)
            .asResponse<UserInfoBean>()
            .life(view.lifecycleProvider())
            .subscribe({ userInfo ->
                AppPrefs.applyUserInfo(isLogin = true, userInfoBean = userInfo)
                loadSwitchConfig()
            }, { throwable ->
                view.hideLoading()
                view.showToast(getErrorMsg(throwable))
            })
    }

    /**
     * The bean is passed to the view unchanged, and any failure is shown only as a toast message.
     */
    override fun checkMember() {
        view.showLoading("请稍后")
        RxHttp.postForm("/index/member/checkMember")
            .add("type", "faceAI")
            .asResponse<CheckMemberBean>()
            .life(view.lifecycleProvider())
            .subscribe({ bean ->
                view.hideLoading()
                view.onCheckMemberSuccess(bean)
            }, { throwable ->
                view.hideLoading()
                view.showToast(getErrorMsg(throwable))
            })
    }

    override fun sendSmsCode(mobile: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号")
            return
        }
        view.showLoading("请稍后")
        // The response body is typed as String and never read; reaching the success branch is the
        // only signal the view gets.
        RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .asResponse<String>()
            .life(view.lifecycleProvider())
            .subscribe({
                view.hideLoading()
                view.onSmsCodeSent()
            }, { throwable ->
                view.hideLoading()
                view.showToast(getErrorMsg(throwable))
            })
    }

    override fun saveImage(imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            view.showError()
            return
        }
        view.showLoading()
        // If getFileExtension gives null or an empty result, ".jpg" is used instead.
        val suffix = AppStorageDirs.getFileExtension(imageUrl).orEmpty().ifEmpty { ".jpg" }
        // The name is built as "qy", then the current milliseconds, then the suffix, for example
        // qy<millis>.jpg.
        val fileName = "qy${System.currentTimeMillis()}$suffix"
        // The target directory depends on the stored preference flag
        val savePath = if (AppPrefs.isAddWatermark) {
            "${AppStorageDirs.getTempFileDir()}$fileName"
        } else {
            "${AppStorageDirs.getExternalVideoDir()}$fileName"
        }
        // This removes any file already at the same path before the download writes to it.
        if (FileUtils.isFileExists(savePath)) {
            FileUtils.delete(savePath)
        }
        // Progress callbacks run on the Android main thread because that scheduler is passed to
        // asDownload. On success the view gets both the saved path and the generated file name.
        RxHttp.get(imageUrl)
            .asDownload(savePath, AndroidSchedulers.mainThread()) { progress ->
                view.onProgress(progress.progress)
            }
            .life(view.lifecycleProvider())
            .subscribe({ path ->
                view.hideLoading()
                view.onDownloadSuccess(path, fileName)
            }, {
                // A failed download shows the same error as an empty URL.
                view.hideLoading()
                view.showError()
            })
    }
}
