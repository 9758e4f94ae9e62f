package com.elvivan.implement_module_scanner.widget.dialog

import android.content.Context
import com.bumptech.glide.Glide
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupCountMemberGuideBinding
import com.elvivan.module.bean.Material
import com.lxj.xpopup.core.CenterPopupView
import storage.ScannerStore

/**
 * Shown to signed-in users after they pick a counting material: how to shoot it (the material's
 * demo shot and its counted result). Confirming turns the guide off for later picks.
 */
class CountMemberGuideXPopup(context: Context) : CenterPopupView(context) {
    private var material: Material? = null
    private var binding: XpopupCountMemberGuideBinding? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_count_member_guide

    override fun onCreate() {
        super.onCreate()
        binding = XpopupCountMemberGuideBinding.bind(popupImplView)
        binding?.tvConfirm?.setOnClickListener {
            ScannerStore.isShowCountMemberGuideXPopup = false
            dismiss()
        }
        show(material)
    }

    fun setData(material: Material) {
        this.material = material
        show(material)
    }

    private fun show(material: Material?) {
        val b = binding ?: return
        material ?: return
        b.tvTitle.text = material.name
        Glide.with(context).load(material.falseImage1).into(b.ivFalse)
        Glide.with(context).load(material.trueImage1).into(b.ivTrue)
    }
}
