/*
 * Returns the binding's bottom and splash containers through the two getters the base activity
 * declares, and logs a debug line once the base onCreate has run; the route annotation lets
 * ARouter open it by its path.
 */
package com.elvivan.implement_module_scanner.ui.splash.hot

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.databinding.ActivitySplashScannerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/scanner/activity/IaaHotSplashActivity")
class ScannerHotActivity : Hilt_ScannerHotActivity<ActivitySplashScannerBinding>() {

    override fun getBottomContainer(): ViewGroup? {
        return mBinding.bottomContainer
    }

    override fun getSplashContainer(): ViewGroup? = mBinding.splashContainer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("热启动没有进来吗", "00000")
    }
}
