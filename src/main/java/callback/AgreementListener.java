package callback;

/** Answer of the user-agreement popups. */
public interface AgreementListener {
    default void onAccepted() {
    }

    default void onRefused() {
    }

    /** Name used by the retain popup for {@link #onAccepted}. */
    default void onAgree() {
        onAccepted();
    }
}
