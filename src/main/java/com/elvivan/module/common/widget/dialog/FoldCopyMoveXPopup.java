/*
 * Bottom sheet offering move or copy. Each choice reports a code to the CopyMoveListener and then
 * dismisses, while the close icon only dismisses.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupDocumentFoldCopyMoveBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 复制，转移弹框
 */
public class FoldCopyMoveXPopup extends BottomPopupView {


    private XpopupDocumentFoldCopyMoveBinding binding;
    private CopyMoveListener listener;

    public FoldCopyMoveXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_document_fold_copy_move;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupDocumentFoldCopyMoveBinding.bind(getPopupImplView());
        // Closing reports nothing to the listener.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoldCopyMoveXPopup.this.dismiss();
            }
        });
        binding.tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Move is reported as 0 and copy as 1; the dialog dismisses even when no listener
                // is set.
                if (listener != null) {
                    listener.onSelect(0);
                }
                FoldCopyMoveXPopup.this.dismiss();
            }
        });
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(1);
                }
                FoldCopyMoveXPopup.this.dismiss();
            }
        });
    }

    /**
     * May be set to null, since each click checks for a listener before calling it.
     */
    public void setListener(CopyMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.setListener(null);
    }

    public interface CopyMoveListener {
        void onSelect(int type);
    }
}
