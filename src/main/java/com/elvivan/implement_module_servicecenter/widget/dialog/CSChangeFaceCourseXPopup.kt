package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsXpopupChangeFaceCourseBinding
import com.elvivan.module.common.util.AppPrefs
import com.lxj.xpopup.core.CenterPopupView

/** How a face swap goes, shown on the first preview; closing it stops it showing again. */
class CSChangeFaceCourseXPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.cs_xpopup_change_face_course

    override fun onCreate() {
        super.onCreate()
        CsXpopupChangeFaceCourseBinding.bind(popupImplView).closeButton.setOnClickListener {
            AppPrefs.isShowChangeCourse = false
            dismiss()
        }
    }
}
