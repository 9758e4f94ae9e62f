/*
 * After a call show video has been set, this screen loops a preview of it, switches call show on
 * and lets the user leave. The launch fields are filled from route extras before use. onCreate
 * secures the window and lays out the title bar under the status bar, then setupViews wires the
 * clicks, plays the ringtone video built from mVideoId, enables the call show preference, starts
 * the phone listener and shows a toast. The click and back handlers unwind the task stack to an
 * earlier screen or open the main screen. The lifecycle callbacks pause, resume and release the
 * player.
 */
package com.elvivan.module.common.reloading.common.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetCallShowSuccessBinding
import com.elvivan.module.common.pack_mine.activity.CallShowManageActivity
import com.elvivan.module.common.pack_mine.activity.MyCollectionActivity
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.elvivan.module.common.util.PhoneListenerController
import com.elvivan.module.common.widget.video.VideoPlayerConfig
import app.annotations.InjectedField
import me.charity.core.aop.AdGate
import me.charity.core.base.activity.BaseBindingActivity
import me.charity.core.ext.navigateAndFinish

/**
 * 设置来电显示成功界面
 *
 */
@Route(path = "/common/reloading/SetCallShowSuccessActivity")
class SetCallShowSuccessActivity : BaseBindingActivity<ActivitySetCallShowSuccessBinding>() {

    /**
     * Thumbnail handed to the player's setThumb; stays null unless the route supplies
     * "videoCover".
     */
    @InjectedField
    @Autowired(name = "videoCover")
    @JvmField
    var mVideoCover: String? = null

    /**
     * Key for AppStorageDirs.getRingtoneVideoPath; stays 0 when no "videoId" extra arrives.
     */
    @InjectedField
    @Autowired(name = "videoId")
    @JvmField
    var mVideoId: Long = 0

    /**
     * Picks the toast's tab name: PAGE_FROM_CALL_SHOW (1) gives the first name, and any other
     * value, such as PAGE_FROM_RELOADING (2), gives the second.
     */
    @InjectedField
    @Autowired(name = "pageFrom")
    @JvmField
    var mPageFrom = PAGE_FROM_CALL_SHOW

    private fun setupViews() {
        val b = mBinding
        bindClickListeners(b.pageFinish, b.backHome, b.startCallShowManage)
        b.videoView.apply {
            setTXVodPlayer(VideoPlayerConfig(this@SetCallShowSuccessActivity))
            setLoop(true)
            setThumb(mVideoCover)
            play(AppStorageDirs.getRingtoneVideoPath(mVideoId))
        }
        // Call show is switched on and the listener is started each time this screen is created,
        // not only after a click.
        AppPrefs.isOpenCallShow = true
        PhoneListenerController.ensurePhoneListenerStarted(this@SetCallShowSuccessActivity)
        Toaster.show("来电显示设置成功\n可以在【我的】-【来电显示】-【${if(mPageFrom == PAGE_FROM_CALL_SHOW) "换脸视频" else "我的购买"}】中管理你的来电秀")
    }

    override fun hasTitleBar() = !super.hasTitleBar()

    @AdGate
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finish()
            // If the details screen is in the stack, every activity above it is finished and the
            // details screen stays. Otherwise the main screen opens and this one finishes.
            R.id.back_home -> {
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateAndFinish("/app/entrance/MainActivity")
                }
            }
            R.id.start_call_show_manage -> {
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateAndFinish("/app/entrance/MainActivity")
                }
                navigateAndFinish("/common/mine/CallShowManageActivity")
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        // Checks run in order and the first match wins. With both the details and collection
        // screens in the stack, back returns to details.
        when {
            ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java) -> {
                ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
            }
            ActivityUtils.isActivityExistsInStack(MyCollectionActivity::class.java) -> {
                ActivityUtils.finishToActivity(MyCollectionActivity::class.java, false, true)
            }
            ActivityUtils.isActivityExistsInStack(CallShowManageActivity::class.java) -> {
                ActivityUtils.finishToActivity(CallShowManageActivity::class.java, false, true)
            }
            else -> navigateAndFinish("/app/entrance/MainActivity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen capture of this window unless one of the two
        // recording preferences is on.
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        setupViews()
    }

    /**
     * The player is released here. onPause and onResume below stop playback while the screen is
     * hidden and restart it when the screen is shown again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    companion object {
        const val PAGE_FROM_CALL_SHOW = 1
        const val PAGE_FROM_RELOADING = 2
    }
}
