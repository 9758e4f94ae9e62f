package com.elvivan.implement_module_scanner.widget.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.widget.dialog.FoldOperationXPopup;

/**
 * Folder actions of the document tab (0 copy/move, 1 rename, 2 delete) for a row of its list.
 */
public class FoldOperationNewXPopup extends FoldOperationXPopup {

    public interface ItemClickListener {
        void onItemClick(int position, String foldId);
    }

    public FoldOperationNewXPopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(ItemClickListener listener) {
        setListener(listener == null ? null : (OnOperationListener) listener::onItemClick);
    }

    /** Shows the row's title; the actions report the row's id. */
    public void setContentData(DocumentNewBean bean) {
        RealmFoldBean fold = new RealmFoldBean();
        fold.setId(bean.getId());
        fold.setTitle(bean.getTitle());
        setContentData(fold);
    }
}
