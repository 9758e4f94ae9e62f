/*
 * Shows each AllFunctionBean as one grid cell of item_all_function, setting its image resource and
 * title through a view binding taken from the holder.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.AllFunctionBean
import com.elvivan.implement_module_scanner.databinding.ItemAllFunctionBinding

/** One cell of the camera's "all functions" sheet: icon and title. */
class AllFunctionAdapter : BaseQuickAdapter<AllFunctionBean, BaseViewHolder>(R.layout.item_all_function) {
    /**
     * Runs for every shown cell, including recycled ones, so both views are set on each call to
     * avoid leftovers from the previous item.
     */
    override fun convert(holder: BaseViewHolder, item: AllFunctionBean) {
        val binding = holder.getBinding(ItemAllFunctionBinding::bind)
        binding.ivFunction.setImageResource(item.resId)
        binding.tvFunction.text = item.title
    }
}
