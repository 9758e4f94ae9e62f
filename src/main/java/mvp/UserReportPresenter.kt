/*
 * Uploads the picture chosen on the report page and hands the resulting address to the view,
 * showing a loading popup while the upload runs.
 */
package mvp

import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.util.OssUploader
import contract.UserReportContract
import javax.inject.Inject

/** Uploads the picture the report page picked and hands its address back to the page. */
class UserReportPresenter @Inject constructor() : BasePresenter<UserReportContract.View>() {
    fun uploadImage(path: String) {
        view.showLoading("图片上传中...")
        OssUploader.getInstance().uploadFile(path, object : OssUploader.UploadCallback {
            override fun onStart() {}

            override fun onProgress(current: Long, total: Long) {}

            // Upload callbacks move to the UI thread before touching the view. A success with a
            // null or empty address shows the same failure message as onFailed.
            override fun onSuccess(ossUrl: String?) = ThreadUtils.runOnUiThread {
                view.hideLoading()
                if (ossUrl.isNullOrEmpty()) view.showToast("图片上传失败，请稍后再试") else view.onImageUrlReceived(ossUrl)
            }

            override fun onFailed(errorMessage: String?) = ThreadUtils.runOnUiThread {
                view.hideLoading()
                view.showToast("图片上传失败，请稍后再试")
            }
        })
    }
}
