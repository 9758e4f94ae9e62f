package contract;

import com.elvivan.module.common.bean.CountNumBean;

import java.util.List;

/** Counting templates: loads the template categories. */
public interface TemplateContract {
    interface View extends mvp.BaseView {
        /** One tab per template category. */
        void showModelList(List<CountNumBean> list);

        /** Presenter's name for {@link #showModelList}. */
        default void showTemplates(List<CountNumBean> list) {
            showModelList(list);
        }
    }

    interface Presenter {
        void loadTemplates();
    }
}
