package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceExperienceMessageBinding;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.ext.GlideImageExtKt;

public class ChangeFaceExperienceMessageXPopup extends CenterPopupView {

    private ConfirmListener listener;
    private String cancelContent;

    private XpopupChangeFaceExperienceMessageBinding binding;

    public ChangeFaceExperienceMessageXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_change_face_experience_message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupChangeFaceExperienceMessageBinding.bind(getPopupImplView());
        GlideImageExtKt.loadInto(binding.xpopupMessageImage, R.mipmap.ic_change_face_experience_message);
        // cancelContent may be set before the views exist, so it is applied here. The text is
        // replaced only when StringUtils.isEmpty returns false; otherwise the layout's own text stays.
        if (!StringUtils.isEmpty(cancelContent)) {
            binding.tvOk.setText(cancelContent);
        }
        binding.tvOk.setOnClickListener(this::onConfirmClick);
        binding.xpopupClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * dismiss() is called before onConfirm, and a null listener is skipped. The close handler calls dismiss()
     * without notifying anyone.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) listener.onConfirm();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnViewClickListener(null);
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    public void setOnViewClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * This can be called before or after onCreate(). The value is kept for onCreate() to apply, and it is also
     * pushed to the view at once if the binding already exists.
     */
    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
        if (!StringUtils.isEmpty(cancelContent) && binding != null) {
            binding.tvOk.setText(cancelContent);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
