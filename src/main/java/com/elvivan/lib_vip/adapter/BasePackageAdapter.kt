package com.elvivan.lib_vip.adapter

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.export_module_servicecenter.bean.GoodsListBean

/**
 * List of VIP packages (goods). A package's dataType picks its row layout among those added with
 * [addItemType]; an unknown type uses the first one added. The selected package has is_check 1.
 */
abstract class BasePackageAdapter<VH : BaseViewHolder> : BaseQuickAdapter<GoodsListBean, VH>(0) {
    private val layouts = SparseIntArray()

    fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int {
        val type = data[position].dataType
        return if (layouts.indexOfKey(type) >= 0) type else layouts.keyAt(0)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layouts.get(viewType, layouts.valueAt(0)))

    /** The selected package, or null when none is. */
    fun selectedGoods(): GoodsListBean? = data.firstOrNull { it.is_check() == 1 }

    /** Makes the package at [position] the only selected one. */
    fun select(position: Int) {
        data.forEachIndexed { i, goods -> goods.is_check = if (i == position) 1 else 0 }
        notifyDataSetChanged()
    }

    /** The MVP centre's names: the selected package, its position (-1 for none), selecting one. */
    fun getCheckedGoods(): GoodsListBean? = selectedGoods()

    fun getCheckedPosition(): Int = data.indexOfFirst { it.is_check() == 1 }

    fun setCheckedPosition(position: Int) = select(position)

    /** Selects the first package when none is. */
    fun checkDefault() {
        if (data.isNotEmpty() && getCheckedPosition() == -1) select(0)
    }

    /** Stops the packages' count-downs (adapters that show them override it). */
    open fun cancelAllTimers() {}

    fun release() = cancelAllTimers()
}
