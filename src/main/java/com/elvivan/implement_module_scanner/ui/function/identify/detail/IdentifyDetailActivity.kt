/*
 * Shows one recognition answer passed as the serializable "result" extra. The title and name come
 * from result.name, Glide loads result.image into the picture, and the score is shown as a rounded
 * percentage with the description below.
 */
package com.elvivan.implement_module_scanner.ui.function.identify.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.elvivan.implement_module_scanner.databinding.ActivityIdentifyDetailBinding
import com.elvivan.module.bean.IdentifyResult
import me.charity.core.base.activity.BaseBindingActivity

/** One answer of object recognition (route /scanner/IdentifyDetailActivity, "result"): its picture, name, likeness and description. */
@Route(path = "/scanner/IdentifyDetailActivity")
class IdentifyDetailActivity : BaseBindingActivity<ActivityIdentifyDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a readable IdentifyResult the screen closes at once and nothing is bound.
        val result = intent.getSerializableExtra("result") as? IdentifyResult ?: return finish()
        setTitle(result.name.orEmpty())
        Glide.with(this).load(result.image).into(mBinding.ivImage)
        mBinding.tvName.text = result.name
        // score is a fraction: 0.876 becomes 87.6 and is rounded to 88%.
        mBinding.tvScore.text = "相似度 ${Math.round(result.score * 100)}%"
        mBinding.tvDes.text = result.des
    }
}
