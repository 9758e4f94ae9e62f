package contract;

/** Document list/select screen. */
public interface DocumentContract {
    interface View extends mvp.BaseView {
        /** Redraws the list after a change. */
        void updateView();
    }

    interface Presenter {
        void showMessage(String message);
    }
}
