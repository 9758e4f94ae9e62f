/*
 * Lists the mode tabs and marks the one at a stored position as selected; changing the selection
 * redraws every row so the old tab clears and the new one lights.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemCameraTabBinding
import com.elvivan.module.bean.TabBean

/** The mode titles under the single-mode camera's preview; one is selected. */
class CameraTabAdapter : BaseQuickAdapter<TabBean, BaseViewHolder>(R.layout.item_camera_tab) {
    /**
     * Starts at the first tab; it is not checked against the data size, so a position past the end
     * leaves no tab marked.
     */
    private var selected = 0

    override fun convert(holder: BaseViewHolder, item: TabBean) {
        val binding = holder.getBinding(ItemCameraTabBinding::bind)
        binding.tvTab.text = item.title
        binding.tvTab.isSelected = getItemPosition(item) == selected
    }

    fun setSelected(position: Int) {
        selected = position
        // Redraws all rows, because both the old and the new tab must change.
        notifyDataSetChanged()
    }

    fun getSelected(): Int = selected
}
