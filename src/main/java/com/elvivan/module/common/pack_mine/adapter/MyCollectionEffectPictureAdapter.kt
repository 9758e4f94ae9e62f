package com.elvivan.module.common.pack_mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ItemReloadingBinding
import com.elvivan.module.common.util.AppPrefs
import com.dylanc.viewbinding.brvah.getBinding
import javax.inject.Inject
import me.charity.core.ext.getDimen
import me.charity.core.ext.loadInto
import me.charity.core.frame.RoundImageView

class MyCollectionEffectPictureAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_reloading) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        val binding = holder.getBinding(ItemReloadingBinding::bind)
        // Scale the image height to a fixed 170dp column width
        val height = item.height / (item.width.toFloat() / context.getDimen(me.charity.core.R.dimen.dp_170))
        val roundImageView: RoundImageView = binding.faceImage
        val layoutParams = roundImageView.layoutParams
        // Example: a 720×1280 item with dp_170 at 340px gives 1280 / (720 / 340) ≈ 604.4, stored
        // as 604.
        layoutParams.height = height.toInt()
        roundImageView.layoutParams = layoutParams
        roundImageView.loadInto(item.w_file)
        val textView = binding.titleText
        val title: CharSequence? = item.title
        // A blank title uses GONE so the cover takes its space, unlike the INVISIBLE labels
        // below.
        textView.visibility = if (!(title == null || title.length == 0)) View.VISIBLE else View.GONE
        textView.text = item.title
        // The free label shows only when the item is free and AppPrefs.isSpecialChannel holds;
        // every other case shows the paid label.
        if (!item.is_free || !AppPrefs.isSpecialChannel) {
            binding.freeTag.visibility = View.INVISIBLE
            binding.paidTag.visibility = View.VISIBLE
            return
        }
        binding.freeTag.visibility = View.VISIBLE
        binding.paidTag.visibility = View.INVISIBLE
    }
}
