package callback;

import java.util.ArrayList;

/** Result of a media pick: the chosen items, or a cancel. */
public interface ResultListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
