/*
 * Binds IdentifyBean items (cover image, name and a selected marker) into a list with a single
 * selection. selectPosition posts an unselect payload to the old row and a select payload to the
 * new one. The payload convert then flips only the selection views and the bean's isSelect,
 * without reloading the image. Once a selection exists, a full bind applies selectedPosition over
 * each bean's stored flag.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.recognize.adapter

import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemCountModeLayoutBinding
import com.elvivan.module.bean.IdentifyBean
import me.charity.core.ImageLoader
import com.dylanc.viewbinding.getBinding

class SelectIdentifyObjAdapter : BaseQuickAdapter<IdentifyBean, BaseViewHolder>(R.layout.item_count_mode_layout) {
    /**
     * -1 means there is no selection yet; while it stays -1, a full bind shows each bean's own
     * isSelect.
     */
    var selectedPosition = -1;

    companion object {
        const val SELECT_PAYLOAD = 1
        const val UNSELECT_PAYLOAD = 2
    }

    override fun convert(holder: BaseViewHolder, item: IdentifyBean) {
        val viewBinding = holder.getBinding<ItemCountModeLayoutBinding>(ItemCountModeLayoutBinding::bind)
        ImageLoader.load(context).load(item.coverImage).into(viewBinding.ivObj)
        viewBinding.tvObjName.text = item.name
        viewBinding.objContainer.isSelected = item.isSelect
        viewBinding.ivObjSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        // On a full bind selectedPosition overrides the stored flag; it sets isSelect for the
        // selected position and clears it for every other one.
        if (selectedPosition != -1) {
            // getItemPosition looks the bean up in the data list; with selectedPosition 2, the
            // bean at index 2 becomes selected and all others are cleared.
            item.isSelect = selectedPosition == getItemPosition(item)
            viewBinding.objContainer.isSelected = item.isSelect
            viewBinding.ivObjSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        }
    }

    override fun convert(holder: BaseViewHolder, item: IdentifyBean, payloads: List<Any>) {
        payloads.forEach {
            // Payloads are expected to be the Int constants above; any other type makes this cast
            // throw.
            val payload = it as Int
            when (payload) {
                SELECT_PAYLOAD -> {
                    // 获取自定义view，并修改其属性
                    val viewBinding = holder.getBinding<ItemCountModeLayoutBinding>(ItemCountModeLayoutBinding::bind)
                    item.isSelect = true
                    viewBinding.objContainer.isSelected = true
                    viewBinding.ivObjSelect.visibility = View.VISIBLE
                    LogUtils.e("这边没有进来吗","--==--就进来了","没有走这里吗啊")

                }

                UNSELECT_PAYLOAD -> {
                    // 获取自定义view，并修改其属性
                    val viewBinding = holder.getBinding<ItemCountModeLayoutBinding>(ItemCountModeLayoutBinding::bind)
                    item.isSelect = false
                    viewBinding.objContainer.isSelected = false
                    viewBinding.ivObjSelect.visibility = View.GONE
                }

            }
        }
    }

    fun selectPosition(position: Int) {
        LogUtils.e("这边没有进来吗","--==--就进来了",position, selectedPosition)
        notifyItemChanged(selectedPosition, UNSELECT_PAYLOAD)
        notifyItemChanged(position, SELECT_PAYLOAD)
        // Updated after both notifications so that the unselect payload targets the previously
        // selected row.
        selectedPosition = position
    }

    fun getSelectedItem(): IdentifyBean? {
        // Returns null while nothing is selected, since index -1 lies outside the data.
        return getItemOrNull(selectedPosition)
    }
}
