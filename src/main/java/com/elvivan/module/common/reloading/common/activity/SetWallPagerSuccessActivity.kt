/*
 * After a wallpaper video has been set, this screen loops a preview of it and lets the user leave.
 * The two launch fields come from route extras. onCreate secures the window and lays out the title
 * bar, then setupViews wires the clicks, plays the video built from mVideoId and shows a toast.
 * The click and back handlers unwind the task stack or open the main screen. The lifecycle
 * callbacks pause, resume and release the player.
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
import com.elvivan.module.common.databinding.ActivitySetWallPagerSuccessBinding
import com.elvivan.module.common.pack_mine.activity.MyCollectionActivity
import com.elvivan.module.common.pack_mine.activity.WallPagerManageActivity
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.elvivan.module.common.widget.video.VideoPlayerConfig
import app.annotations.InjectedField
import me.charity.core.aop.AdGate
import me.charity.core.base.activity.BaseBindingActivity
import me.charity.core.ext.navigateAndFinish

/**
 * 设置壁纸成功界面
 *
 */
@Route(path = "/common/reloading/SetWallPagerSuccessActivity")
class SetWallPagerSuccessActivity : BaseBindingActivity<ActivitySetWallPagerSuccessBinding>() {

    /**
     * Thumbnail handed to the player's setThumb; null unless the route supplies "videoCover".
     */
    @InjectedField
    @Autowired(name = "videoCover")
    @JvmField
    var mVideoCover: String? = null

    /**
     * Key for AppStorageDirs.getVideoPath; 0 when no "videoId" extra arrives.
     */
    @InjectedField
    @Autowired(name = "videoId")
    @JvmField
    var mVideoId: Long = 0

    private fun setupViews() {
        val b = mBinding
        bindClickListeners(b.pageFinish, b.backHome, b.startWallPagerManage)
        b.videoView.apply {
            setTXVodPlayer(VideoPlayerConfig(this@SetWallPagerSuccessActivity))
            setLoop(true)
            setThumb(mVideoCover)
            // This uses getVideoPath, unlike the call show screen's ringtone path, so the same id
            // can resolve to a different file.
            play(AppStorageDirs.getVideoPath(mVideoId))
        }
        Toaster.show("壁纸设置成功\n可以在我的-壁纸秀中管理你的壁纸")
    }

    override fun hasTitleBar() = !super.hasTitleBar()


    @AdGate
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finish()
            // If the details screen is in the stack, everything above it is finished and the
            // details screen is kept. Otherwise the main screen opens and this one finishes.
            R.id.back_home -> {
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateAndFinish("/app/entrance/MainActivity")
                }
            }
            R.id.start_wall_pager_manage -> {
                if (ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java)) {
                    ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
                } else {
                    navigateAndFinish("/app/entrance/MainActivity")
                }
                navigateAndFinish("/common/mine/WallPagerManageActivity")
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        // The first matching screen wins, checked in order: details, then collection, then
        // wallpaper management. For example, with collection and management both in the stack,
        // back returns to collection.
        when {
            ActivityUtils.isActivityExistsInStack(ReloadingSpecialDetailsActivity::class.java) -> {
                ActivityUtils.finishToActivity(ReloadingSpecialDetailsActivity::class.java, false, true)
            }
            ActivityUtils.isActivityExistsInStack(MyCollectionActivity::class.java) -> {
                ActivityUtils.finishToActivity(MyCollectionActivity::class.java, false, true)
            }
            ActivityUtils.isActivityExistsInStack(WallPagerManageActivity::class.java) -> {
                ActivityUtils.finishToActivity(WallPagerManageActivity::class.java, false, true)
            }
            else -> navigateAndFinish("/app/entrance/MainActivity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and capture unless one of the recording preferences is
        // on.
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
     * The player is freed here. onPause and onResume below keep it from playing while the screen
     * is hidden.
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
}
