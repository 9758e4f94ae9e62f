/*
 * Shows a centered retention-offer popup. onCreate binds the layout and fills the background
 * image, button text, goods name and price from RetainDataStore. It also wires the agreement row
 * and the two payment taps to an OnRetainListener, and dismiss reports closing to that listener.
 * RetainDataStore.selectedGoods and retainInfo must be non-null by the time onCreate runs. The
 * listener should be set before the user can tap, or the callbacks are skipped.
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
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.realm.CenterServicesUtils
import app.realm.RetainDataStore
import BelbeNor.AnimationHelper as ViewAnimUtils
import app.ui.loadImage
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.DialogRetainCouponNewBinding
import com.lxj.xpopup.core.CenterPopupView
import android.text.style.TypefaceSpan

class RetainNewXPopup(context: Context) : CenterPopupView(context) {

    /**
     * Stays null until onCreate runs, so checkAgreement and autoSelectAndPay do nothing if called
     * before the popup is created.
     */
    private var binding: DialogRetainCouponNewBinding? = null
    var mListener: OnRetainListener? = null
    /**
     * Turned false on the first onShow; nothing else in this class reads it.
     */
    var mFirstShow = true

    /**
     * Span sizes in dp (the spans pass dip = true): 24 for the text around the price, 40 for the
     * integer part, 36 for the decimal point and digits after it.
     */
    var spannableStringSize = 24
    var priceStartIndexSize = 40
    var decimalPartStartSize = 36

    fun setListener(listener: OnRetainListener) {
        mListener = listener
    }

    // 初始化数据

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so this binding must match
        // dialog_retain_coupon_new.
        val view = DialogRetainCouponNewBinding.bind(popupImplView)
        binding = view
        if (binding != null) {

            binding!!.imgBackground.loadImage(RetainDataStore.retainInfo?.guide_image)

            // 关闭按钮
            view.closeButton.setOnClickListener { dismiss() }

            view.buttonText.text = RetainDataStore.retainInfo?.button_text

            view.txtPay.post {
                ViewAnimUtils.pulse(view.txtPay)
            }
            // The !! throws if no goods were selected before the popup was created.
            view.goodsName.text = RetainDataStore.selectedGoods!!.name
            val goodsInfo = RetainDataStore.retainInfo!!.goods_info
            LogUtils.e("不是这里吗", "1111")
            // Hands the agreement text views, both colours and the check view to the shared
            // helper, using the same goods and cached rule that the pay tap later sends.
            CenterServicesUtils.bindAgreement(
                activity,
                RetainDataStore.selectedGoods,
                RetainDataStore.cachedSubscribeRule,
                view.paymentAgreement,
                view.paymentAgreementDesc, R.color.c_80b9722f,
                R.color.c_b9722f, view.agreementCheck
            )

            // An introductory firstPrice, when present, is shown instead of the regular price.
            if (RetainDataStore.selectedGoods!!.firstPrice != null) {
                setPriceText(binding!!.priceText, RetainDataStore.selectedGoods!!.firstPrice.toString())
            } else {
                setPriceText(binding!!.priceText, RetainDataStore.selectedGoods!!.price.toString())
            }

            // 整个复选框条形区域响应点击
            view.checkboxArea.setOnClickListener {
                // The selected state, not a checked state, holds agreement, so a tap anywhere in
                // the row toggles it.
                val newState = !binding!!.agreementCheck.isSelected
                binding!!.agreementCheck.isSelected = newState
            }

            // 同意协议立即支付/确认支付
            view.buttonText.setOnClickListener {
                // Agreement counts only if the check view is both visible and selected; a hidden
                // but selected check still reports false.
                val agreed = binding!!.agreementCheck.isVisible && binding!!.agreementCheck.isSelected
                mListener?.onAgreementChanged(agreed)
            }
            binding!!.paymentAgreementDesc.setOnClickListener {
                // If either value is missing, the tap does nothing and the listener is not called.
                if (RetainDataStore.selectedGoods != null && RetainDataStore.cachedSubscribeRule != null) {
                    mListener?.onPayConfirmed(RetainDataStore.selectedGoods!!, RetainDataStore.cachedSubscribeRule!!)
                }
            }
        }
    }

    override fun onShow() {
        super.onShow()
        if (mFirstShow) {
            mFirstShow = false
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_retain_coupon_new
    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0

    /**
     * Reports agreement as true to the listener without changing the check view's state.
     */
    fun checkAgreement() {
        if (binding != null) {
            mListener?.onAgreementChanged(true)
        }
    }

    /**
     * Selects the check first, so that the button path's visible-and-selected test can pass. Then
     * it taps whichever pay control applies: the agreement description when it is visible,
     * otherwise the main button.
     */
    fun autoSelectAndPay() {
        if (binding != null) {
            binding!!.agreementCheck.isSelected = true

            if (binding!!.paymentAgreementDesc.isVisible) {
                binding!!.paymentAgreementDesc.performClick()
            } else {
                // 否则走立即支付流程
                binding!!.buttonText.performClick()
            }
        }
    }

    /**
     * Styles the prefix and suffix in dark brown at 24dp bold, and the price in red with a heavier
     * face. Example: price "19.9" gives "仅需 19.9 元". The price then spans 3 to 7, "19" (3 to 5) is
     * at 40dp and ".9" (5 to 7) is at 36dp. " 元" runs from 7 to 9.
     */
    fun setPriceText(priceTextView: AppCompatTextView, price: String) {
        val fullText = "仅需 $price 元"
        val spannable = SpannableString(fullText)

        // The prefix "仅需 " never contains the price, so the first match is the inserted price,
        // starting at index 3.
        val priceStartIndex = fullText.indexOf(price)
        val priceEndIndex = priceStartIndex + price.length

        // Weight 900 is only available through this create overload on API 28 and later; older
        // devices fall back to the standard bold style.
        val boldTypeface: Typeface
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            boldTypeface = Typeface.create(Typeface.DEFAULT, 900, false)
        } else {
            boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // If the price were somehow not found, the text is still set, only without any spans.
        if (priceStartIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#3B2007")),
                0,
                priceStartIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                AbsoluteSizeSpan(spannableStringSize, true),
                0,
                priceStartIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Prefix and suffix use StyleSpan bold; the price part uses TypefaceSpan with
            // boldTypeface instead.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, priceStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#3B2007")),
                priceEndIndex,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置字体大小
            spannable.setSpan(
                AbsoluteSizeSpan(spannableStringSize, true),
                priceEndIndex,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                priceEndIndex,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 查找小数点位置
            val decimalIndex = price.indexOf('.')
            if (decimalIndex != -1) {
                // Points at the '.' itself, so the point falls into the smaller decimal segment
                // rather than the larger integer one.
                val decimalStartIndex = priceStartIndex + decimalIndex

                // 价格部分的颜色和大小
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC4B35")),  // 红色
                    priceStartIndex,
                    decimalStartIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    AbsoluteSizeSpan(priceStartIndexSize, true),
                    priceStartIndex,
                    decimalStartIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 为价格的整数部分设置粗体
                spannable.setSpan(
                    TypefaceSpan(boldTypeface),
                    priceStartIndex,
                    decimalStartIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 小数点部分的颜色和大小
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC4B35")),  // 红色
                    decimalStartIndex,
                    priceEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    AbsoluteSizeSpan(decimalPartStartSize, true),
                    decimalStartIndex,
                    priceEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 为小数部分设置粗体
                spannable.setSpan(
                    TypefaceSpan(boldTypeface),
                    decimalStartIndex,
                    priceEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // 没有小数点，整个价格部分使用红色并放大
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC4B35")),  // 红色
                    priceStartIndex,
                    priceEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Without a point, for example "30", the whole price from 3 to 5 gets the 40dp
                // integer size.
                spannable.setSpan(
                    AbsoluteSizeSpan(priceStartIndexSize, true),
                    priceStartIndex,
                    priceEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 为没有小数点的价格设置粗体
                spannable.setSpan(
                    TypefaceSpan(boldTypeface),
                    priceStartIndex,
                    priceEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        priceTextView.text = spannable
    }

    /**
     * Every dismissal, including the close button, reaches the listener after the base class has
     * begun closing.
     */
    override fun dismiss() {
        super.dismiss()
        // 通知监听器
        mListener?.onDismissed()
    }

    /**
     * Callbacks to the host: the main button reports agreement, the agreement description reports
     * a pay request with goods and rule, and dismiss reports closing.
     */
    interface OnRetainListener {
        fun onAgreementChanged(agree: Boolean)
        fun onPayConfirmed(selectedGoods: GoodsListBean, rule: SubscribeRuleBean)
        fun onDismissed()
    }
}
