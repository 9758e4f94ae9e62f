package callback;

/** Progress of a PDF export: started, then finished with the file path. */
public interface PdfCallback {
    default void onStart() {
    }

    void onComplete(boolean success, String path);
}
