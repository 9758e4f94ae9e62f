/*
 * Shows the made picture from the "imageUrl" extra, which is either an http link or base64 data,
 * and offers close and save buttons. Clicks go through AdGateAspect before handleClick dispatches
 * them by view id. Saving uses the same isLink check. A link, or an empty value, goes to
 * LoginPresenter.saveImage, and its onDownloadSuccess or showError callback finishes the save.
 * Base64 data is decoded and saved to the album right here. The other LoginSaveContract callbacks
 * are left empty.
 */
package com.elvivan.module.common.reloading.common.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.databinding.ActivityReloadingPictureMakeSuccessBinding
import com.elvivan.module.common.reloading.common.presenter.LoginPresenter
import com.hjq.toast.Toaster
import contract.LoginSaveContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * AI 图片制作成功界面: shows the made picture ("imageUrl") and saves it to the album.
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingPictureMakeSuccessActivity")
class ReloadingPictureMakeSuccessActivity :
    Hilt_ReloadingPictureMakeSuccessActivity<ActivityReloadingPictureMakeSuccessBinding, LoginSaveContract.View, LoginPresenter>(),
    LoginSaveContract.View {

    /**
     * Set once in onCreate; null when the extra is missing, in which case orEmpty makes the decode
     * calls get an empty string.
     */
    private var mImageUrl: String? = null

    /**
     * The layout brings its own close button, page_finish, so no title bar is added.
     */
    override fun hasTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImageUrl = intent.getStringExtra("imageUrl")
        bindClickListeners(mBinding.pageFinish, mBinding.saveImage)
        // The picture comes as a link, or (effect pictures) as base64 data.
        Glide.with(this).load(if (isLink()) mImageUrl else EncodeUtils.base64Decode(mImageUrl.orEmpty())).into(mBinding.image)
    }

    private fun isLink() = mImageUrl?.startsWith("http") == true

    // Woven form: the click goes through AdGateAspect (repeat-tap guard) before handleClick runs.
    @AdGate
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, v)
        val proceedingJoinPoint = ReloadingPictureMakeClickClosure(arrayOf<Any?>(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        // The AdGate annotation is read by reflection on the first click only and cached in the
        // companion.
        var annotation: Annotation? = onClickAnnotation
        if (annotation == null) {
            annotation = ReloadingPictureMakeSuccessActivity::class.java.getDeclaredMethod("onClick", View::class.java).getAnnotation(AdGate::class.java)
            onClickAnnotation = annotation
        }
        AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    private fun saveImage() {
        // A null or empty value also takes the presenter path, since there is nothing to decode
        // locally.
        if (isLink() || mImageUrl.isNullOrEmpty()) {
            mPresenter.saveImage(mImageUrl)
            return
        }
        // bytes2Bitmap yields null for data that is not an image, which leads to the failure toast
        // below.
        val bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(mImageUrl.orEmpty()))
        // A null from either the bitmap or save2Album is treated as a failed save.
        val saved = bitmap?.let { ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG) }
        Toaster.show(if (saved != null) "图片已保存到相册" else "保存失败，请稍后再试")
    }

    override fun showToast(message: String) {
        Toaster.show(message)
    }

    override fun onSwitchConfigLoaded() {}

    override fun onCheckMemberSuccess(bean: CheckMemberBean) {}

    override fun onSmsCodeSent() {}

    override fun onProgress(progress: Int) {}

    override fun onDownloadSuccess(path: String, fileName: String) {
        hideLoading()
        // The downloaded file is read back as a bitmap and copied to the album; a missing or
        // unreadable file gives the failure toast.
        val saved = ImageUtils.getBitmap(path)?.let { ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG) }
        Toaster.show(if (saved != null) "图片已保存到相册" else "保存失败，请稍后再试")
    }

    override fun showError() {
        // Hides the loading state from the download and reports the save as failed, whatever the
        // cause.
        hideLoading()
        Toaster.show("保存失败，请稍后再试")
    }

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        private var onClickAnnotation: Annotation? = null

        init {
            Factory("ReloadingPictureMakeSuccessActivity.kt", ReloadingPictureMakeSuccessActivity::class.java).run {
                onClickStaticPart = makeSJP("method-execution", makeMethodSig("1", "onClick", "com.elvivan.module.common.reloading.common.activity.ReloadingPictureMakeSuccessActivity", "android.view.View", "v", "", "void"), 0)
            }
        }

        @JvmStatic
        fun handleClick(activity: ReloadingPictureMakeSuccessActivity, v: View, joinPoint: JoinPoint) {
            // Dispatches by view id; clicks on any other id do nothing.
            when (v.id) {
                R.id.page_finish -> activity.finish()
                R.id.save_image -> activity.saveImage()
            }
        }
    }
}
