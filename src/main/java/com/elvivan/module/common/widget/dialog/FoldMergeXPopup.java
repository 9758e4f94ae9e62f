/*
 * Bottom sheet with two merge choices, tvMergeBoth and tvMergeDelete. Each is passed to the
 * MergeListener as a code before the dialog dismisses, and the close icon dismisses without
 * reporting.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupFoldMergeBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 合并弹框
 */
public class FoldMergeXPopup extends BottomPopupView {

    private XpopupFoldMergeBinding binding;
    private MergeListener listener;

    public FoldMergeXPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_fold_merge;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupFoldMergeBinding.bind(getPopupImplView());
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoldMergeXPopup.this.dismiss();
            }
        });
        binding.tvMergeBoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvMergeBoth reports 0 and tvMergeDelete reports 1; the dialog dismisses with or
                // without a listener.
                if (listener != null) {
                    listener.onSelect(0);
                }
                FoldMergeXPopup.this.dismiss();
            }
        });
        binding.tvMergeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(1);
                }
                FoldMergeXPopup.this.dismiss();
            }
        });

    }

    public void setListener(MergeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction, no later click can reach the old listener.
        this.setListener(null);
    }

    public interface MergeListener {
        void onSelect(int type);
    }
}
