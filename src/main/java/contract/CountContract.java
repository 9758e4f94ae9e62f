package contract;

import com.elvivan.module.common.bean.BaiduDetectCountBean;

import java.util.List;

/** Object counting: detects the objects of a category in an uploaded picture. */
public interface CountContract {
    interface View extends mvp.BaseView {
        /** The boxes found in the picture. */
        void showDetectResult(List<BaiduDetectCountBean.BaiduDetectCountItemBean> results);

        /** Closes the detection popup. */
        void dismissLoading2();

        /** Presenter's name for {@link #showDetectResult}. */
        default void showDetectResults(List<BaiduDetectCountBean.BaiduDetectCountItemBean> results) {
            showDetectResult(results);
        }

        /** The detection request failed: the popup closes. */
        default void onRequestFailed() {
            dismissLoading2();
        }
    }

    interface Presenter {
        void detectObject(int category, String url);
    }
}
