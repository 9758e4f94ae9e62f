package com.elvivan.implement_module_servicecenter.home.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import javax.inject.Inject
import me.charity.core.ext.loadInto

/**
 * The home function grid. Each item's type (set by the home page from the list's style) picks its
 * look: 1 large card, 2 and 4 picture above the title, 3 and 6 small card, 5 the default card.
 */
class CSHomeFunctionMultiItemAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.cs_item_home_left_title_desc_right_image_default) {

    override fun getDefItemViewType(position: Int): Int = data[position].type

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, when (viewType) {
            1 -> R.layout.cs_item_home_left_title_desc_right_image
            2, 4 -> R.layout.cs_item_home_top_image_bottom_title
            3, 6 -> R.layout.cs_item_home_left_title_right_image
            else -> R.layout.cs_item_home_left_title_desc_right_image_default
        })

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        holder.getView<AppCompatImageView>(R.id.item_image).loadInto(item.showImage)
        holder.setText(R.id.title, item.name)
    }
}
