/*
 * Shows each tool item as one fixed-layout cell whose image view loads the item's cover image.
 */
package com.elvivan.implement_module_scanner.ui.tab.home.adapter

import app.ui.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemHomeCommonImageBinding
import com.elvivan.module.bean.ToolBean
import javax.inject.Inject

class HomeCommonImageAdapter @Inject constructor() :
    BaseQuickAdapter<ToolBean, BaseViewHolder>(R.layout.item_home_common_image) {

    override fun convert(holder: BaseViewHolder, item: ToolBean) {
        // Binds the already inflated item view instead of inflating a new one, so the layout is
        // the one passed to the base adapter.
        val binding = ItemHomeCommonImageBinding.bind(holder.itemView)
        binding.image.loadImage(item.coverImage)
    }
}
