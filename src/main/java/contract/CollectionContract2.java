package contract;

/** Collection pages: the shared base adds no calls of its own. */
public interface CollectionContract2 {
    interface View2 extends mvp.BaseView {
    }

    interface Presenter {
    }
}
