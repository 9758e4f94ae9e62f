/*
 * Binds each CountNumDemoBean to an item_count_demo_layout row by loading its true_image into the
 * row's image view with Glide.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.CountNumDemoBean
import com.elvivan.implement_module_scanner.databinding.ItemCountDemoLayoutBinding
import com.bumptech.glide.Glide
import com.dylanc.viewbinding.getBinding

class CountDemoAdapter:BaseQuickAdapter<CountNumDemoBean, BaseViewHolder>(R.layout.item_count_demo_layout) {
    override fun convert(holder: BaseViewHolder, item: CountNumDemoBean) {
        holder.getBinding(ItemCountDemoLayoutBinding::bind).apply {
            // Loading into the view on every bind replaces any image left from a recycled row; the
            // request uses the adapter's context.
            Glide.with(context).load(item.true_image).into(image)
        }
    }
}
