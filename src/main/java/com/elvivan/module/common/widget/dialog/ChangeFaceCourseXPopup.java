package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceCourseBinding;
import com.elvivan.module.common.util.AppPrefs;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.ext.GlideImageExtKt;

/**
 * 换脸整个过程描述弹窗
 */
public class ChangeFaceCourseXPopup extends CenterPopupView {

    public ChangeFaceCourseXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_change_face_course;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        XpopupChangeFaceCourseBinding binding = XpopupChangeFaceCourseBinding.bind(getPopupImplView());
        GlideImageExtKt.loadInto(binding.xpopupCourseImage, R.mipmap.ic_change_face_course);
        binding.xpopupClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * This is the only place in the class that writes setShowChangeCourse(false). It runs before
     * dismiss(), and leaving the popup any other way keeps the stored flag unchanged.
     */
    private void onCloseClick(View view) {
        AppPrefs.setShowChangeCourse(false);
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
