/*
 * Shows category names and marks one selected row by its data position. setSelectedPosition
 * updates the index, then notifies the old and new rows with a payload. Only the payload bind runs
 * for those rows, and it recomputes the label's selected state.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ClothesCategoryBean
import com.elvivan.implement_module_scanner.databinding.ItemClothesCategoryBinding

/**
 * 选择分类的适配器
 */
class ClothesCategoryAdapter : BaseQuickAdapter<ClothesCategoryBean, BaseViewHolder>(R.layout.item_clothes_category) {
    /**
     * Starts at 0, so the first category is selected before any call.
     */
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ClothesCategoryBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getBinding<ItemClothesCategoryBinding>().apply {
            // Both payloads recompute from selectedPosition, so the field must be set before
            // notifying. Every payload must be a String or the cast throws.
            payloads.forEachIndexed { index, payload ->
                when (payload as String) {
                    "sel", "unSel" -> {
                        tvName.isSelected = (getItemPosition(item) == selectedPosition)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ClothesCategoryBean) {
        holder.getBinding<ItemClothesCategoryBinding>().apply {
            tvName.text = item.name
            tvName.isSelected = (getItemPosition(item) == selectedPosition)
        }
    }

    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            // Moving from 0 to 3 rebinds rows 0 and 3 only.
            val temp = selectedPosition
            selectedPosition = position
            notifyItemChanged(temp, "unSel")
            notifyItemChanged(selectedPosition, "sel")
        }
    }
}
