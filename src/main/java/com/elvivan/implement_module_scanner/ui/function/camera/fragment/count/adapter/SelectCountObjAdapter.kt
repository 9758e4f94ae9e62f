/*
 * Shows one category's materials as a grid with at most one picked cell. The pick is kept as a
 * position, and changing it rebinds only the old and new rows. Each cell loads its picture with
 * Glide and shows a check mark when picked.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemCountModeLayoutBinding
import com.elvivan.module.bean.Material

/**
 * The materials of one counting category (a grid in the material picker); the picked one is marked.
 */
class SelectCountObjAdapter : BaseQuickAdapter<Material, BaseViewHolder>(R.layout.item_count_mode_layout) {
    /**
     * -1 means nothing is picked; it matches no row, because row positions start at 0.
     */
    private var selected = -1

    /** The picked row, -1 for none. */
    val selectedPosition: Int get() = selected

    override fun convert(holder: BaseViewHolder, item: Material) {
        val binding = holder.getBinding(ItemCountModeLayoutBinding::bind)
        // Each rebind starts a new load into the same view, which replaces any load still pending
        // there.
        Glide.with(context).load(item.trueImage1).into(binding.ivObj)
        binding.tvObjName.text = item.name
        val selected = getItemPosition(item) == selectedPosition
        binding.objContainer.isSelected = selected
        binding.ivObjSelect.visibility = if (selected) View.VISIBLE else View.GONE
    }

    fun setSelectedPosition(position: Int) {
        val old = selected
        selected = position
        // The old row is skipped at -1 because no such row exists. Example: picking 3 after 1
        // rebinds rows 1 and 3.
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(position)
    }
}
