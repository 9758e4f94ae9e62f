/*
 * Binds each carousel text entry to a banner page whose layout root is a TextView.
 */
package com.elvivan.lib_vip.adapter

import android.widget.TextView
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The VIP centre's vertical text banner: one line of text per page. */
class CarouselTextBannerAdapter : BaseBannerAdapter<CarouselTextBean>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.cs_item_carousel_text_banner

    /**
     * Casts the item root straight to TextView, so the layout root must be one; a null text shows
     * as empty.
     */
    override fun bindData(holder: BaseViewHolder<CarouselTextBean>, data: CarouselTextBean, position: Int, pageSize: Int) {
        (holder.itemView as TextView).text = data.text.orEmpty()
    }
}
