/*
 * Binds each ReloadingBean into a grid row by sizing the row's image so it keeps the item's aspect
 * ratio at one fixed column width, then loading the item's w_file into that image.
 */
package com.elvivan.module.common.pack_mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ItemCallShowManageBinding
import com.dylanc.viewbinding.brvah.getBinding
import javax.inject.Inject
import me.charity.core.ext.getDimen
import me.charity.core.ext.loadInto
import me.charity.core.frame.RoundImageView

class CallShowManageAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_call_show_manage) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        val binding = holder.getBinding(ItemCallShowManageBinding::bind)
        // Scale the image height to a fixed 170dp column width
        val height = item.height / (item.width.toFloat() / context.getDimen(me.charity.core.R.dimen.dp_170))
        val layoutParams = binding.faceImage.layoutParams
        layoutParams.height = height.toInt()
        // Assigning layoutParams back makes the view relayout with the new height.
        binding.faceImage.layoutParams = layoutParams
        val roundImageView: RoundImageView = binding.faceImage
        roundImageView.loadInto(item.w_file)
    }
}
