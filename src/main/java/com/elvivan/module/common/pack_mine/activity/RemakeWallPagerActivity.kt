/*
 * Works like the call-show remake screen, except that the download runs in this activity rather
 * than in a presenter. A tap on the remake button shows a loading state and asks UserInfoPresenter
 * for the user info. onUserInfoLoaded then downloads the bean's video with RxHttp into the
 * wallpaper video path. On success, the path is stored in AppPrefs and LiveWallpaperHelper opens
 * the chooser through mStartActivityLauncher; its callback opens the success screen. Clicks pass
 * through AdGateAspect first, and every step reads mReloadingBean, which onCreate sets.
 */
package com.elvivan.module.common.pack_mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.databinding.ActivityRemakeWallPagerBinding
import com.elvivan.module.common.mine.presenter.UserInfoPresenter
import com.elvivan.module.common.service.wallpager.LiveWallpaperHelper
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.rxjava.rxlife.life
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import me.charity.core.ext.loadInto
import me.charity.core.ext.navigateAndFinish
import me.charity.core.net.getErrorMsg
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import rxhttp.wrapper.param.RxHttp

/**
 * A bought wallpaper whose video is no longer on the device (route extra "bean"): refreshes the
 * user info, fetches the video again into the wallpaper path and opens the system live-wallpaper
 * chooser; a confirmed choice leads to the wallpaper success screen.
 */
@AndroidEntryPoint
@Route(path = "/common/mine/RemakeWallPagerActivity")
class RemakeWallPagerActivity :
    Hilt_RemakeWallPagerActivity<ActivityRemakeWallPagerBinding, UserInfoPresenter.View, UserInfoPresenter>(),
    UserInfoPresenter.View {

    /**
     * Set once in onCreate; null when the extra is missing or has another type, because of the
     * safe as?-cast.
     */
    private var mReloadingBean: ReloadingBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and recordings unless one of the recording prefs is on.
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        setTitle("重新制作壁纸秀")
        mReloadingBean = intent.getSerializableExtra("bean") as? ReloadingBean
        mBinding.ivCover.loadInto(mReloadingBean?.cover ?: mReloadingBean?.w_file)
        mBinding.tvTips.text = "本地视频已不存在，可重新下载后设置为壁纸"
        mBinding.remakeWallPager.text = "重新下载并设置"
        bindClickListeners(mBinding.remakeWallPager)
    }

    // Woven form of onClick: the AdGate aspect runs viewAroundBody
    @AdGate
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, v)
        val proceedingJoinPoint = RemakeWallPagerViewClosure(arrayOf<Any?>(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        var annotation: Annotation? = onClickAnnotation
        if (annotation == null) {
            // The annotation is fetched by reflection only on the first click and cached in the
            // companion afterwards.
            annotation = RemakeWallPagerActivity::class.java.getDeclaredMethod("onClick", View::class.java).getAnnotation(AdGate::class.java)
            onClickAnnotation = annotation
        }
        AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    private fun onRemakeClick(v: View) {
        if (v === mBinding.remakeWallPager) {
            // The bean is checked before the loading state is shown, so this error never leaves a
            // loading dialog behind.
            if (mReloadingBean == null) {
                showError("数据异常，请稍后再试")
                return
            }
            showLoading("请稍后")
            // The download does not start here but in onUserInfoLoaded, so one loading dialog
            // covers both the user-info request and the download.
            mPresenter.loadUserInfo()
        }
    }

    /** Goes on whether or not the refresh worked; the bought video does not depend on it. */
    override fun onUserInfoLoaded(bean: UserInfoBean?) {
        val reloadingBean = mReloadingBean ?: return
        // The path is keyed by customBusinessId, so downloading the same video again targets the
        // same file.
        val savePath = AppStorageDirs.getVideoPath(reloadingBean.customBusinessId)
        if (reloadingBean.video.isNullOrEmpty()) {
            // The loading state shown at the click is hidden before the error, because no download
            // will follow.
            hideLoading()
            showError("视频地址异常，请稍后再试")
            return
        }
        // Any leftover file at the path is removed first, so the download writes a fresh file.
        if (FileUtils.isFileExists(savePath)) {
            FileUtils.delete(savePath)
        }
        // Progress is delivered on the main thread, so the tips text can be set inside the lambda;
        // life(this) ties the subscription to this activity's lifecycle.
        RxHttp.get(reloadingBean.video)
            .asDownload(savePath, AndroidSchedulers.mainThread()) { progress ->
                mBinding.tvTips.text = "下载中 ${progress.progress}%"
            }
            .life(this)
            .subscribe({ path ->
                hideLoading()
                // The path handed on is the one the download reports, not the one computed above.
                setWallPager(reloadingBean, path)
            }, {
                hideLoading()
                // A failed download deletes the partial file, so the next try starts from the
                // empty-path case.
                FileUtils.delete(savePath)
                showError(it.getErrorMsg())
            })
    }

    private fun setWallPager(reloadingBean: ReloadingBean, path: String) {
        // The path is stored before the chooser is launched, so it is already in place whenever
        // the chooser's callback runs.
        AppPrefs.previewWallPagerVideoDesPath = path
        // The lambda is the confirmed-choice callback; it uses the bean passed to this method,
        // which the download callback supplied, rather than re-reading the field.
        LiveWallpaperHelper.launchLiveWallpaperChooser(mStartActivityLauncher) {
            navigateAndFinish(
                "/common/reloading/SetWallPagerSuccessActivity",
                bundleOf("videoId" to reloadingBean.customBusinessId, "videoCover" to (reloadingBean.cover ?: reloadingBean.w_file)),
                true
            )
        }
    }

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null
        private var onClickAnnotation: Annotation? = null

        init {
            Factory("RemakeWallPagerActivity.kt", RemakeWallPagerActivity::class.java).run {
                // Created once when the companion loads and reused for every onClick join point.
                onClickStaticPart = makeSJP("method-execution", makeMethodSig("1", "onClick", "com.elvivan.module.common.pack_mine.activity.RemakeWallPagerActivity", "android.view.View", "v", "", "void"), 0)
            }
        }

        @JvmStatic
        fun viewAroundBody(activity: RemakeWallPagerActivity, v: View, joinPoint: JoinPoint) {
            activity.onRemakeClick(v)
        }
    }
}
