/*
 * Binds each RealmFileBean to one of three row layouts: a page row, an add tile, or a page row
 * with a selection mask and check box. The base adapter picks the layout from the item type that
 * each bean reports, and convert then fills in that layout's views. Taps on the listed child views
 * and long presses on the container go to the click listeners set on the base adapter, so the
 * hosting screen decides what each one does.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemCommonDocumentDetailAddBinding
import com.elvivan.implement_module_scanner.databinding.ItemCommonDocumentDetailBinding
import com.elvivan.implement_module_scanner.databinding.ItemCommonDocumentDetailSelectBinding
import com.elvivan.module.bean.arealm.RealmFileBean
import app.ui.loadImage

class DocumentDetailNewAdapter : BaseMultiItemQuickAdapter<RealmFileBean, BaseViewHolder>(null) {
    init {
        // These type numbers must match the branches in convert, which switches on the view type.
        addItemType(0, R.layout.scanner_item_common_document_detail)
        addItemType(1, R.layout.item_common_document_detail_add)
        addItemType(2, R.layout.scanner_item_common_document_detail_select)
        addChildClickViewIds(R.id.view_check, R.id.container_select, R.id.iv_add, R.id.container)
        addChildLongClickViewIds(R.id.container)
    }

    public override fun convert(holder: BaseViewHolder, item: RealmFileBean) {
        when (holder.itemViewType) {
            0 -> {
                val binding = ItemCommonDocumentDetailBinding.bind(holder.itemView)
                // A title shorter than two characters gets a leading zero, so "3" shows as "03"
                // and an empty title shows as "0", while "12" stays unchanged.
                binding.tvTitle.text =
                    if (item.title.length > 1) item.title else "0" + item.title
                binding.ivFile.loadImage(item.image)
            }

            1 -> {
                ItemCommonDocumentDetailAddBinding.bind(holder.itemView)
            }

            else -> {
                // Every type other than 0 and 1 lands here, not only type 2.
                val binding = ItemCommonDocumentDetailSelectBinding.bind(holder.itemView)
                // A selectType of 1 shows the mask and checks the box, and any other value hides
                // the mask and unchecks the box.
                binding.viewMask.visibility =
                    if (item.selectType == 1) View.VISIBLE else View.GONE
                binding.viewCheck.isSelected = item.selectType == 1
                binding.tvTitle.text =
                    if (item.title.length > 1) item.title else "0" + item.title
                binding.ivFile.loadImage(item.image)
            }
        }
    }
}
