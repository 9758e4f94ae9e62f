package com.elvivan.implement_module_scanner.ui.function.camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemCameraLicenseBinding
import com.elvivan.module.bean.LicenseBean

/**
 * The row of modes under the camera's card and homework tabs: icon and title of each kind; the
 * chosen one is marked selected.
 */
class LicenseAdapter : BaseQuickAdapter<LicenseBean, BaseViewHolder>(R.layout.item_camera_license) {

    override fun convert(holder: BaseViewHolder, item: LicenseBean) {
        val binding = holder.getBinding(ItemCameraLicenseBinding::bind)
        binding.ivLicense.setImageResource(item.resId)
        binding.tvLicense.text = item.title
        binding.ivLicense.isSelected = item.isSelected
        binding.tvLicense.isSelected = item.isSelected
    }

    /** Marks the item at [position] as the only selected one. */
    fun setSelectPos(position: Int) {
        data.forEachIndexed { i, bean -> bean.isSelected = i == position }
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) = setSelectPos(position)
}
