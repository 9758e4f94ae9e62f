package com.elvivan.implement_module_servicecenter.tab.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.CSReloadingMultitypeBean
import com.elvivan.implement_module_servicecenter.databinding.CsItemReloadingBinding
import javax.inject.Inject
import me.charity.core.ext.loadInto

/**
 * The material grid of a category tab or collection: cover and name of each material; a feed-ad
 * row (dataType -2) shows nothing until its ad loads.
 */
class CSReloadingAdapter @Inject constructor() :
    BaseQuickAdapter<CSReloadingMultitypeBean, BaseViewHolder>(R.layout.cs_item_reloading) {
    override fun convert(holder: BaseViewHolder, item: CSReloadingMultitypeBean) {
        val binding = holder.getBinding(CsItemReloadingBinding::bind)
        val bean = item.reloadingBean
        binding.root.isVisible = item.dataType != -2 && bean != null
        binding.faceImage.loadInto(bean?.showImage ?: bean?.coverImage)
        binding.faceName.text = bean?.name
    }
}
