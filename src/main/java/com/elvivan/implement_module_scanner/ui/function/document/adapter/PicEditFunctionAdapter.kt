/*
 * Turns each EditFunctionBean into one grid item by binding its title, showing its drawable
 * resource as an icon above the text, and showing or removing a pro badge from the bean's isPro
 * flag.
 */
package com.elvivan.implement_module_scanner.ui.function.document.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemPiceditFunctionLayoutBinding
import com.elvivan.picedit.bean.EditFunctionBean

/**
 * @Description: 修图功能Adapter
 */
class PicEditFunctionAdapter :
    BaseQuickAdapter<EditFunctionBean, BaseViewHolder>(R.layout.item_picedit_function_layout) {
    override fun convert(holder: BaseViewHolder, bean: EditFunctionBean) {
        val binding = ItemPiceditFunctionLayoutBinding.bind(holder.itemView)
        binding.txtFunction.text = bean.title
        // The four slots are left, top, right and bottom, so the icon sits above the title, sized
        // to the drawable's own bounds.
        binding.txtFunction.setCompoundDrawablesWithIntrinsicBounds(
            null, context.getDrawable(bean.resId), null, null
        )
        // GONE rather than INVISIBLE, so items that are not pro leave no gap where the badge would
        // be.
        binding.imgPro.visibility = if (bean.isPro) View.VISIBLE else View.GONE
    }
}
