/*
 * Shows each carousel entry's image in the row's rotation_image view through the app's loadImage
 * extension.
 */
package com.elvivan.lib_vip.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.ui.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.CarouselTextImageBean

/** The VIP centre's picture carousel (the pictures scroll by themselves). */
class VIPRotationImageAdapter(list: MutableList<CarouselTextImageBean>) :
    BaseQuickAdapter<CarouselTextImageBean, BaseViewHolder>(R.layout.item_vip_rotation_image_leo, list) {
    override fun convert(holder: BaseViewHolder, item: CarouselTextImageBean) {
        // Passes item.image to loadImage as it is, including null; the adapter does no checks of
        // its own.
        holder.getView<AppCompatImageView>(R.id.rotation_image).loadImage(item.image)
    }
}
