package contract;

import com.elvivan.module.common.bean.CountNumBean;

import java.util.List;

/** Camera's counting mode: the counting categories and the teaching templates. */
public interface StatisticsContract {
    interface View extends mvp.BaseView {
        void onCountModelsReceived(List<CountNumBean> data);

        void onCountTeachShow(List<CountNumBean> data);
    }

    interface Presenter {
        void loadCategories();

        void loadTemplates(int cid);
    }
}
