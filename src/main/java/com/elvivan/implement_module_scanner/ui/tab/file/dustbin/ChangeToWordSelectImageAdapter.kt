/*
 * Shows selectable images whose selection marker can be flipped without reloading the picture.
 * toggleSelection flips the item's flag and posts an Int payload; the payload overload of convert
 * then updates only the marker, while the plain convert loads the image and sets the marker from
 * the stored flag.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.dustbin

import com.dylanc.viewbinding.getBinding
import app.ui.loadImage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemChangewordWindowLayoutBinding
import com.elvivan.module.common.bean.ChangeToWordImageBean

class ChangeToWordSelectImageAdapter :
    BaseQuickAdapter<ChangeToWordImageBean, BaseViewHolder>(R.layout.item_changeword_window_layout) {

    companion object {
        /**
         * The two payload values must differ, since convert tells them apart by value.
         */
        val PAYLOAD_SELECTED = 1
        val PAYLOAD_UNSELECTED = 2
    }

    /**
     * 外部调用：切换选中状态
     */
    fun toggleSelection(position: Int) {
        // A position with no item returns without changing anything.
        val item = getItemOrNull(position) ?: return
        item.isSelected = !item.isSelected

        // 通知变化，传递局部刷新 payload
        notifyItemChanged(
            position,
            if (item.isSelected) PAYLOAD_SELECTED else PAYLOAD_UNSELECTED
        )
    }

    override fun convert(holder: BaseViewHolder, item: ChangeToWordImageBean, payloads: List<Any>) {
        // Payloads are applied in order, so [PAYLOAD_SELECTED, PAYLOAD_UNSELECTED] leaves the item
        // unselected.
        for (payload in payloads) {
            when (payload as Int) {
                PAYLOAD_SELECTED -> {
                    val binding = holder.getBinding(ItemChangewordWindowLayoutBinding::bind)
                    item.isSelected = true
                    binding.select.isSelected = true
                }

                PAYLOAD_UNSELECTED -> {
                    val binding = holder.getBinding(ItemChangewordWindowLayoutBinding::bind)
                    item.isSelected = false
                    binding.select.isSelected = false
                }
            }
        }
    }

    /**
     * A full bind, used when there is no payload, restores the marker from the item's flag.
     */
    override fun convert(holder: BaseViewHolder, item: ChangeToWordImageBean) {
        val binding = holder.getBinding(ItemChangewordWindowLayoutBinding::bind)

        // 加载图片
        binding.image.loadImage(item.imagePath)

        // 初始化选中效果
        binding.select.isSelected = item.isSelected
    }
}
