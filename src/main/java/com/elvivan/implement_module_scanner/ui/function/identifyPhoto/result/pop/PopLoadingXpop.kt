/*
 * A centred XPopup loading dialog whose Lottie view plays while it is shown. The binding is
 * created in onCreate, which starts the animation; onDismiss cancels it. startAnimation can replay
 * it later.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop

import android.content.Context
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopLayoutLoadingBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 加载中弹窗，显示时播放Lottie动画，关闭时停止
 */
class PopLoadingXpop(context: Context) : CenterPopupView(context) {
    var binding: XpopLayoutLoadingBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_layout_loading
    }

    /**
     * Before onCreate the binding is null, so this call does nothing.
     */
    fun startAnimation() {
        binding?.lottieView?.playAnimation()
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopLayoutLoadingBinding.bind(popupImplView)
        binding?.lottieView?.playAnimation()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops the animation from running on after the dialog has closed.
        binding?.lottieView?.cancelAnimation()
    }

    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }
}
