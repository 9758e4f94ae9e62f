package contract;

/** Document results page: the presenter adds no calls of its own. */
public interface DocumentResultsContract {
    interface View extends mvp.BaseView {
    }

    interface Presenter {
    }
}
