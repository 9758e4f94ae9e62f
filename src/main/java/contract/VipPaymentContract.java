package contract;

import com.elvivan.module.common.bean.AddPrivacyBean;
import com.elvivan.module.common.bean.HighPriceBean;
import com.elvivan.module.common.bean.MemberUpgradePopupBean;
import com.elvivan.module.common.bean.VipCenterBean;

/** VIP center: goods, coupons, high-price guide, upgrade/privacy popups and the pay calls. */
public interface VipPaymentContract {
    interface View2 extends mvp.BaseView {
        void paySuccess();

        /** A member upgrade was paid. */
        void upgradeSuccess();

        /** The high-price guide, or null when it could not be loaded. */
        void showHighPriceGuide(HighPriceBean data);

        /** The privacy popup content, or null when it could not be loaded. */
        void showPrivacyPopup(AddPrivacyBean data);

        /** The upgrade popup content, or null when it could not be loaded. */
        void showUpgradePopup(MemberUpgradePopupBean data);

        /** The switch config was (re)loaded; ad switches may have changed. */
        void refreshAdvSwitch();

        void showVipCenter(VipCenterBean data);
    }

    interface Presenter {
        void loadHighPriceGuide(long id);

        void payWechat(long id, long type, String purpose);

        void payWechatUpgrade(long upgrade);

        void payAlipay(long id, long type, String purpose);

        void payAlipayUpgrade(long upgrade);

        void oneClickLogin(String token);

        void loadPrivacyPopup();

        void loadVipCenter();

        void loadUserCoupon(int type);
    }
}
