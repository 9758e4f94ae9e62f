/*
 * Recycler adapter that shows each AppInfo as its icon and name in an item_apps row.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemAppsBinding
import com.elvivan.module.bean.AppInfo

class AllAppsAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_apps) {


    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        // The binding is rebuilt from the row view on every convert call rather than kept on the
        // holder.
        ItemAppsBinding.bind(holder.itemView).apply {
            skipSplash.setImageDrawable(item.icon)
            appName.text = item.appName
        }

    }

}
