package com.elvivan.module.common.reloading.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.databinding.ItemBannerChangeFaceSpecialBinding
import javax.inject.Inject
import me.charity.core.ext.loadInto

/**
 * The row of special collections at the top of the face-swap / effect entrances; a tap opens the
 * special's detail list (the fragments set the item click listener).
 */
class ReloadingSpecialAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingSpecialBean, BaseViewHolder>(R.layout.item_banner_change_face_special) {

    override fun convert(holder: BaseViewHolder, item: ReloadingSpecialBean) {
        val binding = holder.getBinding(ItemBannerChangeFaceSpecialBinding::bind)
        binding.image.loadInto(item.image)
    }
}
