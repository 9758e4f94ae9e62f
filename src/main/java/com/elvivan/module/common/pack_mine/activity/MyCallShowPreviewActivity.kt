/*
 * Plays a bought call show from local storage and offers to set it or fetch it again. onCreate
 * reads the "bean" extra into mReloadingBean and starts a looping player on the video path derived
 * from its customBusinessId. The lifecycle methods pause, resume and release that player. Clicks
 * pass through AdGateAspect into viewAroundBody, which closes the screen, forwards the bean to the
 * remake screen, or stores the video path in AppPrefs and opens the success screen.
 */
package com.elvivan.module.common.pack_mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityMyCallShowPreviewBinding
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
 * A bought call show whose video is on the device (route extra "bean"): plays it; "set" makes it
 * the call show and opens the success screen, "remake" fetches the video again.
 */
@Route(path = "/common/mine/MyCallShowPreviewActivity")
class MyCallShowPreviewActivity : BaseBindingActivity<ActivityMyCallShowPreviewBinding>() {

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
        // as? yields null when the extra is missing or of another type. Then nothing plays, the
        // set click does nothing, and remake forwards a null bean.
        mReloadingBean = intent.getSerializableExtra("bean") as? ReloadingBean
        val bean = mReloadingBean
        bindClickListeners(mBinding.pageFinish, mBinding.remake, mBinding.setCallShow)
        if (bean != null) {
            mBinding.videoPlayer.apply {
                setTXVodPlayer(VideoPlayerConfig(this@MyCallShowPreviewActivity))
                setLoop(true)
                // The cover is preferred as thumbnail, with w_file as the fallback; the success
                // screen below gets the same choice.
                setThumb(bean.cover ?: bean.w_file)
                // The same customBusinessId-based path is stored in AppPrefs when the user sets
                // the call show, so preview and stored path match.
                play(AppStorageDirs.getRingtoneVideoPath(bean.customBusinessId))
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
        // The player is released before the base teardown runs.
        mBinding.videoPlayer.release()
        super.onDestroy()
    }

    // Woven form of onClick: the AdGate aspect runs viewAroundBody
    @AdGate
    override fun onClick(v: View) {
        // The click is wrapped with this activity, the view and a join point and given to
        // AdGateAspect, so viewAroundBody runs only if the aspect proceeds.
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, v)
        val proceedingJoinPoint = MyCallShowPreviewClickClosure(arrayOf<Any?>(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        var annotation: Annotation? = onClickAnnotation
        if (annotation == null) {
            // The reflective lookup runs on the first click only; the result stays in the
            // companion.
            annotation = MyCallShowPreviewActivity::class.java.getDeclaredMethod("onClick", View::class.java).getAnnotation(AdGate::class.java)
            onClickAnnotation = annotation
        }
        AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null
        private var onClickAnnotation: Annotation? = null

        init {
            Factory("MyCallShowPreviewActivity.kt", MyCallShowPreviewActivity::class.java).run {
                onClickStaticPart = makeSJP("method-execution", makeMethodSig("1", "onClick", "com.elvivan.module.common.pack_mine.activity.MyCallShowPreviewActivity", "android.view.View", "v", "", "void"), 0)
            }
        }

        @JvmStatic
        fun viewAroundBody(activity: MyCallShowPreviewActivity, v: View, joinPoint: JoinPoint) {
            val b = activity.mBinding
            val bean = activity.mReloadingBean
            when (v) {
                b.pageFinish -> activity.finish()
                // navigateAndFinish closes this preview after starting the remake screen, handing
                // over the same bean.
                b.remake -> activity.navigateAndFinish("/common/mine/RemakeCallShowActivity", bundleOf("bean" to bean), true)
                b.setCallShow -> {
                    // This returns from viewAroundBody, not just the branch, so a null bean leaves
                    // prefs and navigation untouched.
                    if (bean == null) return
                    // The floating call show plays this file; the success screen turns the call show on.
                    AppPrefs.usingCallShowVideoDesPath = AppStorageDirs.getRingtoneVideoPath(bean.customBusinessId)
                    activity.navigateAndFinish(
                        "/common/reloading/SetCallShowSuccessActivity",
                        bundleOf("videoId" to bean.customBusinessId, "videoCover" to (bean.cover ?: bean.w_file), "pageFrom" to 2),
                        true
                    )
                }
                else -> {}
            }
        }
    }
}
