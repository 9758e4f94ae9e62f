/*
 * Both values reach the page only through the arguments bundle built by newInstance, so they
 * survive the fragment being recreated; initView fills the page from them and onClick reads the
 * result again for the detail route.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.recognize.list

import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.elvivan.implement_module_scanner.databinding.FragmentIdentifyListBinding
import com.elvivan.module.bean.IdentifyResult
import me.charity.core.base.fragment.BaseBindingFragment

/** A page of the recognition result: one answer (its picture, or the photo when it has none); a tap opens its detail. */
class ResultListFragment : BaseBindingFragment<FragmentIdentifyListBinding>() {
    /**
     * Read and cast from the arguments on every access; without newInstance's bundle
     * requireArguments throws.
     */
    private val result: IdentifyResult
        get() = requireArguments().getSerializable("result") as IdentifyResult

    override fun initView() {
        val emptyShowImg = requireArguments().getString("emptyShowImg")
        Glide.with(this).load(result.image ?: emptyShowImg).into(mBinding.image)
        mBinding.txtName.text = result.name
        mBinding.txtDes.text = result.des
        setOnClickListener(mBinding.root)
    }

    override fun onClick(v: View) {
        // The detail screen gets the same result object under the same "result" key.
        ARouter.getInstance().build("/scanner/IdentifyDetailActivity").withSerializable("result", result).navigation(requireContext())
    }

    companion object {
        fun newInstance(result: IdentifyResult, emptyShowImg: String) =
            ResultListFragment().apply { arguments = bundleOf("result" to result, "emptyShowImg" to emptyShowImg) }
    }
}
