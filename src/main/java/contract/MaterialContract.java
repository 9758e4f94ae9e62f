package contract;

import java.util.List;

import model.SectionInfo;

/** Tool box tab: the tool sections and the photo-repair job. */
public interface MaterialContract {
    interface MaterialContractView extends mvp.BaseView {
        void showTools(List<SectionInfo> sections);

        /** The repaired photo's URL; null or empty when the job failed. */
        void showRepairPhoto(String photoUrl);

        /** Presenter's name for {@link #showTools}. */
        @SuppressWarnings("unchecked")
        default void onToolList(List item) {
            showTools((List<SectionInfo>) item);
        }

        /** Presenter's name for {@link #showRepairPhoto}. */
        default void onPeopleClear(String photoUrl) {
            showRepairPhoto(photoUrl);
        }
    }

    /** The tool box screen's name for {@link MaterialContractView}. */
    interface View extends MaterialContractView {
    }

    interface MaterialContractPresenter {
        void getToolList();

        void peopleClear(String path);
    }
}
