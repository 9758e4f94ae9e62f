/*
 * Shows the cover of the bought call show passed as "bean" and, when the remake button is tapped,
 * asks CollectionSongPresenter to download that video to the ringtone-video path for the bean's
 * customBusinessId. Each tap goes through AdGateAspect's around advice before onRemakeClick runs.
 * The presenter then reports back through onDownloadProgress and onVideoReady. All three steps
 * read mReloadingBean, which onCreate sets, and a null bean stops the flow at both the click and
 * the ready callback.
 */
package com.elvivan.module.common.pack_mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ActivityRemakeCallShowBinding
import com.elvivan.module.common.pack_mine.presenter.CollectionSongPresenter
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import me.charity.core.ext.loadInto
import me.charity.core.ext.navigateAndFinish
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * A bought call show whose video is no longer on the device (route extra "bean"): fetches the
 * video again into the ringtone-video path, then opens the call-show success screen, which turns
 * the call show on.
 */
@AndroidEntryPoint
@Route(path = "/common/mine/RemakeCallShowActivity")
class RemakeCallShowActivity :
    Hilt_RemakeCallShowActivity<ActivityRemakeCallShowBinding, CollectionSongPresenter.View, CollectionSongPresenter>(),
    CollectionSongPresenter.View {

    /**
     * Set once in onCreate. It stays null when the extra is missing or is not a ReloadingBean,
     * because the cast is a safe as?-cast.
     */
    private var mReloadingBean: ReloadingBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings unless one of the
        // two recording prefs is on.
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        setTitle("重新制作来电秀")
        mReloadingBean = intent.getSerializableExtra("bean") as? ReloadingBean
        // The cover falls back to w_file when cover is null; with no bean both values are null.
        mBinding.ivCover.loadInto(mReloadingBean?.cover ?: mReloadingBean?.w_file)
        mBinding.tvTips.text = "本地视频已不存在，可重新下载后设置为来电秀"
        mBinding.remakeCallShow.text = "重新下载并设置"
        bindClickListeners(mBinding.remakeCallShow)
    }

    // Woven form of onClick: the AdGate aspect runs viewAroundBody
    @AdGate
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, v)
        val proceedingJoinPoint = RemakeCallShowViewClosure(arrayOf<Any?>(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        // The AdGate annotation is looked up by reflection only on the first click and kept in the
        // companion, so later clicks reuse it.
        var annotation: Annotation? = onClickAnnotation
        if (annotation == null) {
            annotation = RemakeCallShowActivity::class.java.getDeclaredMethod("onClick", View::class.java).getAnnotation(AdGate::class.java)
            onClickAnnotation = annotation
        }
        // The aspect gets the join point and the annotation and decides whether the click body
        // runs; onClick itself does no other work.
        AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    private fun onRemakeClick(v: View) {
        val bean = mReloadingBean
        // Only the remake button reacts here; any other view that reaches this method is ignored.
        if (v === mBinding.remakeCallShow) {
            if (bean == null) {
                showError("数据异常，请稍后再试")
                return
            }
            // The presenter rejects an empty video address, deletes any old file at the path, and
            // reports progress and the result back to this activity.
            mPresenter.downloadVideo(bean.video, AppStorageDirs.getRingtoneVideoPath(bean.customBusinessId))
        }
    }

    override fun onDownloadProgress(progress: Int) {
        mBinding.tvTips.text = "下载中 $progress%"
    }

    override fun onVideoReady(path: String) {
        // Without a bean there is no id or cover to pass on, so the ready callback returns and
        // does nothing.
        val bean = mReloadingBean ?: return
        // The floating call show plays this file.
        AppPrefs.usingCallShowVideoDesPath = path
        // pageFrom 2 names "我的购买" in the success toast.
        navigateAndFinish(
            "/common/reloading/SetCallShowSuccessActivity",
            bundleOf("videoId" to bean.customBusinessId, "videoCover" to (bean.cover ?: bean.w_file), "pageFrom" to 2),
            true
        )
    }

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null
        private var onClickAnnotation: Annotation? = null

        init {
            Factory("RemakeCallShowActivity.kt", RemakeCallShowActivity::class.java).run {
                // Built once, when the companion is first loaded: this static signature of
                // onClick(View) is shared by every join point that onClick creates.
                onClickStaticPart = makeSJP("method-execution", makeMethodSig("1", "onClick", "com.elvivan.module.common.pack_mine.activity.RemakeCallShowActivity", "android.view.View", "v", "", "void"), 0)
            }
        }

        @JvmStatic
        fun viewAroundBody(activity: RemakeCallShowActivity, v: View, joinPoint: JoinPoint) {
            activity.onRemakeClick(v)
        }
    }
}
