/*
 * Shows a bottom popup with a payment agreement line and a pulsing next-step button. The line
 * reads 我已阅读, then each entry of the rule bean's agreement list as a bold clickable link that
 * opens the agreement screen for that entry, then 知晓并同意. Both the ruleBean setter and onCreate
 * call updateAgreementText, so the bean may be set before or after the view exists. Tapping next
 * step dismisses the popup first and only then calls the registered listener.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.dialog

import android.animation.AnimatorSet
import android.content.Context
import androidx.core.os.bundleOf
import com.elvivan.module.common.util.PulseAnimatorUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.export_module_servicecenter.bean.RuleBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupPaymentAgreementBinding
import com.lxj.xpopup.core.BottomPopupView
import com.blankj.utilcode.util.ScreenUtils
import app.ui.viewColor
import router.navigateTo

@Suppress("ViewConstructor")
class PaymentAgreementXPopup(context: Context) : BottomPopupView(context) {

    /**
     * Before onCreate the binding is null, so this render does nothing and onCreate renders again.
     */
    var ruleBean: SubscribeRuleBean? = null
        set(value) {
            field = value
            updateAgreementText()
        }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_payment_agreement
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        // The popup spans the full screen width.
        return ScreenUtils.getScreenWidth()
    }


    private var binding: XpopupPaymentAgreementBinding? = null
    override fun onCreate() {
        super.onCreate()
        val binding = XpopupPaymentAgreementBinding.bind(popupImplView)
        with(binding) {
            closeView.setOnClickListener { dismiss() }
            // Deferred with post so the pulse is built after the button has been laid out.
            startNextStep.post { startNextStepAnimation() }
            // The listener runs only after the dismiss has finished, through dismissWith's
            // callback.
            startNextStep.setOnClickListener { dismissWith { notifyNextStep() } }
        }
        this.binding = binding
        updateAgreementText()
    }



    override fun onDestroy() {
        super.onDestroy()
        // 移除回调接口
        setOnStartNextStepClickListener()
        animatorSet?.cancel()
    }

    private var nextStepListener: (() -> Unit)? = null
    fun setOnStartNextStepClickListener(listener: (() -> Unit)? = null) {
        nextStepListener = listener
    }

    private fun notifyNextStep() {
        this.nextStepListener?.invoke()
    }

    private var animatorSet: AnimatorSet? = null
    private fun startNextStepAnimation() {
        this.binding?.let {
            // Kept in a field so onDestroy can cancel it.
            this.animatorSet = PulseAnimatorUtils.createPulseAnimator(it.startNextStep)
        }
    }

    private fun updateAgreementText() {
        this.binding?.let { binding ->
            this.ruleBean?.let { info ->
                info.agreementInfoDTO?.let { dto ->
                    val sbc = SpanUtils
                        .with(binding.agreementText)
                        .append("我已阅读")
                    // A separator follows every entry but the last, so three entries A, B and C
                    // render as A、B、C.
                    for (i in 0 until dto.typeList.size) {
                        val ruleBean = dto.typeList[i]
                        sbc.append(ruleBean.frontText)
                            .setClickSpan(viewColor(com.elvivan.module.common_new.R.color.c_333333), false) {
                                ruleActivity(ruleBean)
                            }.setBold()
                        if (i != dto.typeList.size - 1) sbc.append("、")
                    }
                    sbc.append("知晓并同意").create()
                }
            }
            // A transparent highlight hides the tap highlight on the click spans. This runs even
            // when there is no rule bean.
            binding.agreementText.highlightColor = viewColor(me.charity.core.R.color.transparent)
        }
    }

    private fun ruleActivity(bean: RuleBean) {
        context.navigateTo(
            "/servicecenter/entrance/AgreementActivity",
            bundleOf(
                "type" to (bean.type.toIntOrNull() ?: 0),
                "title" to bean.frontText
            )
        )
    }
}
