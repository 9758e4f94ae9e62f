package contract;

import com.elvivan.implement_module_scanner.bean.PromptBookBean;

/** Text extraction: from a picture (OCR), or from a video link (its audio track to text). */
public interface LinkToTextContract {
    interface View extends mvp.BaseView3 {
        /** The extracted text is ready. */
        void showResult(PromptBookBean result);

        void showError(String message);

        default void showSuccess(PromptBookBean result) {
            showResult(result);
        }

        /** The extraction task ended as failed or cancelled. */
        default void showExtractFailed(String message) {
            showError(message);
        }

        /** The request could not be made (e.g. no link given). */
        default void showFailed(String message) {
            showError(message);
        }
    }

    interface Presenter {
        void imageToContent(String path);

        void parseLink(String link);

        void audioToText(String url);

        void uploadAudio(String path);
    }
}
