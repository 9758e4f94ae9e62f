package com.elvivan.implement_module_scanner.widget.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import com.elvivan.module.common.widget.dialog.FoldRangeXPopup;

/**
 * Sort order of the document tab: the row index picked (0 newest update first … 5 title Z-A).
 */
public class FoldRangeNewXPopup extends FoldRangeXPopup {

    public interface SortListener {
        void onSelect(int index);
    }

    public FoldRangeNewXPopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(SortListener listener) {
        setListener(listener == null ? null : (OnRangeSelectListener) listener::onSelect);
    }
}
