/*
 * Presents a bottom sheet of actions for one folder, showing its title and passing the folder's id
 * with a fixed action code to the listener before closing. The folder comes in through
 * setContentData(), which takes either this module's bean or the scanner module's bean. The
 * scanner bean is turned into a new bean holding only id and title. The title is written either in
 * onCreate() or by setContentData() once binding exists, so call order only decides which of the
 * two sets it.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.XpopupDocumentFoldOperationBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class FoldOperationXPopup extends BottomPopupView {

    /**
     * action is 0 for move/copy, 1 for rename and 2 for delete; foldId is read from the stored
     * bean at click time.
     */
    public interface OnOperationListener {

        void onOperationSelected(int action, String foldId);
    }

    /**
     * The folder the sheet acts on; every action click reads its id from here, so a later
     * setContentData() changes the id that clicks report.
     */
    private RealmFoldBean foldBean;
    private XpopupDocumentFoldOperationBinding binding;
    private OnOperationListener listener;

    public FoldOperationXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_document_fold_operation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed popup no longer refers to the caller.
        setListener(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupDocumentFoldOperationBinding.bind(getPopupImplView());
        // foldBean is read without a null check, so setContentData must be called before onCreate() runs.
        binding.tvTitle.setText(foldBean.getTitle());
        // Cancel closes the sheet without calling the listener.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvMoveCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onOperationSelected(0, foldBean.getId());
                }
                dismiss();
            }
        });
        binding.tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onOperationSelected(1, foldBean.getId());
                }
                dismiss();
            }
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onOperationSelected(2, foldBean.getId());
                }
                dismiss();
            }
        });
    }

    /**
     * Replacing the bean after the sheet is shown updates both the visible title and the id that
     * later clicks report.
     */
    public void setContentData(RealmFoldBean foldBean) {
        this.foldBean = foldBean;
        // Before binding, only the bean is stored and onCreate() writes the title later.
        if (null != binding) {
            binding.tvTitle.setText(foldBean.getTitle());
        }
    }

    /** The scanner module's fold bean: its id and title are copied into an unmanaged bean. */
    public void setContentData(com.elvivan.module.bean.arealm.RealmFoldBean bean) {
        // A plain new instance, so the copy carries only the id and title set below and none of
        // the source bean's other data.
        RealmFoldBean copy = new RealmFoldBean();
        copy.setId(bean.getId());
        copy.setTitle(bean.getTitle());
        setContentData(copy);
    }

    public void setListener(OnOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }
}
