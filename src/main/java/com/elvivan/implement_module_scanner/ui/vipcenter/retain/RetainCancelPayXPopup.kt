/*
 * Shows a centred retention popup that offers the saved retention deal, with its background image,
 * button text, original price and a styled monthly price, all read from RetainDataStore when the
 * popup is created. Clicks go back to the host through a Listener: the pay-agreement view reports
 * the store's goods and rule, the confirm button reports the agreement checkbox state, and closing
 * reports the dismissal. autoPay and emitAgreementChecked act only after onCreate has bound the
 * views, since both need the binding. The price text is built by bindPriceText, whose span sizes
 * come from two public fields that must be set before onCreate to take effect.
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.retain

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.DialogRetainCancelPayBinding
import com.lxj.xpopup.core.CenterPopupView
import BelbeNor.AnimationHelper as PayTextUtils
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import android.text.style.TypefaceSpan
import app.ui.loadImage

/*
 * 保留取消支付弹窗
 *
 * 支持协议自动勾选并自动支付。
 */
class RetainCancelPayXPopup(
    context: Context,
) : CenterPopupView(context) {

    // ViewBinding 实例
    private var binding: DialogRetainCancelPayBinding? = null
    /**
     * Receives every callback; it can be assigned directly or through setListener, and a null
     * listener makes all clicks do nothing beyond their view changes.
     */
    var mListener: Listener? = null

    // 价格数字字号（dp）
    var priceStartIndexSize = 36
    // 单位文字字号（dp）
    var spannableStringSize = 18

    /*
     * 是否首次显示
     */
    var mFirstShow = true

    /**
     * Callbacks that carry the user's choices back to the host, which decides what paying or
     * confirming actually does.
     */
    interface Listener {
        fun onPaymentConfirmed(
            goods: GoodsListBean,
            rule: SubscribeRuleBean
        )

        fun onAgreementChecked(checked: Boolean)
        fun onDismiss()
    }

    /**
     * This layout is what popupImplView holds, and onCreate binds DialogRetainCancelPayBinding to
     * it.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_retain_cancel_pay

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    /**
     * The listener hears onDismiss after the base dismissal runs, including when the close button
     * is pressed.
     */
    override fun dismiss() {
        super.dismiss()
        mListener?.onDismiss()
    }

    /*
     * 视图已绑定时，以已勾选状态通知监听器
     */
    fun emitAgreementChecked() {
        // Before onCreate the binding is null, so nothing is sent; once bound it always reports
        // true, whatever the checkbox shows.
        binding?.let {
            mListener?.onAgreementChecked(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogRetainCancelPayBinding.bind(popupImplView)

        binding?.apply {
            // 加载图片
            imgBackground.loadImage(RetainDataStore.savedRetainInfo?.guide_image)
            // 关闭按钮
            btnClose.setOnClickListener { dismiss() }
            // 按钮文字
            adEnabled.text = RetainDataStore.savedRetainInfo?.button_text

            // 支付闪烁
            txtPay.post {
                PayTextUtils.pulse(
                    view = txtPay
                )
            }

            // The `!!` throws if savedRetainInfo is null, so retention info must be stored before
            // the popup is created.
            val bean = RetainDataStore.savedRetainInfo!!.goods_info
            LogUtils.e("不是这里吗", "0000")

            val goods = RetainDataStore.primaryGoods
            val rule = RetainDataStore.pendingSubscribeRule

            CenterServicesUtils.bindPayAgreement(
                act = activity,
                primaryGoods = goods,
                selectedRule = rule,
                txtClickPay = paymentAgreement,
                clickPay = paymentAgreementDesc,
                pay = R.color.white,
                payAgree = R.color.white,
                agree = agreementCheck
            )

            // 原价
            originalPrice.text = "￥" + (RetainDataStore.savedRetainInfo!!.original_price)
            // 原价
            backPressEnabled.text = "￥" + (RetainDataStore.savedRetainInfo!!.original_price)
            // 优惠价
            if (RetainDataStore.primaryGoods!!.firstPrice != null) {
                // firstPrice wins when present; for example a firstPrice of 9.9 shows "9.9 元/月",
                // and only a null firstPrice falls back to price.
                bindPriceText(
                    priceText,
                    (RetainDataStore.primaryGoods!!.firstPrice.toString())
                )
            } else {
                bindPriceText(
                    priceText,
                    (RetainDataStore.primaryGoods!!.price.toString())
                )
            }

            // 协议勾选
            agreementLayout.setOnClickListener {
                // Selection is the checkbox's checked state; each click on the row flips it.
                agreementCheck.isSelected = !agreementCheck.isSelected
            }
            // 确认
            adEnabled.setOnClickListener {
                var isAgreementChecked = false
                // A hidden checkbox always counts as unchecked, even if it is selected.
                if (agreementCheck.visibility == View.VISIBLE && agreementCheck.isSelected) {
                    isAgreementChecked = true
                }
                mListener?.onAgreementChecked(isAgreementChecked)
            }
            // 支付
            paymentAgreementDesc.setOnClickListener {
                // Goods and rule are read from the store at click time, and the callback is
                // skipped if either is null.
                if (RetainDataStore.primaryGoods != null && RetainDataStore.pendingSubscribeRule != null) {
                    mListener?.onPaymentConfirmed(
                        RetainDataStore.primaryGoods!!,
                        RetainDataStore.pendingSubscribeRule!!
                    )
                }
            }
        }
    }

    override fun onShow() {
        super.onShow()
        // Only flips the flag on the first show; later shows leave it false.
        if (mFirstShow) {
            mFirstShow = false
        }
    }


    /*
     *  自动点击支付
     */
    fun autoPay() {
        // Returns quietly if onCreate has not bound the views yet.
        val bone = binding ?: return
        bone.agreementCheck.isSelected = true
        // With the pay view hidden, the confirm button is clicked instead, which reports true only
        // if the checkbox is visible.
        if (bone.paymentAgreementDesc.visibility == View.VISIBLE) {
            bone.paymentAgreementDesc.performClick()
        } else {
            bone.adEnabled.performClick()
        }
    }

    fun bindPriceText(priceTextView: AppCompatTextView, price: String) {
        val suffix = " 元/月"
        // For price "50" the text is "50 元/月", six characters: spans cover 0 to 2 for the number
        // and 2 to 6 for the unit.
        val fullText = price + suffix // "50 元/月"
        val spannable = SpannableString(fullText)

        // 金额部分（0 到 price.length）
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC4B35")),
            0, price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The true flag makes the size dp, so 36 and 18 scale with screen density.
        spannable.setSpan(
            AbsoluteSizeSpan(priceStartIndexSize, true),
            0, price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // On Android P and later the weight-900 typeface is used; earlier versions fall back to
        // plain bold.
        val priceTypeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(Typeface.DEFAULT, 900, false)
        } else {
            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        spannable.setSpan(
            TypefaceSpan(priceTypeface),
            0, price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // " 元/月" 部分（price.length 到结尾）
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC4B35")),
            price.length, fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The unit uses the smaller spannableStringSize but the same colour and typeface as the
        // number.
        spannable.setSpan(
            AbsoluteSizeSpan(spannableStringSize, true),
            price.length, fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TypefaceSpan(priceTypeface),
            price.length, fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        priceTextView.text = spannable
    }

    /**
     * Both size limits are reported as 0, so how CenterPopupView treats a zero limit decides the
     * popup's bounds.
     */
    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int {
        return 0
    }

}
