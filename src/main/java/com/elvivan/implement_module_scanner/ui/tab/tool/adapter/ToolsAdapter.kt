/*
 * Binds the tool tab as a list of categories, each with a nested grid of its tools. convert fills
 * a category row and gives it a new grid adapter holding that category's tools. Each tool cell
 * shows its name and a cover image loaded by Glide.
 */
package com.elvivan.implement_module_scanner.ui.tab.tool.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ToolCommonBean
import com.elvivan.implement_module_scanner.bean.ToolsBean

/**
 * Tool tab list: one row per category (its title over a four-column grid of its tools); a tap on
 * a tool goes to [onToolClick].
 */
class ToolsAdapter(context: Context?, private val onToolClick: (ToolCommonBean) -> Unit) :
    BaseQuickAdapter<ToolsBean, BaseViewHolder>(R.layout.item_fragment_material_tools) {

    override fun convert(holder: BaseViewHolder, item: ToolsBean) {
        holder.setText(R.id.tv_title, item.title)
        val inner = holder.getView<RecyclerView>(R.id.rv_inner)
        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the grid of the category it showed before.
        inner.layoutManager = GridLayoutManager(context, 4)
        inner.adapter = InnerAdapter().apply {
            setList(item.list)
            // getItem reads from this inner adapter's own list, so the tool passed on always
            // belongs to this row's category.
            setOnItemClickListener { _, _, position -> onToolClick(getItem(position)) }
        }
    }

    private class InnerAdapter :
        BaseQuickAdapter<ToolCommonBean, BaseViewHolder>(R.layout.item_fragment_material_tools_inner) {
        override fun convert(holder: BaseViewHolder, item: ToolCommonBean) {
            holder.setText(R.id.tv_name, item.title)
            // Glide binds the load to the ImageView, so a recycled cell's earlier request gives
            // way to this one.
            Glide.with(context).load(item.coverImage).into(holder.getView<ImageView>(R.id.image))
        }
    }
}
