package contract;

import com.elvivan.module.common.bean.BannerBean;

import java.util.List;

import model.BannerItem;

/** Home tab: the banner, the featured tools (first list) and the recommended tools (second list). */
public interface HomeContract {
    interface View extends mvp.BaseView {
        void showBanners(List<BannerBean> bannerBeanList);

        void showFirstToolList(List<BannerItem> bannerItemList);

        void showSecondToolList(List<BannerItem> bannerItemList);

        void onLoadFinished();

        /** Presenter's name for {@link #showFirstToolList}. */
        default void showFeaturedTools(List<BannerItem> list) {
            showFirstToolList(list);
        }

        /** Presenter's name for {@link #showSecondToolList}. */
        default void showRecommendTools(List<BannerItem> list) {
            showSecondToolList(list);
        }
    }

    interface Presenter {
        void loadBanners();

        void loadFeatured();

        void loadRecommend();
    }
}
