package contract;

import com.elvivan.module.common.bean.UserInfoBean;

import model.VideoInfo;

/** Video link page: parses a shared video link; member info for the paywall. */
public interface VideoLinkContract {
    interface VideoLinkContractView extends mvp.BaseView {
        void onParsedLink(VideoInfo item);

        void onMemberInfo(UserInfoBean item);
    }

    interface VideoLinkContractPresenter {
        void parseLink(String url);

        void getMemberInfo();
    }
}
