/*
 * Shows the bean's source bitmap in a crop view and keeps its crop frame, rotation and scale in
 * step with bus events. setBean must run before initView, which copies the bean's bitmap, crop
 * points, degree and scale onto the view; if any step throws, initView closes the activity. Event
 * "18" resets the frame to the full image or restores the saved frame, and event "19" animates a
 * rotation. Both events take effect only while the fragment is resumed. When an animation
 * finishes, the new degree and scale are written back into the bean.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr

import callback.BeanReceiver

import app.realm.ToastHelper as ToastUtil
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point

import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.FragmentOcrBitBinding

import me.charity.core.base.fragment.BaseBindingFragment

import com.elvivan.module.common.util.BitmapUtils

import event.MessageEvent

class OcrBitFragment : BaseBindingFragment<FragmentOcrBitBinding>(), BeanReceiver<PicEditCropBean> {

    private var bean: PicEditCropBean? = null
    private var animating = false
    /**
     * Holds the frame saved before a full-image reset, so the other branch of syncCropPoints can
     * restore it. The shown code fills it only in the full-image branch.
     */
    var cropPoints: Array<Point?>? = null

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // 注意抛出各种异常
        try {
            binding.skipSplash.setImageBitmap(bean?.sourceBitmap)
            binding.skipSplash.setCropPoints(bean?.cropPoints)
            // A null bean, degree or scale makes !! throw, and the catch below turns that into a
            // toast and finishing the activity.
            binding.skipSplash.rotation = bean?.degree?.toFloat()!!
            binding.skipSplash.scaleY = bean?.scale!!
            binding.skipSplash.scaleX = bean?.scale!!
        } catch (e: Exception) {
            // Skips the toast and finish when the activity is already going away.
            if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                ToastUtil.showShort(getString(R.string.data_error))
                requireActivity().finish()
            }
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        LogUtils.e(
            "看看当前的是否全部",
            "lazyInit",
            bean?.isAllPart
        )
    }

    fun syncCropPoints() {
        // 判断是不是全部
        if (bean?.isAllPart == true) {
            // The current frame is saved before setFullImgCrop replaces it, so that a later switch
            // back can restore it.
            cropPoints = binding.skipSplash.getCropPoints()
            binding.skipSplash.setFullImgCrop() // 重置
            bean?.cropPoints = binding.skipSplash.getCropPoints()
        } else { // 如果不是全部，跟随之前的裁切框
            binding.skipSplash.setCropPoints(cropPoints) // 恢复之前保存的裁切框
            bean?.cropPoints = cropPoints
        }
    }

    override fun messageEventBusMain(event: MessageEvent) {
        when (event.type) {
            "18" -> {
                LogUtils.e(
                    "看看当前的是否全部",
                    "messageEventBusMain",
                    bean?.isAllPart
                )
                if (isResumed) { // 仅当页面处于展示状态时才同步裁切框
                    syncCropPoints()
                }
            }

            "19" -> {// 监听到旋转,这里执行图片旋转
                if (isResumed) {
                    animateRotation(event.data as Int)
                }
            }
        }
    }

    fun animateRotation(degreeDelta: Int) {
        // 如果正在动画中，则返回
        if (animating) return
        // The flag is cleared only in onAnimationEnd, so a call that arrives mid-animation is
        // dropped along with its degree change.
        animating = true
        // 根据图片宽高确定点击矫正时缩放比例
        // 计算目标缩放比例
        // 计算新的缩放比例
        val newWidth: Int = binding.skipSplash.measuredWidth
        val newHeight: Int = binding.skipSplash.measuredHeight
        // 计算宽高比
        val newRatio: Float = (1.0f * newWidth) / newHeight
        // 1. 获取图片
        val bitmap = BitmapUtils.decodeFile(requireContext(), bean?.sourcePath)

        // For a 1080x1440 view (newRatio 0.75), a landscape bitmap gives a ratio of 1/0.75 ≈ 1.33,
        // while a portrait one gives 0.75.
        val ratio: Float =
            if (bitmap.width > bitmap.height) (1 / newRatio) else newRatio
        // 3. 释放图片
        bitmap.recycle()

        // If the bean already holds this ratio, the view returns to scale 1. With unchanged sizes,
        // repeated calls therefore alternate between the ratio and 1.
        val scale = if (ratio == bean?.scale) 1f else ratio

        val degree = bean?.degree?.plus(degreeDelta)
        // 执行缩放和旋转动画
        binding.skipSplash.animate()
            .scaleX(scale)
            .scaleY(scale)
            .rotation(degree!!.toFloat()) // 使用setDuration()方法设置动画的持续时间
            .setDuration(500) // 使用setListener()方法设置动画监听器，在动画结束后重置标志位
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // 动画结束时重置标志位
                    bean?.degree = degree
                    bean?.scale = scale
                    animating = false
                }
            }).start()


    }

    override fun setBean(bean: PicEditCropBean) {
        this.bean = bean
    }
}
