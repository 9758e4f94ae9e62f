package minecontract;

import com.elvivan.module.common.bean.BannerBean;
import com.elvivan.module.common.bean.UserInfoBean;

/** Account page: member info, customer-service link, one-key login, account cancelling. */
public interface MineContract {
    interface View extends mvp.BaseView {
        void showUserInfo(UserInfoBean bean);

        /** Opens customer service at the link the refund-status request answers. */
        void openCustomerService(BannerBean bean);

        /** Logged in (the ad switch is refreshed): reload the member info. */
        void onFastLoginRequested();

        /** The session ended (e.g. the account was cancelled): start over as a tourist. */
        void onSessionExpired();

        default void showMemberInfo(UserInfoBean bean) {
            showUserInfo(bean);
        }

        default void showRefundStatus(BannerBean bean) {
            openCustomerService(bean);
        }

        default void showAdvSwitch() {
            onFastLoginRequested();
        }

        default void showCancelAccountSuccess() {
            onSessionExpired();
        }
    }

    interface Presenter {
        void cancelAccount();

        void oneClickLogin(String token);

        void fetchMemberInfo();

        void fetchRefundStatus();
    }
}
