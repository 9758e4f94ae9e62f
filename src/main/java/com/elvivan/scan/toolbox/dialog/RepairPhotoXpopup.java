/*
 * Centered XPopup dialog inflated from xpopup_photo_repair. It offers a repair button and a check
 * box that decides whether the dialog pops up again. onCreate binds the views, writes the box
 * state to AppPrefs inverted, and passes repair taps to the listener set through
 * setRepairPhotoListener. The click handler reads the listener field at tap time, so the listener
 * may be set before or after creation.
 */
package com.elvivan.scan.toolbox.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.XpopupPhotoRepairBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 图片修复引导界面
 */
public class RepairPhotoXpopup extends CenterPopupView {
    private XpopupPhotoRepairBinding binding;
    private OnRepairListener listener;

    public RepairPhotoXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound from getPopupImplView(), which is inflated from xpopup_photo_repair, only after
        // super.onCreate() has run.
        binding = XpopupPhotoRepairBinding.bind(getPopupImplView());

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box means do not pop again, so the stored flag is the inverse:
                // checking stores false and unchecking stores true.
                AppPrefs.setPopRepairPhotoWindow(!isChecked);
            }
        });

        binding.btnRepair.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one a tap on the button does nothing.
                if (listener != null) {
                    listener.onRepair();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_photo_repair;
    }

    public void setRepairPhotoListener(OnRepairListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    public interface OnRepairListener {
        void onRepair();
    }
}
