/*
 * Binds each CSHotSearchBean's name into its banner page, using the layout
 * cs_item_hot_search_banner.
 */
package com.elvivan.implement_module_servicecenter.tab.adapter

import android.widget.TextView
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.CSHotSearchBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The hot-search line above the scene tabs: one searched word per page. */
class CSHotSearchBannerAdapter : BaseBannerAdapter<CSHotSearchBean>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.cs_item_hot_search_banner

    /**
     * The cast requires the layout's root view to be a TextView. orEmpty turns a null name into an
     * empty label, so a reused page never keeps an old word.
     */
    override fun bindData(holder: BaseViewHolder<CSHotSearchBean>, data: CSHotSearchBean, position: Int, pageSize: Int) {
        (holder.itemView as TextView).text = data.name.orEmpty()
    }
}
