/*
 * Binds each ReloadingBean in the base adapter's data to an item_wall_pager_manage row. It shows
 * only the picture: the row is sized to keep the picture's aspect ratio at the dp_170 column
 * width, then w_file is loaded into it.
 */
package com.elvivan.module.common.pack_mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ItemCallShowManageBinding
import javax.inject.Inject
import me.charity.core.ext.getDimen
import me.charity.core.ext.loadInto

class WallPagerManageAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_wall_pager_manage) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        val mBinding = holder.getBinding(ItemCallShowManageBinding::bind)
        val maxWidth =
            context.getDimen(me.charity.core.R.dimen.dp_170)
        // Same scaling as the collection adapter: a 340x600 item in a 170 px column gives ratio 2
        // and a 300 px tall view.
        val ratio = item.width / maxWidth
        val height = item.height / ratio

        mBinding.faceImage.let {
            val params = it.layoutParams
            params.height = height.toInt()
            it.layoutParams = params
            it.loadInto(item.w_file)
        }
    }
}
