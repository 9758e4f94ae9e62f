package merge;

/**
 * Progress of ImageMergeTask: onStart before the images are read, onFinish with whether the merged
 * picture was written and the folder it went to.
 */
public interface OnImageMergeListener {
    void onStart();

    void onFinish(boolean success, String path);
}
