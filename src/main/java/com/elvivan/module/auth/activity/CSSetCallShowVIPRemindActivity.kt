/*
 * Screen shown when setting a call-display video requires membership. It plays the chosen video
 * with its cover image and offers a button that opens another page for a result. The orderFrom and
 * data fields are filled from the intent by the generated ARouter injector. onCreate will not go
 * on without data, so initView can dereference it. The result code returned by the opened page
 * becomes this screen's own result before it finishes, while the close button finishes with
 * RESULT_CANCELED. The video player follows the activity lifecycle, pausing, resuming and being
 * released with it.
 */
package com.elvivan.module.auth.activity

import AspectSupport.ClickThrottle
import app.realm.ToastHelper as ToastUtils
import ZenveRex.SwitchConfigManager
import launcher.ActivityLaunchers
import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper as VodPlayerListener
import com.elvivan.module.auth.R
import com.elvivan.module.auth.databinding.CsActivitySetCallShowVipRemindBinding

/**
 * 类的用途：设置来电显示时提示开通会员的页面
 */
@AndroidEntryPoint
@Route(path = "/auth/SetCallShowVIPRemindActivity")
class CSSetCallShowVIPRemindActivity :
    Hilt_CSSetCallShowVIPRemindActivity<CsActivitySetCallShowVipRemindBinding>() {

    @Autowired(name = "orderFrom")
    @JvmField
    var mOrderFrom: String? = null

    @JvmField
    @Autowired(name = "data")
    var mRelodingBean: ReloadingBean? = null

    private fun initView() {
        mBinding.apply {
            addOnClickListener(pageFinish, startVipCenter)
            // An empty remote text falls back to the built-in two-line message.
            vipRemindContent.text =
                if (SwitchConfigManager.callShowPromptOpenMembersContent.isEmpty()) "设置来电显示需要先开通会员呦\n3000+精美定制模板等你使用"
                else SwitchConfigManager.callShowPromptOpenMembersContent

            videoPlayer.apply {
                setTXVodPlayer(
                    VodPlayerListener(
                        this@CSSetCallShowVIPRemindActivity
                    )
                )
                setRenderMode(true)
                setLoop(true)
                setThumb(mRelodingBean!!.materialCoverImage)
                startPlay(mRelodingBean!!.userReloadingVideoUrl)
            }
        }
    }

    /**
     * Returns the opposite of the base class default.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    private fun startVIPCenterActivity() {
        ActivityLaunchers.startForResult(this, mStartActivityLauncher) {
            // The launched page's result code is passed on unchanged as this screen's result.
            customFinishActivity(it.resultCode)
        }
    }

    fun customFinishActivity(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> customFinishActivity(Activity.RESULT_CANCELED)
            R.id.start_vip_center -> startVIPCenterActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots and recording of the window are blocked unless either recording switch is
        // on.
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Without data the screen closes before initView runs, and the !! dereferences in initView
        // rely on this check.
        if (mRelodingBean == null) {
            ToastUtils.show("数据异常")
            finish()
            return
        }
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources. The pause and resume calls below keep playback in step
        // with the activity's visibility.
        mBinding.videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.resume()
    }
}
