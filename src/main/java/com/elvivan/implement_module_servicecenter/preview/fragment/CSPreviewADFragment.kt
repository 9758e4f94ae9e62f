/*
 * Shows an ad preview. setData stores the PreviewInfoBean, addAdView moves the bean's gmDrawAd
 * view into adContainer, and onDestroy detaches that view again. setData has to run before
 * addAdView, or the container stays as it was.
 */
package com.elvivan.implement_module_servicecenter.preview.fragment

import app.ui.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_servicecenter.databinding.CsFragmentPreviewAdBinding
import com.elvivan.lib_common_new.bean.PreviewInfoBean
import contract.DataReceiver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/servicecenter/preview/ADPreviewFragment")
class CSPreviewADFragment : BaseAdPreviewFragment<CsFragmentPreviewAdBinding>(),
    DataReceiver<PreviewInfoBean> {

    /**
     * Stays null until setData runs. Both addAdView and onDestroy do nothing while it is null.
     */
    var previewInfo: PreviewInfoBean? = null

    override fun setData(bean: PreviewInfoBean) {
        this.previewInfo = bean
    }

    override fun initView() {
        super.initView()
        LogUtils.d("PreviewADFragment initView")
    }

    override fun addAdView() {
        super.addAdView()

        // The view is taken off its current parent first. An Android View can have only one
        // parent, and addView throws IllegalStateException if the view already has one.
        previewInfo?.gmDrawAd?.apply {
            adView?.let {
                ViewUtils.removeFromParent(it)
            }
            val container = binding.adContainer
            container.removeAllViews()
            adView?.let { container.addView(it) }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view is detached so that the destroyed fragment's container no longer holds it.
        previewInfo?.gmDrawAd?.apply {
            adView?.let {
                ViewUtils.removeFromParent(it)
            }
        }
        LogUtils.d("PreviewADFragment onDestroy")
    }

}
