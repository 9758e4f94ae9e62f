package callback;

/**
 * Progress of a text export (TXT or Word): onStart before the file is written, onComplete with
 * the written file's path once it is done (success false and a null path when it failed).
 */
public interface ExportCallback {
    void onStart();

    void onComplete(boolean success, String filePath);
}
