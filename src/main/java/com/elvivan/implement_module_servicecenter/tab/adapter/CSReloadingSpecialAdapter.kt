package com.elvivan.implement_module_servicecenter.tab.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsItemReloadingSpecialListBinding
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import javax.inject.Inject
import me.charity.core.ext.loadInto

/** The collections row of a scene page: one cover per collection; a tap opens it (set by the page). */
class CSReloadingSpecialAdapter @Inject constructor() :
    BaseQuickAdapter<SenceCategroyBean, BaseViewHolder>(R.layout.cs_item_reloading_special_list) {
    override fun convert(holder: BaseViewHolder, item: SenceCategroyBean) {
        holder.getBinding(CsItemReloadingSpecialListBinding::bind).imageView.loadInto(item.thumbnail)
    }
}
