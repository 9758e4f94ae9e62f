/*
 * Uploads a local image file through OssUploader, then posts the returned object key as a form
 * field to a face-analysis endpoint and hands the parsed reply to the view. Each public upload
 * method checks that the file exists, starts the upload, and chains into one private request
 * method from the upload's success callback. Upload failures are moved to the UI thread with
 * ThreadUtils before they touch the view. HTTP results arrive through lifeOnMain, so they are
 * delivered on the main thread and tied to the view's lifecycle owner. Every path ends by hiding
 * the loading indicator that the upload step showed.
 */
package com.elvivan.scan.toolbox.presenter

import base.BasePresenter
import model.PhotoStyleResultBean
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.util.OssUploader
import com.elvivan.scan.bean.EffectPictureTaskResultBean
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import contract.FaceDetectContract.FaceDetectContractPresenter
import contract.FaceDetectContract.FaceDetectContractView
import javax.inject.Inject
import me.charity.core.net.errorMsg
import java.io.IOException
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

class FaceDetectPresenter @Inject constructor(): BasePresenter<FaceDetectContractView>(), FaceDetectContractPresenter {

    /**
     * Called only after a successful upload, so it hides the loading that uploadForColor showed.
     * Failures are split: an IOException means the network failed and shows the network error;
     * anything else, such as a parse or server error, shows the generic error.
     */
    private fun requestPictureColor(image:String) {
        RxHttp.postForm("/index/face/pictureColorNew")
                .add("image", image)
                .asResponse<String>().lifeOnMain(view.lifecycleOwner()).subscribe(
            {
                view.hideLoading()
                view.showPictureColor(it)
            },
            {
                view.hideLoading()
                if (it is IOException){
                    view.showNetError()
                }else{
                    view.showError()
                }
            }
        )
    }

    /**
     * age may be null and is still added as a form field. Success and failure are handled the same
     * way as in requestSex, and both feed showPhotoStyleResult.
     */
    private fun requestAge(image:String,age:String?) {
        RxHttp.postForm("/index/face/peopleAgeNew")
                .add("image", image)
                .add("age",age)
                .asResponse<PhotoStyleResultBean>().lifeOnMain(view.lifecycleOwner()).subscribe(
            {
                view.hideLoading()
                view.showPhotoStyleResult(it)
            },
            {
                view.hideLoading()
                if (it is IOException){
                    view.showNetError()
                }else{
                    view.showError()
                }
            }
        )
    }

    /**
     * The object key goes under the plural field name "images", unlike the other endpoints, which
     * use "image".
     */
    private fun requestPeopleClear(image:String) {
        RxHttp.postForm("/index/face/new_peopleclear")
                .add("images", image)
                .asResponse<String>().lifeOnMain(view.lifecycleOwner()).subscribe(
            {
                view.hideLoading()
                view.showPeopleClear(it)
            },
            {
                view.hideLoading()
                if (it is IOException){
                    view.showNetError()
                }else{
                    view.showError()
                }
            }
        )
    }

    /**
     * The response body is not read; on success the view gets the local path, so it goes on with
     * the original file once the server accepts it. type is always sent as 0. On failure the view
     * gets the error message as a toast and then onLoadFailed, with no split between network and
     * other errors.
     */
    private fun requestImageDetection(image:String,path:String) {
        LogUtils.e(image)
        RxHttp.postForm("/index/face/getImageDetectionnew")
                .add("image", image)
                .add("type",0)
                .asResponse<String>().lifeOnMain(view.lifecycleOwner()).subscribe(
            {
                view.hideLoading()
                view.showImageDetectionResult(path)
            },
            {
                view.hideLoading()
                view.showToast(it.errorMsg)
                view.onLoadFailed()
            }
        )
    }

    private fun requestSex(image:String,sex:String?) {
        RxHttp.postForm("/index/face/peopleSexNew")
                .add("image", image)
                .add("sex",sex)
                .asResponse<PhotoStyleResultBean>().lifeOnMain(view.lifecycleOwner()).subscribe(
            {
                view.hideLoading()
                view.showPhotoStyleResult(it)
            },
            {
                view.hideLoading()
                if (it is IOException){
                    view.showNetError()
                }else{
                    view.showError()
                }
            }
        )
    }

    /**
     * On failure the view receives null, so showMemberStatus must handle a missing status as well
     * as a bean.
     */
    override fun checkMember(type: String) {
        view.showLoadingWithMessage("请稍后")
        RxHttp.postForm("/index/member/checkMember")
                .add("type",type)
                .asResponse<CheckMemberBean>().lifeOnMain(view.lifecycleOwner()).subscribe(
            {
                view.hideLoading()
                view.showMemberStatus(it)
            },
            {
                view.hideLoading()
                view.showToast("会员状态异常，请稍后再试")
                view.showMemberStatus(null)
            }
        )
    }

    /**
     * FileUtils.isFileExists returns false for a null path, so path!! runs only when the file
     * exists. A missing file shows a toast and no loading. Loading is shown before the upload and
     * hidden later by requestAge's callbacks or by onFailed.
     */
    override fun uploadForAge(path: String?, age: String?) {
        if (FileUtils.isFileExists(path)){
            view.showLoading()
            OssUploader.getInstance().uploadFile(path!!,object : OssUploader.UploadCallback{
                override fun onProgress(current: Long, total: Long) {
                }
                override fun onStart() {
                }
                // No thread switch is needed here: the request only starts the HTTP call, and its
                // results come back on the main thread through lifeOnMain.
                override fun onSuccess(objectKey: String) {
                    requestAge(objectKey,age)
                }
                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        view.hideLoading()
                        view.showError()
                    }
                }
            })
        }else{
            view.showToast("素材有误，请确认后重新上传")
        }
    }

    /**
     * Unlike the other upload methods, this one does not show loading up front. The loading
     * message appears in onStart, so a missing file or an upload that never starts leaves no
     * spinner to hide.
     */
    override fun uploadForValidation(path: String?) {
        if (FileUtils.isFileExists(path)){
            OssUploader.getInstance().uploadFile(path!!,object : OssUploader.UploadCallback{
                override fun onProgress(current: Long, total: Long) {
                }
                override fun onStart() {
                    // onStart may run off the main thread, so the view call is posted to the UI
                    // thread.
                    ThreadUtils.runOnUiThread {
                        view.showLoadingWithMessage(("验证上传照片的合规性"))
                    }
                }
                override fun onSuccess(objectKey: String) {
                    requestImageDetection(objectKey,path)
                }
                // The upload failure ends the same way as a detection failure: the loading is
                // hidden, a toast is shown and onLoadFailed is called.
                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        view.hideLoading()
                        view.showToast("图片上传失败，请稍后再试")
                        view.onLoadFailed()
                    }
                }
            })
        }else{
            view.showToast("素材有误，请确认后重新上传")
        }
    }

    /**
     * Same flow as uploadForAge, with sex forwarded unchanged, null included, to requestSex.
     */
    override fun uploadForSex(path: String?, sex: String?) {
        if (FileUtils.isFileExists(path)){
            view.showLoading()
            OssUploader.getInstance().uploadFile(path!!,object : OssUploader.UploadCallback{
                override fun onProgress(current: Long, total: Long) {
                }
                override fun onStart() {
                }
                override fun onSuccess(objectKey: String) {
                    requestSex(objectKey,sex)
                }
                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        view.hideLoading()
                        view.showError()
                    }
                }
            })
        }else{
            view.showToast("素材有误，请确认后重新上传")
        }
    }

    /**
     * Same flow as uploadForAge, but no extra parameter; the key goes to requestPictureColor.
     */
    override fun uploadForColor(path: String?) {
        if (FileUtils.isFileExists(path)){
            view.showLoading()
            OssUploader.getInstance().uploadFile(path!!,object : OssUploader.UploadCallback{
                override fun onProgress(current: Long, total: Long) {
                }
                override fun onStart() {
                }
                override fun onSuccess(objectKey: String) {
                    requestPictureColor(objectKey)
                }
                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        view.hideLoading()
                        view.showError()
                    }
                }
            })
        }else{
            view.showToast("素材有误，请确认后重新上传")
        }
    }

    /**
     * Expects the caller to have shown loading already. A null or empty taskId hides it and
     * reports a network error without sending any request.
     */
    override fun fetchTaskResult(taskId: String?) {
        if (taskId.isNullOrEmpty()){
            view.hideLoading()
            view.showNetError()
        }else{
            // The task id is sent under the field name "data".
            RxHttp.postForm("/index/face/get_image_reulst")
                    .add("data",taskId)
                    .asResponse<EffectPictureTaskResultBean>().lifeOnMain(view.lifecycleOwner()).subscribe(
                {
                    view.hideLoading()
                    view.showTaskResult(it)
                },
                {
                    view.hideLoading()
                    if (it is IOException){
                        view.showNetError()
                    }else{
                        view.showError()
                    }
                }
            )
        }
    }

    /**
     * Same flow as uploadForColor. The object key is logged before requestPeopleClear sends it.
     */
    override fun uploadForPeopleClear(path: String?) {
        if (FileUtils.isFileExists(path)){
            view.showLoading()
            OssUploader.getInstance().uploadFile(path!!,object : OssUploader.UploadCallback{
                override fun onProgress(current: Long, total: Long) {
                }
                override fun onStart() {
                }
                override fun onSuccess(objectKey: String) {
                    LogUtils.e(objectKey)
                    requestPeopleClear(objectKey)
                }
                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread {
                        view.hideLoading()
                        view.showError()
                    }
                }
            })
        }else{
            view.showToast("素材有误，请确认后重新上传")
        }
    }
}
