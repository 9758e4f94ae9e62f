package com.elvivan.implement_module_servicecenter.preview.fragment

import androidx.viewbinding.ViewBinding
import me.charity.core.base.fragment.BaseBindingFragment

/** A page of the preview pager that holds an ad: [addAdView] puts the loaded ad in whenever the page shows. */
abstract class BaseAdPreviewFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    open fun addAdView() {}

    override fun onResume() {
        super.onResume()
        addAdView()
    }
}
