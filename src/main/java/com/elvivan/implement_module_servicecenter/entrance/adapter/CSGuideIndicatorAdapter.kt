package com.elvivan.implement_module_servicecenter.entrance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import javax.inject.Inject

/** One dot per guide page; the dot of the page shown is selected (full), the others are dimmed. */
class CSGuideIndicatorAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.cs_item_guide_indicator) {

    var currentPosition: Int = 0
        set(value) {
            field = value
            data.forEachIndexed { index, bean -> bean.isChecked = index == value }
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        holder.itemView.isSelected = item.isChecked
        holder.itemView.alpha = if (item.isChecked) 1f else 0.4f
    }
}
