package contract;

import com.elvivan.module.common.bean.CheckMemberBean;
import com.elvivan.scan.bean.EffectPictureTaskResultBean;

import androidx.annotation.Nullable;

import model.PhotoStyleResultBean;

/**
 * Face effect pages: FaceDetectContractView/Presenter make an effect picture from an uploaded
 * photo; View/Presenter save a finished picture to the gallery.
 */
public interface FaceDetectContract {
    interface View extends mvp.BaseView {
        /** filePath and fileName are null when the download failed. */
        void onImageDownloaded(@Nullable String filePath, @Nullable String fileName);
    }

    interface Presenter {
        void downloadImage(String url);
    }

    interface FaceDetectContractView extends mvp.BaseView {
        void onUploadRequired();

        /** The effect picture is ready at imageUrl. */
        void onImageReady(String imageUrl);

        /** The photo passed the compliance check. */
        void onImageUploadSuccess(String imageDesPath);

        /** A making task started; its result is fetched with fetchTaskResult. */
        void onTaskCreated(String taskId);

        void onTaskResult(EffectPictureTaskResultBean effectPictureTaskResultBean);

        void onPhotoStyleResult(PhotoStyleResultBean photoStyleResultBean);

        /** The compliance check failed: the page may pick another photo. */
        void resetDetection();

        void showMakeFailed();

        /** A network failure: the page offers a retry. */
        void showMakeFailedWithRetry();

        void onMemberCheck(@Nullable CheckMemberBean bean);

        default void showLoadingWithMessage(String message) {
            showLoading(message);
        }

        default void showPictureColor(String imageUrl) {
            onImageReady(imageUrl);
        }

        default void showPeopleClear(String taskId) {
            onTaskCreated(taskId);
        }

        default void showImageDetectionResult(String path) {
            onImageUploadSuccess(path);
        }

        default void showTaskResult(EffectPictureTaskResultBean bean) {
            onTaskResult(bean);
        }

        default void showPhotoStyleResult(PhotoStyleResultBean bean) {
            onPhotoStyleResult(bean);
        }

        default void showMemberStatus(@Nullable CheckMemberBean bean) {
            onMemberCheck(bean);
        }

        default void onLoadFailed() {
            resetDetection();
        }

        default void showError() {
            showMakeFailed();
        }

        default void showNetError() {
            showMakeFailedWithRetry();
        }
    }

    interface FaceDetectContractPresenter {
        void checkMember(String type);

        void uploadForAge(@Nullable String path, @Nullable String age);

        void uploadForValidation(@Nullable String path);

        void uploadForSex(@Nullable String path, @Nullable String sex);

        void uploadForColor(@Nullable String path);

        void fetchTaskResult(@Nullable String taskId);

        void uploadForPeopleClear(@Nullable String path);
    }
}
