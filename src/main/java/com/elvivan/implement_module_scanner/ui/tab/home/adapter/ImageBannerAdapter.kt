/*
 * Supplies pages to a banner carousel by inflating one image layout per page and loading each
 * banner's cover image into it. The list may be null.
 */
package com.elvivan.implement_module_scanner.ui.tab.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadImage
import com.elvivan.implement_module_scanner.R
import com.elvivan.module.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

class ImageBannerAdapter(list: List<BannerBean>?) :
    BannerAdapter<BannerBean?, ImageBannerAdapter.BannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Inflates without attaching to the parent, because the banner's recycler attaches the
        // view itself.
        val inflate = LayoutInflater.from(parent?.context)
            .inflate(R.layout.banner_home, parent, false)
        return BannerViewHolder(inflate)
    }

    override fun onBindView(holder: BannerViewHolder?, data: BannerBean?, position: Int, size: Int) {
        // The holder is assumed non-null. A null banner passes a null cover image to loadImage.
        holder!!.imageView.loadImage(data?.coverImage)
    }


    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout must contain an ImageFilterView with id image, or this lookup throws when the
         * holder is created.
         */
        var imageView: ImageFilterView = view.findViewById<ImageFilterView>(R.id.image)!!
    }
}
