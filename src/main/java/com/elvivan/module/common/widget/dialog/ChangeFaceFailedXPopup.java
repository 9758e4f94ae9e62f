package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceFailedBinding;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.ext.GlideImageExtKt;

/**
 * 换脸失败
 */
public class ChangeFaceFailedXPopup extends CenterPopupView {

    public ChangeFaceFailedXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_change_face_failed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is kept as a local because nothing outside onCreate() touches the views. The image
        // comes from a bundled mipmap, so no URL needs to be set first.
        XpopupChangeFaceFailedBinding binding = XpopupChangeFaceFailedBinding.bind(getPopupImplView());
        GlideImageExtKt.loadInto(binding.xpopupFailedImage, R.mipmap.ic_change_face_failed);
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
