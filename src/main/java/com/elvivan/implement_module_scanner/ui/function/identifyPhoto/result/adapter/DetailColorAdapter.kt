/*
 * Shows background colours as image pairs: img loads coverImage and imgSel loads
 * multipleMaterialUrl. The two views get opposite flags from applyVisibility, depending on whether
 * the row is at selectedPosition. setSelectedPosition changes the index and notifies the old and
 * new rows with payloads. A selection change therefore only updates those flags and does not load
 * either image again.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.BgColor
import com.elvivan.implement_module_scanner.databinding.ItemDetailColorBinding
import app.ui.common.applyVisibility

class DetailColorAdapter : BaseQuickAdapter<BgColor, BaseViewHolder>(R.layout.item_detail_color) {
    /**
     * Defaults to 0, so the first colour is selected at first.
     */
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: BgColor, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getBinding<ItemDetailColorBinding>().apply {
            // Both payloads recompute from selectedPosition, which setSelectedPosition has already
            // updated. Payloads must be Strings.
            payloads.forEachIndexed { index, payload ->
                when (payload as String) {
                    "sel", "unSel" -> {
                        img.applyVisibility(getItemPosition(item) != selectedPosition)
                        imgSel.applyVisibility(getItemPosition(item) == selectedPosition)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BgColor) {
        holder.getBinding<ItemDetailColorBinding>().apply {
            Glide.with(img).load(item.coverImage).into(img)
            Glide.with(imgSel).load(item.multipleMaterialUrl).into(imgSel)
            img.applyVisibility(getItemPosition(item) != selectedPosition)
            imgSel.applyVisibility(getItemPosition(item) == selectedPosition)
        }
    }

    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            // Moving from 0 to 2 rebinds rows 0 and 2, and the two rows swap which view gets true.
            val temp = selectedPosition
            selectedPosition = position
            notifyItemChanged(temp, "unSel")
            notifyItemChanged(selectedPosition, "sel")
        }
    }
}
