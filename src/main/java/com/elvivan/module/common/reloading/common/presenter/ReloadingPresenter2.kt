/*
 * Turns view actions into RxHttp form requests bound to the view's lifecycle, and reports each
 * result back through the ReloadingView contract. The paged preview loaders decode an encoded
 * payload, parse it into ReloadingBean lists and wrap the items for rendering. Face making first
 * uploads a file with OssUploader and then submits the returned URL; a -1 error resubmits until
 * retryCount passes maxRetryCount, then a QPS popup is requested with a capped failure total.
 * Multi-face selection uploads files one at a time through shared lists and uploadIndex, then
 * submits them joined by commas. Both logins store the user info and then fetch the switch config
 * before telling the view.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.OssUploader
import com.elvivan.module.common.util.TextDecoder
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceFailedXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceQPSErrorXPopup
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.life
import contract.ReloadingPreviewContract
import java.io.IOException
import javax.inject.Inject
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.NetPreferences
import me.charity.core.net.getErrorCode
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import java.io.File

/**
 * The fields below carry state across asynchronous callbacks, so a new face task or a new face
 * selection must reset them through uploadFaceMaterial or startChooseFaces before they are reused.
 */
class ReloadingPresenter2 @Inject constructor() : BasePresenter<ReloadingPreviewContract.ReloadingView>(), ReloadingPreviewContract.Presenter {

    /**
     * Counts consecutive -1 failures for the current face task. Only uploadFaceMaterial's
     * successful upload sets it back to 0, and handleFaceError compares it with maxRetryCount.
     */
    private var retryCount = 0

    /**
     * Saved when the upload succeeds and read by submitFaceTask, so every -1 retry resubmits the
     * same video id.
     */
    private var videoId = 0L
    /**
     * Index into faceFileList of the file being uploaded. startChooseFaces sets it to 0 and each
     * successful upload moves it forward.
     */
    private var uploadIndex = 0
    private var projectId: String? = null
    private var modelId: String? = null
    /**
     * Read from AppPrefs once, when the presenter is created. With a value of 2 the task is
     * submitted three times: first failure gives retryCount 1, resubmit; 2, resubmit; 3 > 2,
     * popup.
     */
    private var maxRetryCount = AppPrefs.faceRetryCount
    /**
     * Counts how many times the retry budget ran out, held between 1 and 5 by handleFaceError. It
     * is sent to the QPS popup endpoint and cleared only by resetRetryTotal.
     */
    private var retryTotalCount = 0
    /**
     * Uploaded image URL that submitFaceTask sends, so retries need no new upload.
     */
    private var imageUrl = ""

    /**
     * Local paths to upload, in order. faceUrlList fills in the same order because uploads run one
     * after another, so index i of each list refers to the same face.
     */
    private val faceFileList = mutableListOf<String>()
    private val faceIdList = mutableListOf<String>()
    private val faceUrlList = mutableListOf<String>()


    /**
     * 请求QPS弹窗
     */
    private fun requestQpsPopup() {
        // Reports the current failure total so the server can choose what popup image to return.
        val rxHttp = RxHttp.postForm("/index/Index/qpsPopup")
                .add("failures_total", retryTotalCount)
        val request = rxHttp.asParser(QpsPopupCallback())
        // The parsed String is handed to the popup as its image. showChangeFaceTask(null) tells
        // the view that no task result is coming.
        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()
            view.showChangeFaceTask(null)

            val xPopup = XPopup.Builder(view.getActivity()).isDestroyOnDismiss(true)
            val qyErrorXPopup = ChangeFaceQPSErrorXPopup(view.getActivity())
            qyErrorXPopup.setQPSErrorImage(it)
            // Auto-dismiss is off only when retryTotalCount is exactly 1, the first exhausted
            // round since the last reset. From the second round on it is on.
            qyErrorXPopup.setAutoDismiss(retryTotalCount != 1)
            xPopup.dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(qyErrorXPopup).show()
        }, {
            view.hideLoading()
            view.showChangeFaceTask(null)

            // If the popup request fails, a generic error popup shows the server or exception
            // message instead.
            val xPopup = XPopup.Builder(view.getActivity()).isDestroyOnDismiss(true)
            val qyErrorXPopup = ChangeFaceErrorXPopup(view.getActivity())
            qyErrorXPopup.setErrorMessage(getErrorMsg(it))
            xPopup.dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(qyErrorXPopup).show()
        })
    }

    /**
     * Each of these small nested classes only fixes the type argument of BeanResponseParser for
     * one asParser call.
     */
    class QpsPopupCallback : BeanResponseParser<String>()


    private fun submitFaceTask() {
        /**
         * Runs on the first submit and on every -1 retry, so the loading dialog is shown again on
         * each attempt.
         */
        view.showLoading("制作中")

        val rxHttp = RxHttp.postForm("/index/face/submitFaceTaskSpecial")
                .add("url", imageUrl)
                .add("video_id", videoId)
        val request = rxHttp.asParser(FaceTaskCallback())

        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()

            // The success payload is encoded text. It is decoded first and then parsed as
            // ChangeFaceTaskBean.
            val decode = TextDecoder.decodeText(it)
            val changeFaceBean = GsonUtils.fromJson(decode, ChangeFaceTaskBean::class.java)
            view.showChangeFaceTask(changeFaceBean)
        }, {
            // Every error goes to handleFaceError, which for code -1 can call this method again,
            // forming the retry loop.
            val code = getErrorCode(it)
            val message = getErrorMsg(it)

            handleFaceError(code, message)
        })
    }

    class FaceTaskCallback : BeanResponseParser<String>()

    /**
     * Wraps each bean in ReloadingMultitypeBean, keeping order. An empty input renders an empty
     * list, while the loaders pass null to renderReloadingList only on failure.
     */
    private fun showReloadingList(reloadingBeans: List<ReloadingBean>, hasPrePage: Boolean, hasNextPage: Boolean) {
        val list = mutableListOf<ReloadingMultitypeBean>()
        for (item in reloadingBeans) {
            val newItem = ReloadingMultitypeBean(item)
            list.add(newItem)
        }
        view.renderReloadingList(list, hasPrePage, hasNextPage)
    }

    override fun onExtraParam(functionType: Int, buriedPointType: Int, extraParam: String) {
        // 默认不处理
    }

    override fun sendCaptcha(mobile: String?) {
        // StringUtils.isEmpty is true for both null and "", so nothing is sent in either case.
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号")
            return
        }

        view.showLoading("请稍后")
        val rxHttp = RxHttp.postForm("/index/login/get_captcha_v2")
                .add("mobile", "+86$mobile")
        val request = rxHttp.asParser(CaptchaCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()
            // Loading is hidden before the view is told, so the view can start its countdown UI on
            // a clean screen.
            view.onCaptchaSent()
        }, {
            view.hideLoading()
            view.showToast(getErrorMsg(it))
        })
    }

    class CaptchaCallback : BeanResponseParser<String>()

    /**
     * 手机短信号登录
     */
    override fun loginByMobile(mobile: String?, smsCode: String?) {
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("请输入手机号")
            return
        }

        if (StringUtils.isEmpty(smsCode)) {
            view.showToast("请输入验证码")
            return
        }

        view.showLoading("请稍后")
        val rxHttp = RxHttp.postForm("/index/login/login")
                .add("mobile", "+86$mobile")
                .add("code", smsCode)
                .add("tourist_device", NetPreferences.getDeviceNO2())
        val request = rxHttp.asParser(LoginCallback())
        request.life(view.lifecycleProvider).subscribe({
            // Loading stays visible after the user info is stored. requestSwitchConfig hides it
            // once the config request finishes, on success or failure.
            AppPrefs.applyUserInfo(true, it)

            requestSwitchConfig()
        }, {
            view.hideLoading()
            view.showToast(getErrorMsg(it))
        })
    }

    class LoginCallback : BeanResponseParser<UserInfoBean>()

    /**
     * 一键登录
     */
    override fun oneClickLogin(token: String?) {
        view.showLoading("请稍后")
        val rxHttp = RxHttp.postForm("/index/login/oneClickLogin")
                .add("logintoken", token)
                .add("tourist_device", NetPreferences.getDeviceNO2())
        val request = rxHttp.asParser(OneClickLoginCallback())
        request.life(view.lifecycleProvider).subscribe({
            // Same path as the SMS login: store the user, then fetch the switch config, which ends
            // the loading.
            AppPrefs.applyUserInfo(true, it)

            requestSwitchConfig()
        }, {
            view.hideLoading()
            view.showToast(getErrorMsg(it))
        })
    }

    class OneClickLoginCallback : BeanResponseParser<UserInfoBean>()


    /**
     * 点击收藏
     * @param reloadingBean 图片视频
     */
    override fun toggleCollection(position: Int, reloadingBean: ReloadingBean) {
        view.showLoading("请稍后")
        /**
         * Maps ctype to the server's collection type: 1→1, 2→5, 3→3, any other value→4. For
         * example, ctype 2 sends type 5. Every branch overwrites the initial 1.
         */
        var type = 1
        when (reloadingBean.ctype) {
            1 -> type = 1
            2 -> type = 5
            3 -> type = 3
            else -> type = 4
        }

        val collection = reloadingBean.collection

        /**
         * Collection value 0 means the item is not collected, so an add is sent. Any other value
         * sends a removal.
         */
        if (collection == 0) {
            val rxHttp = RxHttp.postForm("/index/memberupgrade/addCollection")
                    .add("temp_id", reloadingBean.customBusinessId)
                    .add("type", type)
            val request = rxHttp.asParser(AddCollectionCallback())
            request.life(view.lifecycleProvider).subscribe({
                view.hideLoading()
                // The local flag changes only after the server confirms, so the redrawn item at
                // position matches the server state. On error the flag keeps its old value.
                reloadingBean.collection = 1
                view.updateCollectionState(position)
            }, {
                view.hideLoading()
                view.showToast(getErrorMsg(it))
            })
        } else {
            val rxHttp = RxHttp.postForm("/index/memberupgrade/delCollection")
                    .add("temp_id", reloadingBean.customBusinessId)
                    .add("type", type)
            val request = rxHttp.asParser(RemoveCollectionCallback())
            request.life(view.lifecycleProvider).subscribe({
                view.hideLoading()
                reloadingBean.collection = 0
                view.updateCollectionState(position)
            }, {
                view.hideLoading()
                view.showToast(getErrorMsg(it))
            })
        }
    }

    class AddCollectionCallback : BeanResponseParser<String>()

    class RemoveCollectionCallback : BeanResponseParser<String>()


    /**
     * 会员升级照片视频列表预览
     */
    override fun loadMemberUpgradePreview(collectionId: Long, reloadingType: Int, state: Int) {
        /**
         * Loads pages of 30 with no loading dialog. On failure it renders null with both paging
         * flags false and shows no toast.
         */
        val rxHttp = RxHttp.postForm("/index/memberupgrade/previewPageVdAndTpnew")
                .add("id", collectionId)
                .add("type", reloadingType)
                .add("state", state)
                .add("limit", 30)
        val request = rxHttp.asParser(MemberUpgradePreviewCallback())
        request.life(view.lifecycleProvider).subscribe({
            // The data field is encoded. After decoding, a TypeToken is needed so Gson can build a
            // List<ReloadingBean> and not a raw list.
            val decodeStr = TextDecoder.decodeText(it.data)
            val reloadingList = GsonUtils.fromJson<List<ReloadingBean>>(decodeStr, object : TypeToken<List<ReloadingBean>>() {}.type)
            showReloadingList(reloadingList, it.hasprepage, it.hasnextpage)
        }, {
            view.renderReloadingList(null, false, false)
        })
    }

    class MemberUpgradePreviewCallback : BeanResponseParser<EncodeDataBean>()

    /**
     * 换脸视频列表预览
     */
    override fun loadFaceVideoPreview(id: Long, state: Int, weigh: Int, lastVideoId: Long, lastVideoWeigh: Int) {
        /**
         * Unlike the other loaders, this one shows loading and, on failure, shows a toast without
         * calling renderReloadingList. list_video_id and list_weigh carry the last shown item as a
         * paging cursor.
         */
        view.showLoading("请稍后")

        val rxHttp = RxHttp.postForm("/index/face/faceVideoPreviewPage")
                .add("state", state)
                .add("id", id)
                .add("weigh", weigh)
                .add("list_video_id", lastVideoId)
                .add("list_weigh", lastVideoWeigh)
                .add("limit", 30)
        val request = rxHttp.asParser(FaceVideoPreviewCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()

            val decodeStr = TextDecoder.decodeText(it.data)
            val reloadingList = GsonUtils.fromJson<List<ReloadingBean>>(decodeStr, object : TypeToken<List<ReloadingBean>>() {}.type)

            showReloadingList(reloadingList, it.hasprepage, it.hasnextpage)
        }, {
            view.hideLoading()

            view.showToast(getErrorMsg(it))
        })
    }

    class FaceVideoPreviewCallback : BeanResponseParser<EncodeDataBean>()

    class SpecialVideoPreviewCallback : BeanResponseParser<EncodeDataBean>()

    /**
     * 特效视频列表
     */
    override fun loadSpecialVideoPreview(collectionId: Long, id: Long, state: Int, weigh: Int) {
        /**
         * Same decode, parse and render path as the other loaders, keyed by collection id, item id
         * and weigh. Failure renders null with no paging.
         */
        val rxHttp = RxHttp.postForm("/index/facespecial/previewPageVideoCt")
                .add("collection_id", collectionId)
                .add("id", id)
                .add("state", state)
                .add("weigh", weigh)
                .add("limit", 30)
        val request = rxHttp.asParser(SpecialVideoPreviewCallback())
        request.life(view.lifecycleProvider).subscribe({
            val decodeStr = TextDecoder.decodeText(it.data)
            val reloadingList = GsonUtils.fromJson<List<ReloadingBean>>(decodeStr, object : TypeToken<List<ReloadingBean>>() {}.type)

            showReloadingList(reloadingList, it.hasprepage, it.hasnextpage)
        }, {
            view.renderReloadingList(null, false, false)
        })
    }

    /**
     * 特效列表
     */
    override fun loadSpecialPreview(changeFaceType: Int, cid: Long, state: Int, id: Long) {
        // Same path as loadSpecialVideoPreview, filtered by changeFaceType and cid.
        val rxHttp = RxHttp.postForm("/index/facespecial/previewPage")
                .add("type", changeFaceType)
                .add("cid", cid)
                .add("state", state)
                .add("id", id)
                .add("limit", 30)
        val request = rxHttp.asParser(SpecialPreviewCallback())
        request.life(view.lifecycleProvider).subscribe({
            val decodeStr = TextDecoder.decodeText(it.data)
            val reloadingList = GsonUtils.fromJson<List<ReloadingBean>>(decodeStr, object : TypeToken<List<ReloadingBean>>() {}.type)

            showReloadingList(reloadingList, it.hasprepage, it.hasnextpage)
        }, {
            view.renderReloadingList(null, false, false)
        })
    }

    class SpecialPreviewCallback : BeanResponseParser<EncodeDataBean>()

    override fun resetRetryTotal() {
        /**
         * After a reset, the next exhausted retry round brings the total back to 1, which turns
         * popup auto-dismiss off again.
         */
        retryTotalCount = 0
    }

    /**
     * 是否本人模型
     */
    override fun verifyFaceOwnership(bizToken: String, imageData: String, faceFile: File) {
        // Sends the verify token and image data. On success the original faceFile is handed back
        // to the view; on failure a toast is shown and showVerifyFailed is called.
        view.showLoading("正在验证是否本人")
        val rxHttp = RxHttp.postForm("/index/face/getKuangshiVerify")
                .add("token", bizToken)
                .add("image", imageData)
        val request = rxHttp.asParser(VerifyCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()
            view.showFaceVerified(faceFile)
        }, {
            view.hideLoading()
            view.showToast(getErrorMsg(it))
            view.showVerifyFailed()
        })
    }

    class VerifyCallback : BeanResponseParser<String>()

    /**
     * 上传模型
     */
    override fun uploadFaceMaterial(file: File?, videoId: Long) {
        /**
         * isFileExists returns false for null, so the file!! below is reached only with a non-null
         * file.
         */
        if (FileUtils.isFileExists(file)) {
            OssUploader.getInstance().uploadFile(file!!.absolutePath, object : OssUploader.UploadCallback {
                override fun onStart() {
                    ThreadUtils.runOnUiThread {
                        view.showLoading("制作中")
                    }
                }

                override fun onSuccess(url: String) {
                    ThreadUtils.runOnUiThread {
                        // Each new upload starts a new retry budget. videoId and imageUrl must be
                        // stored before submitFaceTask because that method reads them from fields.
                        retryCount = 0
                        imageUrl = url

                        // The qualified this is needed because the parameter videoId hides the
                        // field of the same name.
                        this@ReloadingPresenter2.videoId = videoId

                        submitFaceTask()
                    }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        LogUtils.d(message)

                        view.hideLoading()

                        // -3 is neither -1 nor -2, so handleFaceError shows the generic error
                        // popup with this message.
                        handleFaceError(-3, "图片上传失败，请稍后再试")
                    }
                }

                override fun onProgress(currentSize: Long, totalSize: Long) {

                }
            })
        } else {
            view.showToast("素材有误，请确认后重新上传")
        }
    }

    /**
     * Code -2 shows the failure popup. Code -1 retries or, once the budget runs out, asks for the
     * QPS popup. Every other code shows the error popup with message.
     */
    private fun handleFaceError(code: Int, message: String?) {
        when (code) {
            -2 -> { // 处理失败
                view.hideLoading()
                view.showChangeFaceTask(null)

                val xPopup = XPopup.Builder(view.getActivity()).isDestroyOnDismiss(true)
                val qyErrorXPopup = ChangeFaceFailedXPopup(view.getActivity())
                xPopup.dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(qyErrorXPopup).show()
            }

            -1 -> {
                retryCount++

                if (retryCount > maxRetryCount) {// 达到重试次数之后，弹窗提醒
                    // The cap keeps the total sent to the popup endpoint at 5 or less, however
                    // many rounds fail.
                    if (retryTotalCount < 5) retryTotalCount++

                    requestQpsPopup()
                } else {
                    // Resubmits at once, with no delay, using the stored imageUrl and videoId.
                    submitFaceTask()
                }
            }

            else -> {
                // 其他情况弹窗警告
                view.hideLoading()
                view.showChangeFaceTask(null)

                val xPopup = XPopup.Builder(view.getActivity()).isDestroyOnDismiss(true)
                val qyErrorXPopup = ChangeFaceErrorXPopup(view.getActivity())
                qyErrorXPopup.setErrorMessage(message)
                xPopup.dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(qyErrorXPopup).show()
            }
        }
    }

    /**
     * 上传图片
     */
    override fun startChooseFaces(faceFileList: List<String>, faceIdList: List<String>, projectId: String?, modelId: String?) {
        // The list type is non-null, so this is an emptiness check. It returns before any state
        // changes. faceIdList is not checked.
        if (faceFileList.isNullOrEmpty()) {
            view.showToast("素材有误，请确认后重新上传")
            return
        }

        // Copies the arguments into the presenter's own lists, clearing them first so faces from
        // an earlier selection are not carried over.
        this.faceFileList.clear()
        this.faceFileList.addAll(faceFileList)

        this.faceIdList.clear()
        this.faceIdList.addAll(faceIdList)

        uploadIndex = 0
        faceUrlList.clear()

        this.projectId = projectId
        this.modelId = modelId

        view.showFaceUploading()

        // Starts the chain. Each following upload is started from the previous upload's success
        // callback.
        uploadFaceImage(this.faceFileList[uploadIndex])
    }

    /**
     * Uploads are sequential: each success adds its URL and starts the next file, and the last
     * success submits. With 3 files uploadIndex goes 0, 1, 2; after the third success 2 equals
     * size - 1, so submitChooseFace runs.
     */
    private fun uploadFaceImage(faceFile: String) {
        OssUploader.getInstance().uploadFile(faceFile, object : OssUploader.UploadCallback {
            override fun onStart() {

            }

            override fun onSuccess(url: String) {
                ThreadUtils.runOnUiThread {
                    faceUrlList.add(url)

                    if (uploadIndex < faceFileList.size - 1) {
                        uploadIndex++

                        uploadFaceImage(faceFileList[uploadIndex])
                    } else {
                        submitChooseFace()
                    }
                }
            }

            // A failure ends the chain. Later files are not uploaded and nothing is submitted.
            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    LogUtils.d(message)
                    view.showLoadError()
                }
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {

            }
        })
    }

    /**
     * Lists are joined with commas, so ["a", "b"] becomes "a,b". URL order follows faceFileList
     * because uploads were sequential.
     */
    private fun submitChooseFace() {
        val imageStr = faceUrlList.joinToString(",")
        val faceIdListStr = faceIdList.joinToString(",")

        val rxHttp = RxHttp.postForm("/index/face/chooseFace")
                .add("image", imageStr)
                .add("faceid", faceIdListStr)
                .add("projectid", projectId)
                .add("modelid", modelId)
        val request = rxHttp.asParser(ChooseFaceCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.showFaceResult(it)
        }, {
            // An IOException is reported as a network error. Any other failure, including a server
            // error, is reported as a load error.
            val isNetworkError = it is IOException
            if (isNetworkError) view.showNetworkError()
            else view.showLoadError()
        })
    }

    class ChooseFaceCallback : BeanResponseParser<String>()

    /**
     * 上传图片
     */
    override fun checkFaceImageUpload(file: File?) {
        /**
         * Upload first, then the compliance check on the uploaded URL through checkImageDetection.
         */
        if (FileUtils.isFileExists(file)) {
            OssUploader.getInstance().uploadFile(file!!.absolutePath, object : OssUploader.UploadCallback {
                override fun onStart() {
                    ThreadUtils.runOnUiThread {
                        view.showLoading("验证上传照片的合规性")
                    }
                }

                override fun onSuccess(url: String) {
                    // The local file is passed along so the view gets it back together with the
                    // detection result.
                    ThreadUtils.runOnUiThread { checkImageDetection(url, file) }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        view.hideLoading()

                        // Upload failure reuses the face error path. -3 leads to the generic error
                        // popup.
                        handleFaceError(-3, "图片上传失败，请稍后再试")
                    }
                }

                override fun onProgress(currentSize: Long, totalSize: Long) {

                }
            })
        } else {
            view.showToast("素材有误，请确认后重新上传")
        }
    }

    /**
     * 上传图片后检测
     */
    private fun checkImageDetection(imageUrl: String, faceFile: File) {
        // On success the loading dialog is not hidden here; the raw result string and file go to
        // showImageDetectionResult. Failure hides it, shows a toast and calls showVerifyFailed.
        val rxHttp = RxHttp.postForm("/index/face/getImageDetectionnew")
                .add("image", imageUrl)
                .add("type", 1)
        val request = rxHttp.asParser(ImageDetectionCallback())

        request.life(view.lifecycleProvider).subscribe({
            view.showImageDetectionResult(it, faceFile)
        }, {
            view.hideLoading()
            view.showToast(getErrorMsg(it))
            view.showVerifyFailed()
        })
    }

    class ImageDetectionCallback : BeanResponseParser<String>()


    /**
     * 上传照片模板制作的图片
     */
    override fun uploadPaintingImage(templateId: Long, file: File?) {
        /**
         * Same upload-then-submit pattern as uploadFaceMaterial, but the URL goes to
         * submitPaintingTemplate and no retry state is touched.
         */
        if (FileUtils.isFileExists(file)) {
            OssUploader.getInstance().uploadFile(file!!.absolutePath, object : OssUploader.UploadCallback {
                override fun onStart() {
                    ThreadUtils.runOnUiThread {
                        view.showLoading("制作中")
                    }
                }

                override fun onSuccess(url: String) {
                    LogUtils.d(url)

                    ThreadUtils.runOnUiThread {
                        submitPaintingTemplate(templateId, url)
                    }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        LogUtils.d(message)

                        view.hideLoading()

                        handleFaceError(-3, "图片上传失败，请稍后再试")
                    }
                }

                override fun onProgress(currentSize: Long, totalSize: Long) {

                }
            })
        } else {
            view.showToast("素材有误，请确认后重新上传")
        }
    }

    /**
     * 提交照片模板制作
     */
    private fun submitPaintingTemplate(templateId: Long, image: String) {
        // Submits the template id with the uploaded image URL. Loading is hidden in both outcomes,
        // and errors are split into network or load errors.
        val rxHttp = RxHttp.postForm("/index/Painting_make/submitPaintingTemplate")
                .add("id", templateId)
                .add("image", image)
        val request = rxHttp.asParser(PaintingSubmitCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()

            view.showPaintingResult(it)
        }, {
            view.hideLoading()
            if (it is IOException) view.showNetworkError()
            else view.showLoadError()
        })
    }

    class PaintingSubmitCallback : BeanResponseParser<String>()


    /**
     * 特效制作 - 支持三种类型
     */
    override fun submitSpecialFace(effectId: Long, imageUploadType: Int, imageFile: File) {
        /**
         * 1 uploads first and sends the URL, 2 sends the file as multipart, 3 sends the file as
         * Base64 text. Any other value only shows the uploading state and sends nothing.
         */
        view.showFaceUploading()

        when (imageUploadType) {
            1 -> uploadSpecialFace(effectId, imageFile.absolutePath)
            2 -> useSpecialFaceByFile(effectId, imageFile.absolutePath)
            3 -> useSpecialFaceByStream(effectId, imageFile.absolutePath)
        }
    }

    /**
     * 上传图片，使用图片地址请求
     */
    private fun uploadSpecialFace(effectId: Long, imagePath: String) {
        // UploadListener is given the presenter because, as a nested class, it cannot reach the
        // presenter's view on its own.
        OssUploader.getInstance().uploadFile(imagePath, UploadListener(effectId, this))
    }

    /**
     * 图片数据流提交
     */
    private fun useSpecialFaceByStream(id: Long, imagePath: String) {
        // The whole file is read into memory and Base64 encoded into a form field. All three
        // variants post to the same endpoint and differ only in how "image" is sent.
        val rxHttp = RxHttp.postForm("/index/facespecial/useSpecialInterface")
                .add("id", id)
                .add("image", EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(imagePath)))
        val request = rxHttp.asParser(SpecialFaceByStreamCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()
            view.showFaceResult(it)
        }, {
            view.hideLoading()
            if (it is IOException) view.showNetworkError()
            else view.showLoadError()
        })
    }

    class SpecialFaceByStreamCallback : BeanResponseParser<String>()

    /**
     * 以图片文件提交请求
     */
    private fun useSpecialFaceByFile(id: Long, imagePath: String) {
        val rxHttp = RxHttp.postForm("/index/facespecial/useSpecialInterface")
                .add("id", id)
                .addFile("image", imagePath)
        val request = rxHttp.asParser(SpecialFaceByUrlCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()
            view.showFaceResult(it)
        }, {
            view.hideLoading()
            if (it is IOException) view.showNetworkError()
            else view.showLoadError()
        })
    }

    class SpecialFaceByUrlCallback : BeanResponseParser<String>()

    /**
     * 上传图片后的回调
     */
    class UploadListener(private val id: Long, private val presenter: ReloadingPresenter2) : OssUploader.UploadCallback {
        override fun onStart() {

        }

        override fun onSuccess(url: String) {
            LogUtils.d(url)

            val rxHttp = RxHttp.postForm("/index/facespecial/useSpecialInterface")
                    .add("id", id)
                    .add("image", url)
            val request = rxHttp.asParser(UploadedSpecialFaceCallback())
            // The request is tied to the presenter view's lifecycle, just like requests made by
            // the presenter itself.
            request.life(presenter.view.lifecycleProvider).subscribe({
                presenter.view.hideLoading()
                presenter.view.showFaceResult(it)
            }, {
                presenter.view.hideLoading()
                if (it is IOException) presenter.view.showNetworkError()
                else presenter.view.showLoadError()
            })
        }

        override fun onFailed(message: String) {
            ThreadUtils.runOnUiThread {
                // Upload failure ends the flow with a load error and sends no request.
                presenter.view.showLoadError()
            }
        }

        override fun onProgress(currentSize: Long, totalSize: Long) {

        }

        class UploadedSpecialFaceCallback : BeanResponseParser<String>()

    }

    /**
     * 获取开关配置
     */
    private fun requestSwitchConfig() {
        // Both branches hide loading and call onSwitchConfigLoaded, so login always finishes. On
        // failure applySwitchConfig receives null.
        val rxHttp = RxHttp.get("/index/face/qyAdvSwitch")
        val request = rxHttp.asParser(SwitchConfigCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.hideLoading()

            AppPrefs.applySwitchConfig(it)

            view.onSwitchConfigLoaded()
        }, {
            view.hideLoading()

            AppPrefs.applySwitchConfig(null)

            view.onSwitchConfigLoaded()
        })
    }

    class SwitchConfigCallback : BeanResponseParser<SwitchConfigBean>()

    /**
     * 获取会员状态
     */
    override fun checkMemberStatus() {
        /**
         * Success passes the bean on without hiding loading here. Failure hides loading, shows a
         * toast and passes null, so the view sees one call either way.
         */
        view.showLoading("请稍后")
        val rxHttp = RxHttp.postForm("/index/member/checkMember")
                .add("type", "faceAI")
        val request = rxHttp.asParser(CheckMemberCallback())
        request.life(view.lifecycleProvider).subscribe({
            view.showMemberStatus(it)
        }, {
            view.hideLoading()

            view.showToast(getErrorMsg(it))
            view.showMemberStatus(null)
        })
    }

    class CheckMemberCallback : BeanResponseParser<CheckMemberBean>()

}
