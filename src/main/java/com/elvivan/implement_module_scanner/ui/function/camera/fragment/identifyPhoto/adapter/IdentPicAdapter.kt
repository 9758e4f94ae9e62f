/*
 * Shows a list of IdentBean items as text labels, with one highlighted at selectedPosition. A full
 * bind sets both the text and the highlight. updateSelection sends partial-update payloads to the
 * old and new rows, so those rows change only their selected state and their text is not bound
 * again.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.identifyPhoto.adapter

import com.dylanc.viewbinding.getBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.implement_module_scanner.databinding.ItemIdentCameraListBinding

class IdentPicAdapter : BaseQuickAdapter<IdentBean, BaseViewHolder>(R.layout.item_ident_camera_list) {

    var selectedPosition = 0 // 初始选中的位置

    override fun convert(holder: BaseViewHolder, item: IdentBean) {
        // 初始化布局
        val binding: ItemIdentCameraListBinding =
            holder.getBinding(ItemIdentCameraListBinding::bind)
        // 显示名称
        binding.skipSplash.text = item.content
        // 设置选中状态
        binding.skipSplash.isSelected = getItemPosition(item) == selectedPosition
    }

    /**
     * The old row is notified before selectedPosition is overwritten, because its index is lost
     * after the assignment.
     */
    fun updateSelection(position: Int) {
        // 重置旧的选中项
        notifyItemChanged(selectedPosition, "unSel")
        // 设置新的选中项
        selectedPosition = position
        notifyItemChanged(position, "Sel")
    }

    override fun convert(holder: BaseViewHolder, item: IdentBean, payloads: List<Any>) {
        // 初始化布局
        val binding: ItemIdentCameraListBinding =
            holder.getBinding(ItemIdentCameraListBinding::bind)
        // Payloads are applied in list order, so the last one decides the state. The cast assumes
        // every payload is a String.
        payloads.forEachIndexed { _, s ->
            when (s as String) {
                "unSel" -> { // 说明未被选中
                    binding.skipSplash.isSelected = false
                }

                "Sel" -> {
                    binding.skipSplash.isSelected = true
                }
            }
        }
    }
}
