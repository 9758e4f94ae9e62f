/*
 * Shows one photo item: loads its image with Glide and writes a caption of the item's content plus
 * a size read from its route parameters. `initSmartFragmentData` must run before `initView`,
 * because `bean` is `lateinit` and `initView` reads it.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.identifyPhoto

import BelbeNor.TextUtils
import com.bumptech.glide.Glide
import com.smart.adapter.interf.SmartFragmentImpl2
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.implement_module_scanner.databinding.FragmentIdentTakepicBinding
import me.charity.core.base.fragment.BaseBindingFragment

class IdentTakPicFragment : BaseBindingFragment<FragmentIdentTakepicBinding>(), SmartFragmentImpl2<IdentBean> {

    /**
     * Set only through `initSmartFragmentData`; reading it before then throws.
     */
    private lateinit var bean: IdentBean
    override fun initSmartFragmentData(bean: IdentBean) {
        this.bean = bean
    }
    override fun initView() {
        super.initView()
        val binding = binding
        Glide.with(binding.image).load(bean.materialUrl).into(binding.image)
        // The size comes from the `high` parameter with commas turned into "x", so "35,45" becomes
        // "35x45mm". If the key is absent, the template prints "null".
        val param = TextUtils.parseParams(bean.routeParamId)
        val size = param.get("high")
        binding.txtDes.text="${bean.content} / ${size?.replace(",","x")}mm"
    }

    override fun initData() {
        super.initData()
    }
}
