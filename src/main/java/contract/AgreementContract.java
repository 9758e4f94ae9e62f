package contract;

import com.elvivan.module.common.bean.AgreementBean;

/** Agreement page: loads one of the agreement texts and shows it. */
public interface AgreementContract {
    interface View extends mvp.BaseView {
        void showAgreement(AgreementBean agreementBean);
    }

    interface Presenter {
        void loadUserYhxy();

        void loadUserYsxy();

        void loadGoodsUseAgreement();

        void loadGoodsSubAgreement();
    }
}
