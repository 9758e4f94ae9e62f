package com.elvivan.implement_module_scanner.ui.function.identify

import android.graphics.BitmapFactory
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.databinding.ActivityIdentifyResultBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.recognize.adapter.ResultViewPager2Adapter
import com.elvivan.module.bean.BaseTaksBean
import com.elvivan.module.bean.IdentifyResult
import dagger.hilt.android.AndroidEntryPoint

/**
 * Object recognition of a photo (route /scanner/activity/IdentifyResultActivity, from the camera's
 * recognize mode: "imagePaths" with the shot, "style" the query-style templateId/type). The
 * presenter uploads the photo and asks the server; each answer is a page of the pager, which opens
 * its detail.
 */
@AndroidEntryPoint
@Route(path = "/scanner/activity/IdentifyResultActivity")
class IdentifyResultActivity :
    Hilt_IdentifyResultActivity<ActivityIdentifyResultBinding, IdentifyContract.IdentifyView, IdentifyPresenter>(),
    IdentifyContract.IdentifyView {

    private val imagePath: String by lazy {
        (intent.getSerializableExtra("imagePaths") as? List<*>)?.firstOrNull()?.toString() ?: intent.getStringExtra("imagePath").orEmpty()
    }
    private val adapter by lazy { ResultViewPager2Adapter(this, imagePath) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("识别结果")
        mBinding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        mBinding.viewPager.adapter = adapter
        mBinding.tvState.text = "识别中"
        mPresenter.uploadImage(imagePath, intent.getStringExtra("style").orEmpty())
    }

    override fun showResult(bean: BaseTaksBean?) {
        val results = bean?.getData<List<IdentifyResult>>().orEmpty()
        adapter.addResults(results)
        adapter.notifyDataSetChanged()
        mBinding.tvState.text = if (results.isEmpty()) "未识别到物体，换个角度再试试" else "识别到${results.size}个结果"
    }

    override fun showMessage(message: String) {
        mBinding.tvState.text = message
    }
}
