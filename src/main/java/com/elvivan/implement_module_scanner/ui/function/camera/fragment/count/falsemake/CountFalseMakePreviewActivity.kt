/*
 * Shows the sample's true image and, when the next-step button is tapped, shows a loading
 * indicator, waits two seconds and then routes to the result screen with the same bean. The bean
 * is filled from the launching intent by the matching Autowired injector, and every read of it
 * below uses safe calls.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake

import AspectSupport.ClickThrottle
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.loadImage
import router.navigateTo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.CountNumDemoBean
import com.elvivan.implement_module_scanner.databinding.ActivityFmCountPreviewBinding
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.base.activity.BaseBindingActivity

/**
 * 盘点造假 -预览
 */
@Route(path = "/scanner/activity/CountFalseMakePreviewActivity")
@AndroidEntryPoint
class CountFalseMakePreviewActivity :
    BaseBindingActivity<ActivityFmCountPreviewBinding>() {

    /**
     * Null when the intent carries no bean; then null is passed both to loadImage and as the bean
     * extra for the result screen.
     */
    @Autowired(name = "bean")
    @JvmField
    var bean: CountNumDemoBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.cropImage.loadImage(bean?.true_image)
        bindClickListeners(mBinding.nextStep)
    }

    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.next_step -> {
                showLoading("")
                // The task is posted on the image view, so navigation runs on the main thread 2000
                // ms after the tap, once the loading indicator has been shown.
                mBinding.cropImage.postDelayed({
                    navigateTo(
                        "/scanner/activity/CountFalseMakeResultActivity",
                        bundleOf(
                            "bean" to bean
                        ), true
                    )
                }, 2000)
            }
        }
    }
}
