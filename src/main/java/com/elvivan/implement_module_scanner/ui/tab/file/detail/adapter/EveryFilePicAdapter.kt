/*
 * Recycler adapter for image strings that lets the user pick images to share. Each row loads its
 * image, shows mask views when no user is logged in, and has a toggle that edits selectedImages,
 * keeping it between one and ScannerStore.sharePicNum entries, then reports the count.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter

import storage.ScannerStore
import app.realm.CenterServicesUtils
import app.realm.ToastHelper
import app.ui.loadImage
import app.ui.common.applyVisibility
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemEveryfileBinding

class EveryFilePicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_everyfile) {

    /**
     * Every row's toggle reads and edits this one list.
     */
    var selectedImages: MutableList<String> = ArrayList()
    var selectListener: OnSelectListener? = null

    init {
        // Registering these ids routes taps on both mask views to the adapter's child click
        // listener.
        addChildClickViewIds(R.id.img_watermask)
        addChildClickViewIds(R.id.img_close_mask)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemEveryfileBinding.bind(holder.itemView)

        if (CenterServicesUtils.isLoggedIn()) {
            binding.imgWatermask.applyVisibility(false)
            binding.imgCloseMask.applyVisibility(false)
        } else {
            binding.imgWatermask.applyVisibility(true)
            binding.imgCloseMask.applyVisibility(true)
        }

        binding.imgTarget.loadImage(item)

        // The toggle appears only when there are two or more images.
        binding.imgSel.applyVisibility(data.size > 1)

        binding.imgSel.isSelected = selectedImages.contains(item)

        // Example with sharePicNum 3: with three picked, tapping a fourth only shows a toast, and
        // tapping the last remaining pick also only toasts.
        binding.imgSel.setOnClickListener {
            if (selectedImages.contains(item)) {
                if (selectedImages.size <= 1) {
                    ToastHelper.showToast("最少选择1张图片")
                } else {
                    selectedImages.remove(item)
                }
            } else {
                if (selectedImages.size < ScannerStore.sharePicNum) {
                    selectedImages.add(item)
                } else {
                    ToastHelper.showToast("最多选择${ScannerStore.sharePicNum}张图片")
                }
            }
            binding.imgSel.isSelected = selectedImages.contains(item)
            // This also runs when a tap was refused, reporting the unchanged size.
            selectListener?.onSelectChanged(selectedImages.size)
        }

    }

    // 接口定义回调事件
    interface OnSelectListener {
        fun onSelectChanged(selectedCount: Int)
    }
}
