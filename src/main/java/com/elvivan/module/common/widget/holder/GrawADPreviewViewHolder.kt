package com.elvivan.module.common.widget.holder

import androidx.recyclerview.widget.RecyclerView
import com.elvivan.module.common.databinding.ItemDrawAdPreviewBinding

/** A draw-ad page of the template preview pager; the ad's view goes into mBinding.adContainer. */
class GrawADPreviewViewHolder(val mBinding: ItemDrawAdPreviewBinding) : RecyclerView.ViewHolder(mBinding.root)
