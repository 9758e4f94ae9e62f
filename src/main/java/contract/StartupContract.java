/*
 * Declares one view, a subinterface and one presenter. StartupView's defaults route View's three
 * callbacks (showVersion, showMember, navigateNext) to its own method names.
 */
package contract;

import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.UserInfoBean;

/** Start-up checks: app version, member info, switch config and one-key login. */
public interface StartupContract {
    interface View extends mvp.BaseView {
        void showVersion(AppVersionBean bean);

        void showMember(UserInfoBean bean);

        void navigateNext();
    }

    /** The main screen's names for the same answers. */
    interface StartupView extends View {
        void showAppUpdate(AppVersionBean data);

        void onUserInfoLoaded(UserInfoBean data);

        void onLoginSuccess();

        /**
         * Each of the three defaults forwards its argument unchanged, so a StartupView
         * implementation writes only showAppUpdate, onUserInfoLoaded and onLoginSuccess. If an
         * implementation overrides one of these defaults, the matching renamed method is no longer
         * reached through View.
         */
        @Override
        default void showVersion(AppVersionBean bean) {
            showAppUpdate(bean);
        }

        @Override
        default void showMember(UserInfoBean bean) {
            onUserInfoLoaded(bean);
        }

        @Override
        default void navigateNext() {
            onLoginSuccess();
        }
    }

    interface Presenter {
        void checkVersion();

        void oneClickLogin(String loginToken);

        void getMember();

        void loadSwitchConfig();
    }
}
