/*
 * Shows the detection result for a sample bean: its false image, its name and its marked count.
 * Each creation also records the sample name in AppSettings. The left satisfaction button opens a
 * thank-you popup, and the right one opens the feedback web page. Both paths end by hiding the
 * consUp layout, and the finish button closes the screen.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake

import AspectSupport.ClickThrottle
import storage.ScannerStore as AppSettings
import utils.MyXPopupUtils as PopupHelper
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.loadImage
import router.navigateTo
import app.ui.common.setInvisible
import app.ui.common.setVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.CountNumDemoBean
import com.elvivan.implement_module_scanner.databinding.ActivityScanCountresultFalsemakeBinding
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.base.activity.BaseBindingActivity

/**
 * 盘点造假 - 检测结果
 */
@Route(path = "/scanner/activity/CountFalseMakeResultActivity")
@AndroidEntryPoint
class CountFalseMakeResultActivity :
    BaseBindingActivity<ActivityScanCountresultFalsemakeBinding>() {

    //结果页面目前是通过什么图片进来的
    @Autowired(name = "bean")
    @JvmField
    var bean: CountNumDemoBean? = null

    /**
     * 创建基本ViewBar标题栏
     */
    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //把当前样例名称追加到已记录的列表
        AppSettings.haveMakeFalse = AppSettings.haveMakeFalse + "," + bean?.name
        // titleBar offsets the custom title bar below the status bar, and statusBarDarkFont gives
        // dark status icons on the light background.
        ImmersionBar.with(this, false).titleBar(mBinding.titleBar)
            .statusBarDarkFont(true)
            .init()
        mBinding.countView.loadImage( bean?.false_image)
        mBinding.tvName.text = bean?.name
        // A mark_num of 12 shows as "12个".
        mBinding.adEnabled.text = "${bean?.mark_num}个"
        mBinding.groupResult.setVisible()
        // These three views send their clicks to onClick below, where they are told apart by view
        // id.
        addOnClickListener(
            mBinding.ivSatisfactionLeft,
            mBinding.ivSatisfactionRight,
            mBinding.finish
        )
    }


    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.finish -> finish()
            R.id.iv_satisfaction_left -> {
                //满意弹窗展示
                PopupHelper.showFullPopup(this@CountFalseMakeResultActivity, feedbackPopup)
            }
            // The web page is opened at once, and consUp is hidden 300 ms later by a posted task.
            R.id.iv_satisfaction_right -> {
                //延迟隐藏上方布局
                mBinding.consUp.postDelayed({ mBinding.consUp.setInvisible() }, 300)
                // Passes the false image as imageUrl, along with type 1 and the feedback title.
                navigateTo(
                    "/scanner/activity/WebViewCountActivity",
                    bundleOf(
                        "title" to "问题反馈",
                        "type" to 1,
                        "imageUrl" to bean?.false_image

                    )
                )
            }
        }
    }


    /**
     * 反馈感谢弹窗
     */
    val feedbackPopup: SmartMsgXPopup by lazy {
        // The popup is built on the first left-button tap and reused after that. Its confirm
        // action dismisses it and hides consUp, the same end state as the right-button path.
        SmartMsgXPopup(this@CountFalseMakeResultActivity).apply {
            setContentWithoutCancel(
                "提示",
                "感谢您的反馈，我们将继续努力提供更好的服务",
                "确定"
            )
            setOnMessageClickListener {
                dismiss()
                this@CountFalseMakeResultActivity.mBinding.consUp.setInvisible()
            }
        }
    }

}
