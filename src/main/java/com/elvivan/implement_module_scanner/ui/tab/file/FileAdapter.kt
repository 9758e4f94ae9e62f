/*
 * Fills each folder row of a quick-adapter list from a FolderBean. convert binds the row's views,
 * shows the newest file's filtered image and the file count, then sets the folder title, its
 * formatted update time and a type label picked from the folder's function id.
 */
package com.elvivan.implement_module_scanner.ui.tab.file

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemCommonDocumentFileBinding
import com.elvivan.implement_module_scanner.room.bean.FolderBean
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import ui.adapterString
import ui.loadImage
import utils.DateFormatUtils

class FileAdapter : BaseQuickAdapter<FolderBean, BaseViewHolder>(R.layout.scanner_item_common_document_file) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FolderBean) {
        // The binding is made over the holder's existing view on every call, so no layout is
        // inflated here.
        val ivb = ItemCommonDocumentFileBinding.bind(holder.itemView)
        val filterList = item.files
        // A non-null list is assumed to hold at least one file. When it is null, the cover and
        // count are cleared for this row.
        if (filterList != null) {
            // The cover shows the most recently added file
            val scanFile = filterList[filterList.lastIndex]
            val binaryData = scanFile.filterPath
            ivb.ivCover.loadImage(binaryData)
            ivb.tvCount.text = filterList.size.toString()
        } else {
            ivb.ivCover.setImageDrawable(null)
            ivb.tvCount.text = ""
        }
        ivb.tvTitle.text = item.title
        ivb.tvTime.text = "修改时间： ${DateFormatUtils.formatDateTime(item.updateTime)}"
        // Only the three listed function types get their own label; any other id, including
        // unknown ones, is shown with the word-scan label.
        ivb.tvType.text = when (item.funId) {
            CameraExActivity.TYPE_SCAN_PDF -> adapterString(R.string.scan_pdf)
            CameraExActivity.TYPE_SCAN_COUNT -> adapterString(R.string.scan_count)
            CameraExActivity.TYPE_CAMERA_AREA -> adapterString(R.string.scan_camera_area)
            else -> adapterString(R.string.scan_word)
        }
    }
}
