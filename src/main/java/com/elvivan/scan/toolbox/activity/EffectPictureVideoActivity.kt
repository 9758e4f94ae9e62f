/*
 * Plays a sample video for one of four image effects and runs the chosen effect on a photo the
 * user picks. A tap on the start button goes through the AdGate aspect and then the presenter's
 * member check. A normal VIP moves on to image picking, after an age or gender choice for types 3
 * and 4, and anyone else is sent to the member centre. The picked image is compressed, may first
 * be uploaded for a compliance check, and is then submitted by effect type. Results come back
 * through the FaceDetectContractView callbacks, either as an image URL or as a task id polled
 * every 5 s, and each success path opens the result route.
 */
package com.elvivan.scan.toolbox.activity

import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import animation.createAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.ImageCompressor
import com.elvivan.module.common.util.PictureSelectorUtil
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.widget.dialog.ChangeFaceErrorXPopup
import com.elvivan.module.common.widget.dialog.IAAVIPOpenRemindXPopup
import com.elvivan.module.common.widget.dialog.MakeFailedXPopup
import com.elvivan.module.common.widget.video.VideoPlayerConfig
import com.elvivan.scan.bean.EffectPictureTaskResultBean
import com.elvivan.scan.databinding.ActivityEffectPictureVideoBinding
import com.elvivan.scan.toolbox.dialog.AgeSelectXPopup
import com.elvivan.scan.toolbox.dialog.GenderSelectXPopup
import com.elvivan.scan.toolbox.dialog.MakingXPopup
import com.elvivan.scan.toolbox.presenter.FaceDetectPresenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import contract.FaceDetectContract.FaceDetectContractView
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import me.charity.core.ext.navigateAndFinish
import model.PhotoStyleResultBean
import com.lxj.xpopup.interfaces.SimpleCallback

@AndroidEntryPoint
@Route(path = "/scan/EffectPictureVideoActivity")
class EffectPictureVideoActivity :
    Hilt_EffectPictureVideoActivity<ActivityEffectPictureVideoBinding, FaceDetectContractView, FaceDetectPresenter>(),
    FaceDetectContractView {
    /**
     * Effect type values, matched against mEffectType in initViews, showEffectSelectPopup and
     * submitEffectTask.
     */
    companion object {
        //照片修复
        const val TYPE_PICTURE_REPAIR = 1

        /**
         * Selects the colouring path, which calls uploadForColor with no extra parameter.
         */
        const val TYPE_PICTURE_COLOR = 2

        //时光相机
        const val TYPE_TIME_CAMERA = 3

        /**
         * Selects the path that asks for a choice in GenderSelectXPopup before picking an image,
         * then calls uploadForSex.
         */
        const val TYPE_GENDER_CHANGE = 4

        /**
         * Describes onClick(View) for the aspect; it is built once for the class and reused by
         * every tap.
         */
        private val onClickJoinPoint: JoinPoint.StaticPart =
            Factory("EffectPictureVideoActivity.kt", EffectPictureVideoActivity::class.java).let {
                it.makeSJP(
                    "method-execution",
                    it.makeMethodSig("1", "onClick", "com.elvivan.scan.toolbox.activity.EffectPictureVideoActivity", "android.view.View", "v", "", "void"),
                    487
                )
            }
        /**
         * Holds the AdGate annotation found by reflection in onClick; because it lives in the
         * companion, all instances share it.
         */
        private var onClickAnnotation: AdGate? = null

        /** The click body, run when AdGateAspect lets the tap through (EffectPictureVideoClosure). */
        fun handleClick(activity: EffectPictureVideoActivity, view: View, joinPoint: JoinPoint) {
            activity.handleViewClick(view)
        }
    }

    @Autowired(name = "videoCover")
    @JvmField
    var mVideoCover: String? = null

    @Autowired(name = "videoUrl")
    @JvmField
    var mVideoUrl: String? = null

    /**
     * These three fields are filled from the route extras by the ARouter injector. If no type is
     * passed, mEffectType stays 0, which matches no TYPE_ constant.
     */
    @Autowired(name = "effectType")
    @JvmField
    var mEffectType: Int = 0

    //照片合规检测中
    private var isInDetection = false

    /**
     * Age choice for TYPE_TIME_CAMERA: the chosen index is stored as text in imageExParam, which
     * uploadForAge later sends, and then image picking starts.
     */
    private val ageSelectXPopup by lazy {
        AgeSelectXPopup(this).apply {
            setOnStartChangeClickListener { index ->
                imageExParam = index.toString()
                pickImage()
            }
        }
    }

    /**
     * Works like the age popup, but its index is later sent by uploadForSex.
     */
    private val genderSelectXPopup by lazy {
        GenderSelectXPopup(this).apply {
            setOnStartChangeClickListener { index ->
                imageExParam = index.toString()
                pickImage()
            }
        }
    }

    /**
     * A forced-payment reminder, shown again whenever the member centre returns without RESULT_OK;
     * its button opens the member centre.
     */
    private val vipOpenRemindXPopup by lazy {
        IAAVIPOpenRemindXPopup(this).apply {
            setForcedPayment(true)
            setOnVIPRemindClickListener(object : IAAVIPOpenRemindXPopup.OnVipRemindClickListener {
                override fun onVipButtonClick(): Boolean {
                    startVIPCenterActivity()
                    return false
                }
            })
        }
    }

    private val makingXPopup by lazy { MakingXPopup(this) }

    /**
     * Animator for the start button; it is created after layout in initViews and cancelled in
     * onDestroy.
     */
    private var startChangeAnimatorSet: AnimatorSet? = null

    /**
     * Set by onTaskCreated; every poll, the first included, fetches by this id.
     */
    private var photoRepairTaskId: String? = null

    //图片路径 本地压缩的
    private var imageDesPath: String = ""

    //附加参数 年龄组 性别
    private var imageExParam: String = ""

    //结果页标题
    private var effectTitle: String = ""

    //会员校验时传入的功能类型
    private var effectKey: String = ""

    /**
     * Polls the task every 5 s using photoRepairTaskId. Only a pending result (status 0 or 1)
     * arms the timer again, so polling stops once the task has ended.
     */
    private val countTimer: CountTimer by lazy {
        CountTimer(this, 5 * 1000L).apply {
            setTickListener(object : CountTimer.OnTickListener {
                override fun onTick(millisFly: Long) {
                    //获取任务结果
                    mPresenter.fetchTaskResult(photoRepairTaskId)
                }
            })
        }
    }

    private fun showAgeSelectPopup() {
        XPopup.Builder(this).asCustom(ageSelectXPopup).show()
    }

    private fun showGenderSelectPopup() {
        XPopup.Builder(this).asCustom(genderSelectXPopup).show()
    }

    /**
     * Back presses and outside taps cannot close this popup, so it stays until a result or failure
     * callback dismisses it. Each time it appears, it starts loading its native ad.
     */
    private fun showMakingPopup() {
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                    makingXPopup.loadNativeAd(this@EffectPictureVideoActivity)
                }
            })
            .asCustom(makingXPopup).show()
    }

    private fun showVipRemindPopup() {
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(vipOpenRemindXPopup)
            .show()
    }

    private fun initViews() {
        mBinding.apply {
            bindClickListeners(pageFinish, startChange)

            // A type outside 1..4 leaves the button text, effectTitle and effectKey unchanged, so
            // the member check is sent an empty key.
            when (mEffectType) {
                TYPE_PICTURE_REPAIR -> {
                    startChange.text = "开始修复"
                    effectTitle = "照片清晰"
                    effectKey = "clear"
                }

                TYPE_PICTURE_COLOR -> {
                    startChange.text = "开始上色"
                    effectTitle = "照片上色"
                    effectKey = "photo_coloring"
                }

                TYPE_TIME_CAMERA -> {
                    startChange.text = "开始变换"
                    effectTitle = "时光相机"
                    effectKey = "change"
                }

                TYPE_GENDER_CHANGE -> {
                    startChange.text = "开始变换"
                    effectTitle = "异性的你"
                    effectKey = "opposite_sex"
                }
            }

            // Loops the sample video with the cover as its thumbnail; onPause and onResume pause
            // and resume it, and onDestroy releases it.
            videoView.apply {
                setTXVodPlayer(VideoPlayerConfig(this@EffectPictureVideoActivity))
                setLoop(true)
                setThumb(mVideoCover)
                play(mVideoUrl)
            }

            //设置动画 放在最后
            startChange.post {
                // Posting defers building the animator until the button has been laid out.
                startChangeAnimatorSet = startChange.createAnimator()
            }
        }
    }

    /**
     * Types 1 and 2 need no extra parameter and pick an image at once; types 3 and 4 first ask for
     * one through a popup.
     */
    private fun showEffectSelectPopup() {
        when (mEffectType) {
            //照片修复
            TYPE_PICTURE_REPAIR -> pickImage()

            TYPE_PICTURE_COLOR -> pickImage()

            TYPE_TIME_CAMERA -> showAgeSelectPopup()

            TYPE_GENDER_CHANGE -> showGenderSelectPopup()
        }
    }

    /**
     * One AppPrefs.isPictureSecurity check picks JPEG compression, and the same check routes the
     * image through the compliance upload.
     */
    private fun pickImage() {
        // The compressed copy's path is kept in imageDesPath because submitEffectTask reads it
        // later, possibly only after the compliance upload has finished.
        PictureSelectorUtil.selectImage(this) { filePath ->

            imageDesPath = if (AppPrefs.isPictureSecurity) {
                ImageCompressor.compressWithFormat(
                    this,
                    filePath,
                    Bitmap.CompressFormat.JPEG
                )
            } else {
                ImageCompressor.compressDefault(this, filePath)
            }

            // While the compliance check runs, isInDetection makes start taps show a toast
            // instead; onImageUploadSuccess or resetDetection clears it.
            if (AppPrefs.isPictureSecurity) {
                isInDetection = true
                mPresenter.uploadForValidation(imageDesPath)
            } else {
                submitEffectTask()
            }
        }
    }

    /**
     * Each type calls its own presenter upload, and answers arrive through the view callbacks
     * below. Any other type value sends nothing.
     */
    private fun submitEffectTask() {
        when (mEffectType) {
            TYPE_PICTURE_REPAIR -> mPresenter.uploadForPeopleClear(imageDesPath)

            TYPE_PICTURE_COLOR -> mPresenter.uploadForColor(imageDesPath)

            TYPE_TIME_CAMERA -> mPresenter.uploadForAge(imageDesPath, imageExParam)

            TYPE_GENDER_CHANGE -> mPresenter.uploadForSex(imageDesPath, imageExParam)
        }
    }

    private fun startVIPCenterActivity() {
        // RESULT_OK closes the reminder; any other result shows it again, so a user who returns
        // without paying lands back on the reminder.
        mStartActivityLauncher.launch(Intent(this, MemberCenterActivity::class.java)) { resultCode, _ ->
            if (resultCode == RESULT_OK) {
                vipOpenRemindXPopup.dismiss()
            } else {
                showVipRemindPopup()
            }
        }
    }

    override fun onUploadRequired() {
        //使用生成弹框
        showMakingPopup()
    }

    /**
     * Waits 3 s on the main thread, closes the making popup if it is shown, and then opens the
     * result route with effectTitle and the URL.
     */
    override fun onImageReady(imageUrl: String) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (makingXPopup.isShow()) {
                makingXPopup.dismiss()
            }

            navigateAndFinish(
                "/scan/SingleEffectPictureMakeResultActivity",
                bundleOf(
                    "title" to effectTitle,
                    "imageUrl" to imageUrl
                ),
                true
            )
        }, 3000)
    }

    /**
     * The parameter shadows the field and is not read here; submitEffectTask uses the path stored
     * by pickImage.
     */
    override fun onImageUploadSuccess(imageDesPath: String) {
        isInDetection = false
        submitEffectTask()
    }

    /**
     * Returns the opposite of the base class answer.
     */
    override fun hasTitleBar(): Boolean {
        return !super.hasTitleBar()
    }

    /**
     * Fetches once right away; later fetches come from countTimer, which onTaskResult restarts
     * while the task is pending.
     */
    override fun onTaskCreated(taskId: String) {
        photoRepairTaskId = taskId
        mPresenter.fetchTaskResult(photoRepairTaskId)
    }

    override fun onTaskResult(effectPictureTaskResultBean: EffectPictureTaskResultBean) {
        // Status 0 or 1 restarts the 5 s timer, -1 shows an error popup that finishes the screen
        // when dismissed, and 2 opens the result with image_path. Any other status does nothing,
        // so polling stops.
        when (effectPictureTaskResultBean.status) {
            //任务处理中，继续轮询
            0, 1 -> {
                countTimer.start()
            }

            //任务失败
            -1 -> {
                XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView) {
                            finish()
                        }
                    })
                    .asCustom(ChangeFaceErrorXPopup(this)).show()
            }

            //任务完成
            2 -> {
                makingXPopup.dismiss()
                navigateAndFinish(
                    "/scan/SingleEffectPictureMakeResultActivity",
                    bundleOf(
                        "title" to effectTitle,
                        "imageUrl" to effectPictureTaskResultBean.image_path
                    ),
                    true
                )
            }
        }
    }

    /**
     * The same 3 s delayed hand-off as onImageReady, taking the URL from
     * photoStyleResultBean.imageUrl.
     */
    override fun onPhotoStyleResult(photoStyleResultBean: PhotoStyleResultBean) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (makingXPopup.isShow()) {
                makingXPopup.dismiss()
            }

            navigateAndFinish(
                "/scan/SingleEffectPictureMakeResultActivity",
                bundleOf(
                    "title" to effectTitle,
                    "imageUrl" to photoStyleResultBean.imageUrl
                ),
                true
            )
        }, 3000)
    }

    /**
     * Clears the compliance flag, so start taps reach the member check again.
     */
    override fun resetDetection() {
        isInDetection = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of this window; it is left off when
        // either recording preference is on.
        if (AppPrefs.isScreenRecordingOn.not() && AppPrefs.isKolScreenRecordingOn.not()) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        ImmersionBar.setTitleBar(this, mBinding.pageFinish)

        ImmersionBar.with(this, false).apply {
            // With dark font off, the status bar keeps light icons over the video.
            statusBarDarkFont(false)
            init()
        }

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        mBinding.videoView.release()
        startChangeAnimatorSet?.cancel()
    }

    /**
     * Differs from showMakeFailedWithRetry only in the flag passed to setMakeFailedState; each
     * call builds a new popup that is destroyed on dismiss.
     */
    override fun showMakeFailed() {
        if (makingXPopup.isShow()) {
            makingXPopup.dismiss()
        }

        XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(MakeFailedXPopup(this).apply {
                setMakeFailedState(false)
            })
            .show()
    }

    override fun showMakeFailedWithRetry() {
        if (makingXPopup.isShow()) {
            makingXPopup.dismiss()
        }

        XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(MakeFailedXPopup(this).apply {
                setMakeFailedState(true)
            })
            .show()
    }

    /**
     * A null bean only shows a toast, and the start button can be tapped again.
     */
    override fun onMemberCheck(bean: CheckMemberBean?) {
        if (bean == null) {
            Toaster.show("会员状态异常，请稍后再试")
            return
        }

        //如果是正式的VIP
        if (bean.isNormalVIP) {
            // Only a normal VIP reaches image selection; every other member state is sent to the
            // member centre.
            showEffectSelectPopup()
        }

        //跳转会员中心
        else {
            startVIPCenterActivity()
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    /** Repeat taps within the AdGate window are dropped by the aspect before handleViewClick. */
    @AdGate
    override fun onClick(v: View) {
        // The closure carries this activity, v and joinPoint as the arguments of handleClick, so
        // the aspect can run the click body once it lets the tap through.
        val joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
        val proceedingJoinPoint = EffectPictureVideoClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        // Reflection runs only on the first tap of any instance; later taps reuse the cached
        // annotation.
        val annotation = onClickAnnotation
            ?: EffectPictureVideoActivity::class.java.getDeclaredMethod("onClick", View::class.java)
                .getAnnotation(AdGate::class.java).also { onClickAnnotation = it }
        AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, annotation)
    }

    private fun handleViewClick(v: View) {
        when (v.id) {
            R.id.page_finish -> {
                finish()
            }

            R.id.start_change -> {
                // While the compliance check runs, no member check is sent.
                if (isInDetection) {
                    Toaster.show("正在验证上传照片的合规性")
                    return
                }
                // effectKey, set in initViews from the effect type, names the feature whose
                // membership is checked.
                mPresenter.checkMember(effectKey)
            }
        }
    }

}
