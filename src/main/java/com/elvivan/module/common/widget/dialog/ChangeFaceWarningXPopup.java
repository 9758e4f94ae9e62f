package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceWarningBinding;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.ext.GlideImageExtKt;

/**
 * 换脸效果注意事项弹窗
 */
public class ChangeFaceWarningXPopup extends CenterPopupView {

    public ChangeFaceWarningXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_change_face_warning;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The only action wired here is onCloseClick on binding.xpopupWaringImage, which just calls dismiss(). The image
        // is loaded from a bundled mipmap each time onCreate() runs.
        XpopupChangeFaceWarningBinding binding = XpopupChangeFaceWarningBinding.bind(getPopupImplView());
        GlideImageExtKt.loadInto(binding.xpopupWaringImage, R.mipmap.ic_change_face_warning);
        binding.xpopupClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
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
