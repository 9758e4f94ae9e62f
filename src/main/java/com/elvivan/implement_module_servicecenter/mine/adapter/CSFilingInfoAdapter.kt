package com.elvivan.implement_module_servicecenter.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import javax.inject.Inject

/** One row per filing entry: its name; a tap opens the entry's page (set by the screen). */
class CSFilingInfoAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.cs_item_filing_info) {
    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        holder.setText(R.id.filing_title, item.name)
    }
}
