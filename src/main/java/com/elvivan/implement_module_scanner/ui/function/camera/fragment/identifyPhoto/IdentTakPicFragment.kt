package com.elvivan.implement_module_scanner.ui.function.camera.fragment.identifyPhoto

import BelbeNor.UrlParams
import imageloader.ImageLoader
import callback.BeanReceiver
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.implement_module_scanner.databinding.FragmentIdentTakepicBinding
import me.charity.core.base.fragment.BaseBindingFragment

class IdentTakPicFragment : BaseBindingFragment<FragmentIdentTakepicBinding>(), BeanReceiver<IdentBean> {

    private lateinit var bean: IdentBean
    /**
     * Must be called before initView, which reads the lateinit bean and throws if it was never
     * set.
     */
    override fun setBean(bean: IdentBean) {
        this.bean = bean
    }
    override fun initView() {
        super.initView()
        val binding = binding
        ImageLoader.with(binding.image).load(bean.materialUrl).into(binding.image)
        val param = UrlParams.parseParams(bean.routeParamId)
        // The "high" value is comma-separated and shown in millimetres, e.g. "35,45" displays as
        // "35x45mm".
        val size = param.get("high") as String?
        binding.appCompatTextView.text="${bean.content} / ${size?.replace(",","x")}mm"
    }

    override fun initData() {
        super.initData()
    }
}
