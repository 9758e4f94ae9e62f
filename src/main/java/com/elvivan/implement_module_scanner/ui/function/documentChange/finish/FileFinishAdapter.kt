/*
 * Binds each RealmWordBean in the converted-files list to item_change_finish: the title, the
 * updateTime formatted by DateUtils, and an icon chosen by fileType. The share icon is registered
 * as a child click, so the owner's child-click listener receives it together with the item's
 * position.
 */
package com.elvivan.implement_module_scanner.ui.function.documentChange.finish

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.module.bean.arealm.RealmWordBean
import com.luck.picture.lib.utils.DateUtils

/** The converted files: title, time and a share button (child click R.id.image_share). */
class FileFinishAdapter : BaseQuickAdapter<RealmWordBean, BaseViewHolder>(R.layout.item_change_finish) {

    init {
        addChildClickViewIds(R.id.image_share)
    }

    override fun convert(holder: BaseViewHolder, item: RealmWordBean) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_time, DateUtils.getYearDataFormat(item.updateTime))
        holder.setImageResource(
            R.id.iv_cover, when (item.fileType) {
                1 -> com.elvivan.module.res.R.mipmap.document_ic_word
                2 -> com.elvivan.module.res.R.mipmap.document_ic_pdf
                3 -> com.elvivan.module.res.R.mipmap.document_ic_excel
                else -> com.elvivan.module.res.R.mipmap.document_ic_ppt
            }
        )
    }
}
