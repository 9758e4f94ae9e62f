/*
 * Bottom sheet that asks the user to accept payment agreements before continuing. The caller
 * passes the rule data with setRuleBean and the follow-up action with
 * setOnStartNextStepClickListener before the popup is shown. onCreate then builds a sentence in
 * which each agreement name is a bold link that opens a web page, and it starts an animation on
 * the agree button. Tapping agree dismisses the popup and runs the follow-up action once dismissal
 * completes, while the close button only dismisses. onDestroy drops the listener and cancels the
 * animation.
 */
package com.elvivan.lib_vip.widget.dialog

import payment.PayCallback
import servicecenter.getUserOperateService
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.ui.viewColor
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.export_module_servicecenter.bean.RuleBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.CsvipXpopupPaymentAgreementBinding
import com.lxj.xpopup.core.BottomPopupView
import display.PopupSizes

class PaymentAgreementXPopup(context: Context) : BottomPopupView(context) {

    private var onStartNextStepListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.csvip_xpopup_payment_agreement

    override fun getMaxWidth(): Int {
        return PopupSizes.popupMaxWidth()
    }

    override fun getMaxHeight(): Int = 0

    private var ruleBean: SubscribeRuleBean? = null

    private var binding: CsvipXpopupPaymentAgreementBinding? = null

    override fun onCreate() {
        super.onCreate()
        val binding = CsvipXpopupPaymentAgreementBinding.bind(getPopupImplView())
        binding.close.setOnClickListener {
            onCloseClick(it)
        }
        // The rule bean is read only here, so calling setRuleBean after onCreate does not change
        // the text. With no rule bean or no agreement info, the text view keeps whatever the
        // layout defines.
        ruleBean?.let { ruleBean ->
            ruleBean.agreementInfoDTO?.let { infoDTO ->

                // 拼接协议文本，每个协议名称可点击
                val spanUtils = SpanUtils.with(binding.tvAgreement)
                    .append("我已阅读")

                // A separator goes only between entries, so rules A and B give 我已阅读A、B知晓并同意.
                for (i in 0 until infoDTO.typeList.size) {
                    val rule = infoDTO.typeList[i] as RuleBean
                    spanUtils.append(rule.frontText)
                        .setClickSpan(viewColor(com.elvivan.module.common_new.R.color.c_333333), false) {
                            onRuleClick(rule, it)
                        }
                        .setBold()
                    if (i != infoDTO.typeList.size - 1) {
                        spanUtils.append("、")
                    }
                }
                spanUtils.append("知晓并同意")
                    .create()
            }
        }
        // A transparent highlight stops a tapped link from showing a coloured background.
        binding.tvAgreement.setHighlightColor(viewColor(me.charity.core.R.color.transparent))

        // Posted to the button's queue so the animator is built after the current layout pass.
        binding.agree.post {
            startAgreeAnimation(binding)
        }

        binding.agree.setOnClickListener {
            onDismissClick(it)
        }

        this.binding = binding
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        onStartNextStepListener = null
        animatorSet?.cancel()
    }

    private fun invokeStartNextStep() {
        onStartNextStepListener?.invoke()
    }

    private fun onRuleClick(item: RuleBean, view: View) {
        getUserOperateService()?.startToWebViewPage(context, 8, bundleOf(
            "type" to (item.type.toIntOrNull() ?: 0),
            "title" to item.frontText
        ))
    }

    private fun onDismissClick(view: View) {
        dismissWith {
            invokeStartNextStep()
        }
    }

    /**
     * Kept so that onDestroy can cancel the running animation.
     */
    private var animatorSet: AnimatorSet? = null
    private fun startAgreeAnimation(binding: CsvipXpopupPaymentAgreementBinding) {
        animatorSet = PayCallback.createAgreeAnimator(binding.agree)
    }

    fun setOnStartNextStepClickListener(listener: (() -> Unit)? = null) {
        onStartNextStepListener = listener
    }

    fun setRuleBean(bean: SubscribeRuleBean?) {
        ruleBean = bean
    }

}
