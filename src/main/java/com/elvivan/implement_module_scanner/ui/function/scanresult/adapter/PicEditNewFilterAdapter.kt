package com.elvivan.implement_module_scanner.ui.function.scanresult.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.module.bean.FilterBean

/**
 * The horizontal filter list of the edit screens and filter popups: each item's icon and name,
 * the selected one marked; the selection is a list position.
 */
class PicEditNewFilterAdapter : BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.scanner_item_picedit_filter) {
    private var selected = -1

    val selectedIndex: Int get() = selected

    fun getSelectedPosition(): Int = selected

    fun setSelectedPosition(position: Int) {
        selected = position
        data.forEachIndexed { index, bean -> bean.isSelected = index == position }
        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) = setSelectedPosition(index)

    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        holder.setImageResource(R.id.iv_filter, item.resId)
        holder.setText(R.id.tv_filter, item.name)
        holder.itemView.isSelected = item.isSelected
    }
}
