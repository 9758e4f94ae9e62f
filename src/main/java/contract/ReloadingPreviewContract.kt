package contract

import android.app.Activity
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import java.io.File
import mvp.BaseView

/**
 * Template preview: paging of templates, collect, face pick/check/upload, face-swap and AI-paint
 * submission, member check and login.
 */
interface ReloadingPreviewContract {
    interface ReloadingView : BaseView {
        fun getActivity(): Activity

        fun onDismiss()

        /** A page of templates (null when the request failed) with the paging flags. */
        fun onPageLoaded(reloadingBeanList: List<ReloadingMultitypeBean>?, hasPrePage: Boolean, hasNextPage: Boolean)

        /** The collect state of the item at position changed. */
        fun onItemUpdated(position: Int)

        /** The face-swap task was created; null when it failed. */
        fun onChangeFaceTaskCreated(bean: ChangeFaceTaskBean?)

        /** The face passed the ownership check. */
        fun onFaceSelected(enhanceFace: File)

        /** The uploaded face passed the picture check. */
        fun onFaceUploaded(originalImageId: String?, enhanceFace: File)

        /** The effect picture is ready (its data). */
        fun onImageReady(imageData: String)

        /** The AI painting task was created. */
        fun onTaskCreated(taskId: String?)

        fun onLoginSuccess()

        fun onMemberChecked(bean: CheckMemberBean?)

        fun showMakingLoading()

        /** The picture check ended without a usable face. */
        fun stopLoading()

        fun showMakeFailedVideo()

        fun showMakeFailedPicture()

        fun renderReloadingList(list: List<ReloadingMultitypeBean>?, hasPrePage: Boolean, hasNextPage: Boolean) =
            onPageLoaded(list, hasPrePage, hasNextPage)

        fun updateCollectionState(position: Int) = onItemUpdated(position)

        fun showChangeFaceTask(bean: ChangeFaceTaskBean?) = onChangeFaceTaskCreated(bean)

        fun showFaceVerified(faceFile: File) = onFaceSelected(faceFile)

        fun showVerifyFailed() = stopLoading()

        fun showImageDetectionResult(originalImageId: String?, faceFile: File) = onFaceUploaded(originalImageId, faceFile)

        fun showFaceUploading() = showMakingLoading()

        fun showFaceResult(imageData: String) = onImageReady(imageData)

        fun showPaintingResult(taskId: String?) = onTaskCreated(taskId)

        fun showLoadError() = showMakeFailedPicture()

        fun showNetworkError() = showMakeFailedPicture()

        fun onCaptchaSent() {}

        /** Sent after a login once the switch config is applied. */
        fun onSwitchConfigLoaded() = onLoginSuccess()

        fun showMemberStatus(bean: CheckMemberBean?) = onMemberChecked(bean)
    }

    interface Presenter {
        fun onExtraParam(functionType: Int, buriedPointType: Int, extraParam: String)

        fun sendCaptcha(mobile: String?)

        fun loginByMobile(mobile: String?, smsCode: String?)

        fun oneClickLogin(token: String?)

        fun toggleCollection(position: Int, reloadingBean: ReloadingBean)

        fun loadMemberUpgradePreview(collectionId: Long, reloadingType: Int, state: Int)

        fun loadFaceVideoPreview(id: Long, state: Int, weigh: Int, lastVideoId: Long, lastVideoWeigh: Int)

        fun loadSpecialVideoPreview(collectionId: Long, id: Long, state: Int, weigh: Int)

        fun loadSpecialPreview(changeFaceType: Int, cid: Long, state: Int, id: Long)

        fun resetRetryTotal()

        fun verifyFaceOwnership(bizToken: String, imageData: String, faceFile: File)

        fun uploadFaceMaterial(file: File?, videoId: Long)

        fun startChooseFaces(faceFileList: List<String>, faceIdList: List<String>, projectId: String?, modelId: String?)

        fun checkFaceImageUpload(file: File?)

        fun uploadPaintingImage(templateId: Long, file: File?)

        fun submitSpecialFace(effectId: Long, imageUploadType: Int, imageFile: File)

        fun checkMemberStatus()

        /** A cropped face picture: check it before it is used. */
        fun unifyItem(file: File) = checkFaceImageUpload(file)

        fun uploadPaintingMaterial(templateId: Long, file: File) = uploadPaintingImage(templateId, file)
    }
}
