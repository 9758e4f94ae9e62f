/*
 * Bottom popup that shows trial and auto-renewal rule text and keeps its start button disabled for
 * a countdown. setData supplies the rule text and the countdown length, and onCreate binds the
 * views and fills in the text. onShow enables the button at once when the countdown is zero;
 * otherwise it starts the timer, whose ticks show the seconds left and whose finish enables the
 * button. Pressing the button dismisses the popup and then runs the next-step callback. onDestroy
 * clears the callback and cancels the animator and the timer.
 */
package com.elvivan.lib_vip.widget.dialog

import animation.createAnimator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.databinding.CsXpopupPaymentAgreementDescBinding
import com.lxj.xpopup.core.BottomPopupView

class PaymentAgreementDescXPopup(context: Context) : BottomPopupView(context) {

    private var binding: CsXpopupPaymentAgreementDescBinding? = null
    private var startNextStepClickListener: (() -> Unit)? = null
    private var vipPackage: GoodsListBean? = null
    private var startNextAnimator: AnimatorSet? = null
    private var ruleInfo: RulePopWindowInfoBean? = null
    private var countdownSeconds: Int = 3

    /**
     * Being lazy, the timer reads countdownSeconds the first time it is touched, so setData must
     * run before the first onShow; a later change does not resize it. With 3 it runs 3000 ms in
     * 1000 ms ticks.
     */
    private val mStartNextCountDownTimer: CountDownTimer by lazy {
        CountDownTimer(
            null,
            1000L * countdownSeconds,
            1000L
        ).apply {
            listener = (object : CountDownTimer.CountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(remainTime: Long) {
                    // remainTime is in milliseconds, and integer division truncates it, so 2000
                    // shows as 2s.
                    binding?.startNextStep?.text = "立即开始试用${remainTime / 1000}s"
                }

                override fun onFinish() {
                    binding?.startNextStep?.apply {
                        text = "立即开始试用"
                        isEnabled = true
                    }
                }
            })
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.cs_xpopup_payment_agreement_desc
    }

    override fun onCreate() {
        super.onCreate()
        val binding = CsXpopupPaymentAgreementDescBinding.bind(popupImplView)
        binding.xpopupClose.setOnClickListener { dismiss() }
        // post defers creating the animator to a later main-thread pass instead of running it
        // inside onCreate.
        binding.startNextStep.post {
            startNextAnimator = binding.startNextStep.createAnimator()
        }
        // dismissWith runs the callback only after the dismiss has finished.
        binding.startNextStep.setOnClickListener { dismissWith { startNextStepClickListener?.invoke() } }
        this.binding = binding

        updateRuleText()
    }

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    override fun onDestroy() {
        super.onDestroy()

        setOnStartNextStepClickListener(null)
        startNextAnimator?.cancel()
        mStartNextCountDownTimer.cancel()
    }

    override fun onShow() {
        binding?.apply {
            startNextStep.isEnabled = countdownSeconds == 0
            if (countdownSeconds != 0) {
                mStartNextCountDownTimer.start()
            }
        }
    }

    fun setOnStartNextStepClickListener(askForHelpClickListener: (() -> Unit)? = null) {
        this.startNextStepClickListener = askForHelpClickListener
    }

    fun setData(vipPackageBean: GoodsListBean, ruleInfo: RulePopWindowInfoBean?, countDownSeconds:Int) {
        this.vipPackage = vipPackageBean
        this.countdownSeconds = countDownSeconds
        this.ruleInfo = ruleInfo
        updateRuleText()
    }

    fun updateRuleText() {
        ruleInfo?.apply rule@{
            binding?.apply {
                currentTime.text = this@rule.currentDate
                startOnTrial.text = this@rule.startDesc
                renewalRemind.text = this@rule.step1Desc
                automaticRenewal.text = this@rule.step2Desc
                renewalTime.text = this@rule.firstDeductTime
                renewalDesc.text = this@rule.endDesc

            }
        }
    }
}
