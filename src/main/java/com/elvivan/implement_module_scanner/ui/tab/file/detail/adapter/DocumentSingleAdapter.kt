/*
 * Recycler adapter that shows each RealmFileBean in an item_document_single_layout row, displaying
 * only the bean's image.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemDocumentSingleLayoutBinding
import com.elvivan.module.bean.arealm.RealmFileBean
import app.ui.loadImage
import com.dylanc.viewbinding.getBinding

class DocumentSingleAdapter : BaseQuickAdapter<RealmFileBean, BaseViewHolder>(R.layout.item_document_single_layout) {
    override fun convert(holder: BaseViewHolder, item: RealmFileBean) {
        // getBinding is handed the bind function, so the binding is obtained through the holder
        // instead of bound inline.
        val binding = holder.getBinding(ItemDocumentSingleLayoutBinding::bind)

        // No other field of the bean is put on screen.
        binding.image.loadImage(item.image)

    }
}
