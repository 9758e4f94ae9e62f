/*
 * Shows a bottom sheet of action rows, each reporting a fixed code to a caller-supplied listener
 * before closing the sheet. The caller sets fields, and the views only exist after onCreate()
 * binds the layout. setMultiUI() can therefore run before or after binding: onCreate() reapplies
 * the stored flag, and the setter writes to the views once they exist. With the flag on, the edit
 * and rename rows are hidden, which leaves the album row (code 0) and cancel. onDestroy() drops
 * the listener.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupFoldOperationMoreBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet with up to three numbered actions plus cancel. Each action reports 0, 1 or 2 to the
 * listener, then calls dismiss().
 */
public class FoldOperationMoreXPopup extends BottomPopupView {

    /**
     * Receives 0 for the album row, 1 for edit and 2 for rename; the cancel row never reaches it.
     */
    public interface OnMoreOperationListener {

        void onOperationSelected(int action);
    }

    /**
     * Null until onCreate() binds the layout; setMultiUI() checks it to tell whether the views
     * exist yet.
     */
    private XpopupFoldOperationMoreBinding binding;
    private OnMoreOperationListener listener;
    /**
     * Stored so that a value given before onCreate() still takes effect when the views are bound.
     */
    private boolean multiUi;

    public FoldOperationMoreXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_fold_operation_more;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener on destroy stops the popup from keeping a reference to the caller
        // after it is gone.
        setListener(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupFoldOperationMoreBinding.bind(getPopupImplView());
        if (null != binding) {
            // GONE hides the edit and rename rows and also removes the space they take in the
            // sheet.
            binding.tvEdit.setVisibility(multiUi ? View.GONE : View.VISIBLE);
            binding.tvRename.setVisibility(multiUi ? View.GONE : View.VISIBLE);
        }
        // Cancel only closes the sheet and does not call the listener.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; dismiss() runs whether or not one is set.
                if (null != listener) {
                    listener.onOperationSelected(0);
                }
                dismiss();
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onOperationSelected(1);
                }
                dismiss();
            }
        });
        binding.tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onOperationSelected(2);
                }
                dismiss();
            }
        });
    }

    public void setListener(OnMoreOperationListener listener) {
        this.listener = listener;
    }

    /**
     * When the views already exist, they are updated at once; otherwise only the flag is stored
     * for onCreate().
     */
    public void setMultiUI(boolean multiUi) {
        this.multiUi = multiUi;
        if (null != binding) {
            binding.tvEdit.setVisibility(multiUi ? View.GONE : View.VISIBLE);
            binding.tvRename.setVisibility(multiUi ? View.GONE : View.VISIBLE);
        }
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
