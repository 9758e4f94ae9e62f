/*
 * Feeds a list of tip strings to a Banner. Each holder is a plain centred TextView built in code,
 * and binding only sets that tip's text, so no layout file is involved.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/** Shooting tips shown one line at a time while the photo is being made. */
class ArtTipsBannerAdapter(list: List<String>) :
    BannerAdapter<String, ArtTipsBannerAdapter.TipViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val text = TextView(parent.context)
        // Fills the whole banner page, so the centred text sits in the middle of the banner.
        text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        text.gravity = Gravity.CENTER
        return TipViewHolder(text)
    }

    override fun onBindView(holder: TipViewHolder, data: String, position: Int, size: Int) {
        holder.text.text = data
    }

    /**
     * The TextView is the holder's entire item view, kept as text for binding.
     */
    class TipViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
