/*
 * Image carousel that appears endless. It reports Int.MAX_VALUE items and maps every position back
 * onto the URL list by modulo, then loads each URL into rotation_image.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.ui.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R

class VIPRotationLeoAdapter(carouselTextImageBeanList: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_vip_rotation_image_leo, carouselTextImageBeanList) {


    override fun getItem(position: Int): String {
        // With 3 URLs, position 7 maps to 7 % 3 = 1.
        val realPosition = position % data.size
        return data[realPosition]
    }

    override fun getItemViewType(position: Int): Int {
        // Reducing the position modulo header count plus data size keeps huge positions inside the
        // real view-type range.
        val viewCount = headerLayoutCount + data.size
        return if (viewCount <= 0) {
            super.getItemViewType(position)
        } else super.getItemViewType(position % (viewCount))
        //取余数才是正常的ViewType
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<AppCompatImageView>(R.id.rotation_image)
        imageView.loadImage(item)
    }

    /**
     * The count is Int.MAX_VALUE only when data exists.
     */
    override fun getItemCount(): Int {
        // 无数据时不做无限轮播，避免对0取余
        return if (data.isEmpty()) 0 else Int.MAX_VALUE
    }

}
