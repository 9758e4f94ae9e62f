package callback;

/** Progress of a long-image export: started, then finished with the file path. */
public interface LongImageCallback {
    default void onStart() {
    }

    void onComplete(boolean success, String path);
}
