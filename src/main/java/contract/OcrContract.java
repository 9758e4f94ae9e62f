package contract;

import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.ocr.bean.OCRDataBean;

import model.CommentItem;
import model.VideoInfo;

/**
 * Text recognition. Two screens share this contract: the OCR page (picture recognition,
 * {@link Presenter}) and the tool box's link/audio/picture-to-text page
 * ({@link OcrContractPresenter}); each view overrides the answers of its own presenter.
 */
public interface OcrContract {
    interface OcrContractView extends mvp.BaseView {
        /** OCR page: the recognised text of the picture. */
        default void onOcrResult(OCRDataBean ocrDataBean) {
        }

        /** OCR page: recognition failed. */
        default void onOcrFailed() {
        }

        /** The OCR presenter's name for {@link #onOcrResult(OCRDataBean)}. */
        default void onOcrSuccess(OCRDataBean ocrDataBean) {
            onOcrResult(ocrDataBean);
        }

        /** Tool box: the video behind a shared link. */
        default void onParsedLink(VideoInfo videoInfo) {
        }

        /** Tool box: the link could not be parsed. */
        default void onParseLinkFailed() {
        }

        /** Tool box: the user's member info. */
        default void onMemberInfo(UserInfoBean item) {
        }

        /** Tool box: text of a video link. */
        default void onLinkToText(CommentItem item) {
        }

        /** Tool box: text of a picture. */
        default void onOcrResult(CommentItem item) {
        }

        /** Tool box: text of an audio file. */
        default void onAudioToText(CommentItem item) {
        }
    }

    /** OCR page presenter. */
    interface Presenter {
        void startRecognition(String originalPath);
    }

    /** Tool box presenter. */
    interface OcrContractPresenter {
        void ocrImage(String url);

        void processUrl(String url);

        void audioToText(String audioPath);

        void getMemberInfo();

        void linkToText(String url);

        void parseLink(String url);
    }
}
