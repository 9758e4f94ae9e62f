/*
 * Shows one collected picture per row of the item_reloading layout, using the ReloadingBean list
 * held by the base adapter, which calls convert for each row it displays. The image view's height
 * is scaled so the picture keeps its proportions at the dp_170 column width. Then the w_file
 * picture is loaded, the title is shown only when present, and either a free or a paid tag is
 * shown.
 */
package com.elvivan.module.common.pack_mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ItemReloadingBinding
import com.elvivan.module.common.util.AppPrefs
import javax.inject.Inject
import me.charity.core.ext.getDimen
import me.charity.core.ext.loadInto

class MyCollectionFaceAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_reloading) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        val binding = holder.getBinding(ItemReloadingBinding::bind)

        val maxWidth =
            context.getDimen(me.charity.core.R.dimen.dp_170)

        // Scale factor from the picture's width to the column width, e.g. a 680x1000 item in a
        // column that resolves to 340 px gives ratio 2 and height 500.
        val ratio = item.width / maxWidth
        val height = item.height / ratio
        binding.faceImage.let {
            val params = it.layoutParams
            params.height = height.toInt()
            // Reassigning the params makes the view apply the new height.
            it.layoutParams = params
            it.loadInto(item.w_file)
        }

        binding.titleText.visibility =
            if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.titleText.text = item.title

        // The free tag needs both is_free and the special channel flag; otherwise the paid tag is
        // shown, even for free items, and INVISIBLE keeps the hidden tag's space.
        if (item.is_free && AppPrefs.isSpecialChannel) {
            binding.freeTag.visibility = View.VISIBLE
            binding.paidTag.visibility = View.INVISIBLE
        } else {
            binding.freeTag.visibility = View.INVISIBLE
            binding.paidTag.visibility = View.VISIBLE
        }
    }
}
