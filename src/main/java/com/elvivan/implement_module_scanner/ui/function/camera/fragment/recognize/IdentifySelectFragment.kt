package com.elvivan.implement_module_scanner.ui.function.camera.fragment.recognize

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentIdentifyScanBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import me.charity.core.base.fragment.BaseBindingFragment

/**
 * The camera's recognize mode: one shot goes to object recognition. What to recognise comes with
 * the camera's opening (the tool list's templateId, type and name parameters); [style] hands it to
 * the result screen.
 */
@Route(path = "/scanner/IdentifySelectFragment")
class IdentifySelectFragment : BaseBindingFragment<FragmentIdentifyScanBinding>() {
    val style: String
        get() = "templateId=${extra("templateId")}&type=${extra("type")}"

    private fun extra(name: String) = activity?.intent?.getStringExtra(name).orEmpty()

    override fun initView() {
        binding.txtIdentify.text = extra("name").ifEmpty { getString(R.string.scan_recognize) }
        binding.guochangCenterTitle.text = getString(R.string.scan_recognize)
        binding.cameraTips.text = "对准物体拍摄，识别它是什么"
        setOnClickListener(binding.cameraTipsClose)
    }

    override fun onClick(v: View) {
        binding.groupTips.visibility = View.GONE
        binding.cameraTips.visibility = View.GONE
        binding.cameraTipsClose.visibility = View.GONE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // one shot at a time
        if (!hidden) (activity as? CameraExActivity)?.setCameraCapturing(false)
    }
}
