/*
 * Shows clothes with a name and cover image, and marks one chosen item through viewSelect.
 * selectedPosition holds a data index. setSelectedPosition adds headerLayoutCount to turn it into
 * adapter positions, then notifies the old and new rows with "unSel" and "sel" payloads. The
 * payload bind switches viewSelect without loading the cover again.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ClothesBean
import com.elvivan.implement_module_scanner.databinding.ItemClothesListBinding
import app.ui.common.applyVisibility

class ClothesListAdapter : BaseQuickAdapter<ClothesBean, BaseViewHolder>(R.layout.item_clothes_list) {
    /**
     * -1 means no item is selected at first.
     */
    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ClothesBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getBinding<ItemClothesListBinding>().apply {
            // Unlike the other two adapters, this bind relies on the payload text: "sel" passes
            // false to applyVisibility and "unSel" passes true. Any non-String payload makes the
            // cast throw.
            payloads.forEachIndexed { _, payload ->
                when (payload as String) {
                    "sel" -> {
                        LogUtils.e("当前选择衣服的操作", "1111","选中了",selectedPosition,getItemPosition(item))
                       viewSelect.applyVisibility(false)
                    }
                    "unSel" -> {
                        LogUtils.e("当前选择衣服的操作", "2222","未选中",selectedPosition,getItemPosition(item))
                        viewSelect.applyVisibility(true)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ClothesBean) {
        holder.getBinding<ItemClothesListBinding>().apply {
            tvName.text = item.name
            Glide.with(ivCover).load(item.coverImage).into(ivCover)
            LogUtils.e("头部是否占据一个位置",getItemPosition(item))
            // applyVisibility gets true for every row except the one whose data index equals
            // selectedPosition.
            viewSelect.applyVisibility(selectedPosition!=getItemPosition(item))

        }
    }

    /**
     * 设置选择的位置
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            val temp = selectedPosition
            this.selectedPosition = position
            LogUtils.e("当前选择衣服的操作", "0000","当前点击状态",temp,selectedPosition,headerLayoutCount)
            // With one header, moving from data index 0 to 2 notifies adapter rows 1 and 3.
            notifyItemChanged(temp+headerLayoutCount, "unSel")
            notifyItemChanged(selectedPosition+headerLayoutCount, "sel")
        }
    }
}
