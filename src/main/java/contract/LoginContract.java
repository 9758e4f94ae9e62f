package contract;

import com.elvivan.lib_common_new.bean.RingInfoBean;

import java.util.List;

/** Login page: one-key login, phone + captcha login, login statistics. */
public interface LoginContract {
    interface View extends mvp.BaseView {
        void showLoginLoading();

        void onCaptchaSent();

        void onLoginFailed();

        /** Logged in: go on to the next page. */
        void navigateNext();
    }

    interface Presenter {
        void oneClickLogin(String loginToken);

        void login(String mobile, String code);

        void sendCaptcha(String mobile);

        void addLoginCount(int loginType, int errorCode, String errorContent);
    }

    /** Ring-tone login page: the ring info and the page's own close/hide events. */
    interface RingLoginView extends mvp.BaseView {
        void onRingInfoLoaded(List<RingInfoBean> list);

        void onRequestFailed();

        void finishWithResult();

        void onPageHidden();
    }
}
