package agreement;

/**
 * Answer of the user-agreement prompt on first start: confirm goes on with the start, cancel
 * (refusal) does nothing unless overridden.
 */
public interface AgreementListener {
    void onConfirm();

    default void onCancel() {
    }
}
