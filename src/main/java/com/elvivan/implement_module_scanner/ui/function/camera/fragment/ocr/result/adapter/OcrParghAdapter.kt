/*
 * Shows a list of ParghBean paragraphs, putting each item's content in its view and mirroring its
 * isSelect flag as the view's selected state. When callers change isSelect, they then call
 * refreshSelection or refreshAllSelection, which send the "sel" payload so only the selected state
 * is rebound.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.adapter

import com.dylanc.viewbinding.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ParghBean
import com.elvivan.implement_module_scanner.databinding.ItemOcrParghBinding

class OcrParghAdapter :
    BaseQuickAdapter<ParghBean, BaseViewHolder>(R.layout.item_ocr_pargh) {
    /**
     * A full bind sets both the text and the selected state.
     */
    override fun convert(holder: BaseViewHolder, item: ParghBean) {
        val b = holder.getBinding(ItemOcrParghBinding::bind)
        b.item.text = item.content
        b.item.isSelected = item.isSelect
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ParghBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // "sel" payload: only the selection state changed
            if (it as String == "sel") {
                val b = holder.getBinding(ItemOcrParghBinding::bind)
                b.item.isSelected = item.isSelect
            }
        }
    }

    fun refreshAllSelection() {
        // This rebinds every row at once, for example after select-all.
        notifyItemRangeChanged(0, itemCount, "sel")
    }

    fun refreshSelection(position: Int) {
        notifyItemChanged(position, "sel")
    }
}
