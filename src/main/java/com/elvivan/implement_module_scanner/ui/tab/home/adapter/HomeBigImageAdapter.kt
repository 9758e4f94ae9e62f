/*
 * Binds tool items into two big-image layouts, choosing the layout by each item's multi-item type
 * and loading the item's cover image into it.
 */
package com.elvivan.implement_module_scanner.ui.tab.home.adapter

import app.ui.loadImage
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemHomeBigImageBinding
import com.elvivan.implement_module_scanner.databinding.ItemHomeBigImagesecondBinding
import com.elvivan.module.bean.ToolBean
import javax.inject.Inject

class HomeBigImageAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<ToolBean,BaseViewHolder>() {

    /**
     * Registers the two view types; each ToolBean's item type must match one of these keys.
     */
    init {
        addItemType(0, R.layout.item_home_big_image)
        addItemType(1, R.layout.item_home_big_imagesecond)
    }

    override fun convert(holder: BaseViewHolder, item: ToolBean) {
        // Any type other than 0 goes to the second layout's binding.
        if (holder.itemViewType == 0) {
            val binding = ItemHomeBigImageBinding.bind(holder.itemView)
            binding.image.loadImage(item.coverImage)
        } else {
            val binding = ItemHomeBigImagesecondBinding.bind(holder.itemView)
            binding.image.loadImage(item.coverImage)
        }
    }

}
