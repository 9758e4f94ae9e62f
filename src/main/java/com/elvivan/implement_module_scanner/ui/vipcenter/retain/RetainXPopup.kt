/*
 * Shows a centred retention popup whose background image and button text come from
 * RetainDataStore, with a ten-minute countdown and a payment agreement checkbox. onCreate binds
 * the layout, wires the close and confirm clicks, sets up the agreement views and builds the
 * timer. onShow starts the timer on the first show and resumes it on later shows. dismiss cancels
 * the timer and notifies the listener. Confirm reports to the listener whether the agreement was
 * accepted.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.retain

import android.content.Context
import android.view.View
import BelbeNor.AnimationHelper as ViewHelper
import app.ui.ViewUtils
import app.ui.loadImage
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.DialogRetainCouponBinding
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.lxj.xpopup.core.CenterPopupView

/**
 * 挽留优惠券弹窗
 * 展示挽留信息、倒计时以及支付协议勾选
 */
class RetainXPopup(context: Context) : CenterPopupView(context) {

    interface Listener {
        fun onConfirm(isAgreed: Boolean)
        fun onDismiss()
    }

    private var binding: DialogRetainCouponBinding? = null
    var mListener: Listener? = null
    /**
     * Created in onCreate, so it stays null until the popup has been created once.
     */
    var countDownTimer: CountDownTimer? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    // 倒计时监听：按 分:秒:百分之一秒 刷新倒计时文本，结束后隐藏
    private class CountdownListener(private val binding: DialogRetainCouponBinding) : CountDownTimer.CountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            // Example: 125678 ms left gives ms = 678 / 10 = 67, s = 125 % 60 = 5 and m = 2, so the
            // text reads "倒计时 02:05:67".
            val ms = millisUntilFinished % 1000 / 10
            val s = (millisUntilFinished / 1000) % 60
            val m = (millisUntilFinished / 1000 / 60) % 60
            val h = ((millisUntilFinished / 1000 / 60) / 60) % 24

            val sm = if (m < 10) "0$m" else m.toString()
            val ss = if (s < 10) "0$s" else s.toString()
            val sms = if (ms < 10) "0$ms" else ms.toString()
            binding.txtCountdown.text = "倒计时 $sm:$ss:$sms"
        }

        override fun onFinish() {
            ViewUtils.setVisible(binding.txtCountdown, false)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_retain_coupon


    override fun onCreate() {
        super.onCreate()
        binding = DialogRetainCouponBinding.bind(popupImplView)
        binding?.let { binding ->
            binding.imgBackground.loadImage(RetainDataStore.retainInfo?.guide_image)

            // 关闭按钮
            binding.btnClose.setOnClickListener { this@RetainXPopup.onCloseClick() }
            // 确认按钮
            binding.btnConfirm.text = RetainDataStore.retainInfo?.button_text
            // The pulse is queued on the view's message queue, so it runs after onCreate has
            // finished.
            binding.txtPay.post {
                this@RetainXPopup.showPayButton(binding)
            }
            
            // 初始化倒计时
            countDownTimer = CountDownTimer(lifecycle, 10 * 1000 * 60, 10)
            countDownTimer?.listener = CountdownListener(binding)
            
            // onCreate needs retainInfo to be non-null here, or the !! throws a
            // NullPointerException.
            val data = RetainDataStore.retainInfo!!
            data.goods_info

            val activity = getActivity()

            CenterServicesUtils.setupAgreement(
                activity,
                RetainDataStore.selectedGoods,
                RetainDataStore.cachedSubscribeRule,
                binding.paymentAgreement,
                R.color.c_999999,
                R.color.c_999999,
                binding.agreementCheck
            )
            binding.agreementLayout.setOnClickListener {
                binding.agreementCheck.isSelected = !binding.agreementCheck.isSelected
            }


            // 确认按钮
            binding.btnConfirm.setOnClickListener {
                // A selected checkbox counts only while it is visible, so a hidden checkbox always
                // gives false.
                val isAgreed = binding.agreementCheck.visibility == View.VISIBLE && binding.agreementCheck.isSelected
                mListener?.onConfirm(isAgreed)

            }
        }
    }

    private fun showPayButton(binding: DialogRetainCouponBinding) {
        ViewHelper.pulse(binding.txtPay)
    }



    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Tells onShow whether to start the timer fresh or resume it.
     */
    var mFirstShow = true

    override fun onShow() {
        super.onShow()
        if (mFirstShow) {
            countDownTimer?.start()
            mFirstShow = false
        } else {
            countDownTimer?.resume()
        }
    }

    fun autoSelectAndConfirm() {
        // Does nothing if the popup has not been created yet.
        binding?.let {
            it.agreementCheck.isSelected = true
            it.btnConfirm.performClick()
            return
        }
    }

    override fun dismiss() {
        // Every dismiss path, including the close button, stops the timer and then calls
        // onDismiss.
        super.dismiss()
        countDownTimer?.cancel()
        mListener?.onDismiss()
    }

    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0

}
