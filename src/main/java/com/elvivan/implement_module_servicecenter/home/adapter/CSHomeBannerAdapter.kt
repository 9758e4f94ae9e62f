/*
 * Supplies the page layout and binding for a BannerViewPager whose items are ReloadingBeans,
 * loading each item's image into the page view.
 */
package com.elvivan.implement_module_servicecenter.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import me.charity.core.ext.loadInto

/** The home banner: one picture per page. */
class CSHomeBannerAdapter : BaseBannerAdapter<ReloadingBean>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.cs_item_home_banner

    /**
     * The cast requires the root view of cs_item_home_banner to be an AppCompatImageView, or
     * binding throws ClassCastException.
     */
    override fun bindData(holder: BaseViewHolder<ReloadingBean>, data: ReloadingBean, position: Int, pageSize: Int) {
        (holder.itemView as AppCompatImageView).loadInto(data.showImage)
    }
}
