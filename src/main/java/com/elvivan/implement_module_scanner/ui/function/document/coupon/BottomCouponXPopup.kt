/*
 * Shows a bottom coupon offer built from RetainDataStore.couponGuide when the popup is created.
 * Creating it with a coupon loads the two guide images and adds one to the stored pop count. It
 * also saves the pop time and starts an hour, minute and second countdown. The countdown clears
 * the saved time and closes the popup when it ends. The pay button starts no payment itself: it
 * passes the agreement state to CouponListener, which also hears every dismiss. autoSelectAndPay
 * only works after onCreate has set the binding, and it ticks the agreement before clicking pay.
 */
package com.elvivan.implement_module_scanner.ui.function.document.coupon

import storage.ScannerStore as CouponPrefs
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import BelbeNor.AnimationHelper as PayButtonHelper
import app.ui.loadImage
import android.content.Context
import android.view.View
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.DialogBottomCouponBinding
import com.elvivan.module.bean.CouponGuideBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.lxj.xpopup.core.BottomPopupView

/**
 * 优惠券 底部弹框
 */
class BottomCouponXPopup(context: Context) : BottomPopupView(context) {
    /**
     * When this is null, pay clicks and dismissals are not reported to anyone.
     */
    var mListener: CouponListener? = null
    /**
     * This stays null until onCreate, so autoSelectAndPay does nothing before the popup is
     * created.
     */
    private var binding: DialogBottomCouponBinding? = null
    /**
     * onCreate overwrites this with RetainDataStore.couponGuide, so a value assigned earlier does
     * not survive.
     */
    var couponBean: CouponGuideBean? = null

    interface CouponListener {
        fun onAgreementChanged(checked: Boolean)
        fun onDismiss()
    }

    /**
     * 弹框消失回调
     */
    override fun dismiss() {
        // The listener hears of every close after the base dismiss has run: the close button, the
        // countdown ending or an outside call.
        super.dismiss()
        if (null != mListener) {
            mListener!!.onDismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_coupon
    }

    override fun onCreate() {
        super.onCreate()
        couponBean = RetainDataStore.couponGuide
        binding = DialogBottomCouponBinding.bind(getPopupImplView())
        // With no coupon guide, the layout shows without images, countdown or click handlers, and
        // nothing is stored.
        if (null != couponBean && null != binding) {
            binding!!.imgBackground.loadImage(couponBean!!.guide_info.guide_image)
            binding!!.imageTips.loadImage(couponBean!!.guide_info.guide_price_tip)
            //存储 次数
            val newUseCount2 = CouponPrefs.getNewUsePopCount2()
            CouponPrefs.setNewUsePopCount2(newUseCount2 + 1)
            //保存 弹窗时间
            CouponPrefs.setCouponPopTime(System.currentTimeMillis())
            //开启计时器
            val timer = CountDownTimer(
                lifecycle,
                couponBean!!.countdown * 60 * 1000L, 10L
            )
            // The countdown length is in minutes: a countdown of 15 gives 15 × 60 × 1000 = 900,000
            // ms, updated every 10 ms.
            timer.listener = (object : CountDownTimer.CountDownListener {
                override fun onFinish() {
                    // The saved pop time is reset to -1 before closing, so an expired offer keeps
                    // no start time.
                    CouponPrefs.setCouponPopTime(-1)
                    dismiss()
                }

                override fun onTick(ms: Long) {
                    // For example, ms = 3,725,400 gives 3725 s, which shows as 01:02:05. Hours
                    // wrap at 24, so whole days are dropped.
                    val second = ms / 1000L
                    val seconds = second % 60L
                    val minute = second / 60L % 60L
                    val hour = second / 60L / 60L % 24L
                    // Values below 10 get a leading zero, so each field always shows at least two
                    // digits.
                    binding!!.txtHour.text =
                        (if (hour < 10L) "0$hour" else hour.toString() + "")
                    binding!!.txtMinute.text =
                        (if (minute < 10L) "0$minute" else minute.toString() + "")
                    binding!!.txtSecond.text =
                        (if (seconds < 10L) "0$seconds" else seconds.toString() + "")
                }

            })
            timer.start()
            //绑定 支付按钮信息
            binding!!.txtPayText.setText(
                if (couponBean!!.guide_info.goods_info.button_text.isEmpty()) "确认开通" else couponBean!!.guide_info.goods_info.button_text
            )
            //支付按钮状态
            binding!!.txtPay.post { this.bindPayButton() }
            // This sends only the agreement state to the listener, and the listener decides
            // whether to pay.
            binding!!.txtPay.setOnClickListener { onPayClick(binding) }
            //关闭按钮事件
            binding!!.imgClose.setOnClickListener {
                dismiss()
            }
            CenterServicesUtils.bindPaymentAgreement(
                activity,
                RetainDataStore.relatedGoods,
                RetainDataStore.subscribeRule,
                binding!!.paymentAgreement,
                R.color.c_999999,
                R.color.c_999999,
                binding!!.checkAgreement
            )
            //隐私协议 状态
            CouponPrefs.setAgreementSelected(binding!!.checkAgreement.isSelected())
            //协议点击事件
            binding!!.layoutAgreement.setOnClickListener { onAgreementClick(binding) }
        }
    }

    /**
     * 绑定 支付按钮状态
     */
    private fun bindPayButton() {
        PayButtonHelper.pulse(binding!!.txtPay)
    }

    /**
     * 切换 用户协议 勾选状态
     */
    private fun onAgreementClick(binding: DialogBottomCouponBinding?) {
        // onPayClick reads this selected flag, so each tap of the agreement row flips what the
        // next pay click reports.
        binding!!.checkAgreement.setSelected(!binding.checkAgreement.isSelected)
    }

    /**
     * 点击支付，回调用户协议勾选状态
     */
    private fun onPayClick(binding: DialogBottomCouponBinding?) {
        // This is false whenever the checkbox is hidden, even if it is selected.
        val checked =
            binding!!.checkAgreement.visibility === View.VISIBLE && binding!!.checkAgreement.isSelected
        if (null != mListener) {
            mListener!!.onAgreementChanged(checked)
        }
    }

    /**
     * 勾选协议并触发支付
     */
    fun autoSelectAndPay() {
        if (null != binding) {
            // Selecting before performClick means onPayClick reports true whenever the checkbox is
            // visible.
            binding!!.checkAgreement.isSelected = true
            binding!!.txtPay.performClick()
        }
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    /**
     * 设置监听
     */
    fun setListener(listener: CouponListener) {
        // This does the same as assigning mListener directly.
        mListener = listener
    }
}
