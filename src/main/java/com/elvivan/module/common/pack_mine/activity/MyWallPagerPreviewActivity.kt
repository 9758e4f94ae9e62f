/*
 * Previews a bought live wallpaper from local storage under a fake lock screen clock and lets the
 * user apply it or fetch it again. onCreate reads the "bean" extra, fills the time and date once,
 * and starts a looping player whose sound follows the wallpaper voice pref. A click passes
 * AdGateAspect into viewAroundBody. The set branch calls setWallPager, which goes through the
 * aspect a second time before aroundBody stores the preview path and opens the system chooser.
 */
package com.elvivan.module.common.pack_mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityMyWallPagerPreviewBinding
import com.elvivan.module.common.service.wallpager.LiveWallpaperHelper
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.elvivan.module.common.widget.video.VideoPlayerConfig
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import me.charity.core.base.activity.BaseBindingActivity
import me.charity.core.ext.navigateAndFinish
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * A bought wallpaper whose video is on the device (route extra "bean"): plays it under a lock
 * screen clock; "set" opens the system live-wallpaper chooser, "remake" fetches the video again.
 */
@Route(path = "/common/mine/MyWallPagerPreviewActivity")
class MyWallPagerPreviewActivity : BaseBindingActivity<ActivityMyWallPagerPreviewBinding>() {

    private var mReloadingBean: ReloadingBean? = null

    override fun hasTitleBar() = !super.hasTitleBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        // A missing or wrongly typed extra leaves mReloadingBean null. Playback is then skipped
        // and the set branch returns early in aroundBody.
        mReloadingBean = intent.getSerializableExtra("bean") as? ReloadingBean
        val bean = mReloadingBean
        // Written only once when the screen is created and not updated while it stays open. At
        // 09:05 the view shows 09:05.
        mBinding.mobileTime.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
        // The second line uses a month and day pattern followed by the full weekday name.
        mBinding.mobileDate.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM月dd日 EEEE"))
        bindClickListeners(mBinding.pageFinish, mBinding.remake, mBinding.setWallPager)
        if (bean != null) {
            mBinding.videoPlayer.apply {
                setTXVodPlayer(VideoPlayerConfig(this@MyWallPagerPreviewActivity))
                setLoop(true)
                // Sound plays only when isWallPagerVoiceOn is true; otherwise the preview is
                // muted.
                setMute(!AppPrefs.isWallPagerVoiceOn)
                setThumb(bean.cover ?: bean.w_file)
                // getVideoPath is the wallpaper store, separate from the ringtone path used by the
                // call show preview. aroundBody stores this same path.
                play(AppStorageDirs.getVideoPath(bean.customBusinessId))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.resume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pause()
    }

    override fun onDestroy() {
        // The player is released first so it is gone before the base class tears the screen down.
        mBinding.videoPlayer.release()
        super.onDestroy()
    }

    // Woven form of onClick: the AdGate aspect runs viewAroundBody
    @AdGate
    override fun onClick(v: View) {
        // Join point and closure go to AdGateAspect, which decides whether viewAroundBody runs for
        // this click.
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, v)
        val proceedingJoinPoint = MyWallPagerPreviewViewClosure(arrayOf<Any?>(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        var annotation: Annotation? = onClickAnnotation
        if (annotation == null) {
            annotation = MyWallPagerPreviewActivity::class.java.getDeclaredMethod("onClick", View::class.java).getAnnotation(AdGate::class.java)
            onClickAnnotation = annotation
        }
        AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    // Woven form of setWallPager: the AdGate aspect runs aroundBody
    @AdGate
    private fun setWallPager() {
        // A second gate: once the onClick gate has let a set click through, this call hands its
        // own join point to the aspect again, and aroundBody runs only if that pass proceeds too.
        val joinPoint = Factory.makeJP(setWallPagerStaticPart, this, this)
        val proceedingJoinPoint = MyWallPagerPreviewVoidClosure(arrayOf<Any?>(this, joinPoint)).linkClosureAndJoinPoint(69648)
        var annotation: Annotation? = setWallPagerAnnotation
        if (annotation == null) {
            // setWallPager takes no parameters, so the lookup passes no parameter types. The
            // result is cached like the click annotation.
            annotation = MyWallPagerPreviewActivity::class.java.getDeclaredMethod("setWallPager").getAnnotation(AdGate::class.java)
            setWallPagerAnnotation = annotation
        }
        AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null
        private var onClickAnnotation: Annotation? = null
        private var setWallPagerStaticPart: JoinPoint.StaticPart? = null
        private var setWallPagerAnnotation: Annotation? = null

        init {
            Factory("MyWallPagerPreviewActivity.kt", MyWallPagerPreviewActivity::class.java).run {
                onClickStaticPart = makeSJP("method-execution", makeMethodSig("1", "onClick", "com.elvivan.module.common.pack_mine.activity.MyWallPagerPreviewActivity", "android.view.View", "v", "", "void"), 0)
                setWallPagerStaticPart = makeSJP("method-execution", makeMethodSig("12", "setWallPager", "com.elvivan.module.common.pack_mine.activity.MyWallPagerPreviewActivity", "", "", "", "void"), 0)
            }
        }

        @JvmStatic
        fun viewAroundBody(activity: MyWallPagerPreviewActivity, v: View, joinPoint: JoinPoint) {
            val b = activity.mBinding
            when (v) {
                b.pageFinish -> activity.finish()
                // The remake screen gets the current bean, null included, and this preview closes.
                b.remake -> activity.navigateAndFinish("/common/mine/RemakeWallPagerActivity", bundleOf("bean" to activity.mReloadingBean), true)
                b.setWallPager -> activity.setWallPager()
                else -> {}
            }
        }

        /** The local video becomes the preview path; a confirmed choice opens the success screen. */
        @JvmStatic
        fun aroundBody(activity: MyWallPagerPreviewActivity, joinPoint: JoinPoint) {
            // Without a bean nothing is stored and the chooser is not opened.
            val bean = activity.mReloadingBean ?: return
            // The path is stored before the chooser starts, so it is already in AppPrefs when the
            // system chooser shows.
            AppPrefs.previewWallPagerVideoDesPath = AppStorageDirs.getVideoPath(bean.customBusinessId)
            // The chooser runs through the activity's mStartActivityLauncher.
            LiveWallpaperHelper.launchLiveWallpaperChooser(activity.mStartActivityLauncher) {
                activity.navigateAndFinish(
                    "/common/reloading/SetWallPagerSuccessActivity",
                    bundleOf("videoId" to bean.customBusinessId, "videoCover" to (bean.cover ?: bean.w_file)),
                    true
                )
            }
        }
    }
}
