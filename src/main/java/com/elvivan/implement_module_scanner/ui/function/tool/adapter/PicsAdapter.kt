/*
 * Binds image URL or path strings into list rows and opens a full-screen image viewer popup when a
 * row's picture is tapped. Each row loads its image with Glide, and the viewer receives the
 * adapter's whole data list so it can page across every image. When the viewer changes page,
 * showPreview looks up the row at the new position in the RecyclerView and gives that row's
 * ImageView to the popup as its source view. If that row is not laid out, the popup keeps its
 * previous source view.
 */
package com.elvivan.implement_module_scanner.ui.function.tool.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ItemListPicsBinding
import com.lxj.xpopup.core.ImageViewerPopupView
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.util.SmartGlideImageLoader

class PicsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_pics) {

    /**
     * The binding is rebuilt from the recycled itemView on each bind, so no per-row state is kept
     * in the adapter.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemListPicsBinding.bind(holder.itemView)

        Glide.with(binding.imageView)
            .load(item).into(binding.imageView)

        // The viewer opens on the index of this item in data, with the full data list as its
        // pages.
        binding.imageView.setOnClickListener {
            // The page-change lambda reuses this holder only to reach the RecyclerView. The
            // Glide-backed loader is given a launcher mipmap from the res module.
            com.lxj.xpopup.XPopup.Builder(holder.itemView.context)
                .asImageViewer(
                    binding.imageView,
                    getItemPosition(item),
                    data,
                    false, true, -1, -1,
                    SizeUtils.dp2px(10f), true, Color.rgb(32, 36, 46),
                    { popupView, position ->
                        showPreview(holder, popupView, position)
                    },
                    SmartGlideImageLoader(true, com.elvivan.module.res.R.mipmap.ic_launcher_build),
                    null
                ).show()
        }
    }

    private companion object {
        /**
         * Requires holder.itemView to be attached directly to a RecyclerView at call time, because
         * the cast below fails for any other parent.
         */
        private fun showPreview(holder: BaseViewHolder, popupView: ImageViewerPopupView, position: Int) {
            val group = holder.itemView.parent as RecyclerView

            // findViewHolderForAdapterPosition returns null when the row is not laid out; the popup
            // then keeps its previous source view.
            val row = group.findViewHolderForAdapterPosition(position)
            if (row != null) {
                // Binds the found row with the same layout binding that convert uses, to reach its
                // imageView.
                val view: ImageView = ItemListPicsBinding.bind(row.itemView).imageView
                popupView.updateSrcView(view)
            }
        }
    }

}
