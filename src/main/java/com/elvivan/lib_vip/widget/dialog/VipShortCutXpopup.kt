/*
 * Shows a centered VIP purchase popup with payment-channel rows, a running countdown and an
 * agreement checkbox. Callers set the goods, image and start-pay listener before the popup is
 * created. onCreate binds the views, picks the visible channel rows and the default channel from
 * the goods' payType, starts the timer, and requests subscribe rules to fill the agreement text.
 * Clicks update payChannel and report it to the listener: true from the pay button once the
 * agreement is ticked, false on close. onDestroy cancels the timer and clears the listener.
 */
package com.elvivan.lib_vip.widget.dialog

import AspectSupport.ClickThrottle
import android.content.Context
import android.view.View
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.CsVipXpopupShortcutBinding
import com.lxj.xpopup.core.CenterPopupView
import app.ui.loadImage
import app.ui.common.applyVisibility as setVisible
import servicecenter.getUserOperateService
import callback.SuccessCallback as RequestCallback
import app.realm.ToastHelper

class VipShortCutXpopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private var xpopupImage: String? = null
    private var goods: GoodsListBean? = null
    private var payType: String? = null
    private var onStartPayClickListener: ((Boolean, String) -> Unit)? = null
    private var binding: CsVipXpopupShortcutBinding? = null
    private var timer: CountDownTimer? = null
    /**
     * Current channel sent to the listener and to querySubscribeRule; it keeps "unknow" when the
     * goods' payType names none of huawei, ali or wechat.
     */
    private var payChannel = "unknow"

    override fun getImplLayoutId(): Int {
        return R.layout.cs_vip_xpopup_shortcut
    }

    /**
     * Maps the raw payType string, not payChannel: "ali" gives 3 and "wechat" gives 2; null or a
     * combined value such as "ali,wechat" gives 1.
     */
    fun getPayType(): Int = when (payType) {
        "ali" -> 3
        "wechat" -> 2
        else -> 1
    }

    /**
     * Highlights at most one row; with "huawei" or "unknow" neither row is selected.
     */
    fun updatePayChannelViews() {
        binding?.apply {
            wxPayLayout.isSelected = payChannel == "wechat"
            aliPayLayout.isSelected = payChannel == "ali"
        }
    }

    /**
     * Needs setGoods to have been called with a non-null payType. Trace: "ali,wechat" sets channel
     * ali, hides both selectable rows and shows both single layouts; a value naming neither keeps
     * the channel and shows all four layouts.
     */
    fun updatePayLayout() {
        goods?.let { goods ->
            val payType = goods.payType!!
            val isHuawei = payType.contains("huawei")
            // Checked first, so a payType containing huawei overrides any ali or wechat match.
            if (isHuawei) {
                payChannel = "huawei"
                binding?.apply {
                    wxPayLayout.setVisible(true)
                    aliPayLayout.setVisible(true)
                    singleWxPayLayout.setVisible(true)
                    singleAliPayLayout.setVisible(true)
                }
                return
            }
            val isAli = payType.contains("ali")
            val isWechat = payType.contains("wechat")
            var isShowTwoPayLayout = false;
            var isShowWxPayLayout = true;
            var isShowAliPayLayout = true;

            if (isAli && !isWechat) {
                payChannel = "ali"
                isShowTwoPayLayout = true;
                isShowAliPayLayout = false
            } else if (!isAli && isWechat) {
                payChannel = "wechat"
                isShowTwoPayLayout = true;
                isShowWxPayLayout = false
            } else if (isAli) {
                payChannel = "ali"
            } else {
                isShowTwoPayLayout = true
            }
            binding?.apply {
                wxPayLayout.setVisible(isShowTwoPayLayout)
                aliPayLayout.setVisible(isShowTwoPayLayout)
                singleWxPayLayout.setVisible(isShowWxPayLayout)
                singleAliPayLayout.setVisible(isShowAliPayLayout)
            }
        }
    }

    @ClickThrottle
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.xpopup_close) {
            // The listener runs only after the dismiss finishes, with false.
            dismissWith { onStartPayClickListener?.invoke(false, payChannel) }
        } else if (id == R.id.wx_pay_layout) {
            payChannel = "wechat"
            updatePayChannelViews()
        } else if (id == R.id.ali_pay_layout) {
            payChannel = "ali"
            updatePayChannelViews()
        } else if (id == R.id.start_pay) {
            // binding is set in onCreate, so this branch relies on the popup having been created.
            binding!!.apply {
                if (!checkedView.isSelected) {
                    ToastHelper.showToast("请勾选同意协议")
                    return
                }
                // The popup stays open here; the listener decides what happens next.
                onStartPayClickListener?.run {
                    this(true, payChannel)
                }
            }
        } else if (id == R.id.checkedView) {
            binding?.checkedView?.apply {
                // This selection state is the only gate the pay button checks.
                this.isSelected = !this.isSelected
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView exists only after super.onCreate has inflated the layout from
        // getImplLayoutId.
        val binding = CsVipXpopupShortcutBinding.bind(popupImplView)
        binding.apply {
            xpopupClose.setOnClickListener(this@VipShortCutXpopup)
            wxPayLayout.setOnClickListener(this@VipShortCutXpopup)
            aliPayLayout.setOnClickListener(this@VipShortCutXpopup)
            startPay.setOnClickListener(this@VipShortCutXpopup)
            checkedView.setOnClickListener(this@VipShortCutXpopup)
            xpopupImage.loadImage(this@VipShortCutXpopup.xpopupImage)
        }
        this.binding = binding
        // Must run before querySubscribeRule below, which reads the payChannel chosen here.
        updatePayLayout()
        updatePayChannelViews()
        timer = CountDownTimer(null, 1800_000, 10)
            .apply {
                this.listener = object : CountDownTimer.CountDownListener {
                    override fun onTick(millisUntilFinished: Long) {
                        // Trace for 125430 ms left: millis = 430 / 10 = 43, second = 125, sec = 5,
                        // min = 2, shown as "02", "05", "43".
                        val millis = millisUntilFinished % 1000 / 10
                        val second = millisUntilFinished / 1000
                        val sec = second % 60
                        val min = second / 60 % 60
                        this@VipShortCutXpopup.binding?.apply {
                            countDownMin.text = if (min < 10) {
                                "0$min"
                            } else {
                                min.toString()
                            }
                            countDownSec.text = if (sec < 10) {
                                "0$sec"
                            } else {
                                sec.toString()
                            }
                            countDownMillis.text = if (millis < 10) {
                                "0$millis"
                            } else {
                                millis.toString()
                            }
                        }
                    }

                    override fun onFinish() {
                        timer?.cancel()
                    }
                }
            }
        timer?.start()
        // The context must be an Activity and goods must be set, since both are forced. On success
        // the agreement view and checkbox are handed over with the rule so the service can build
        // the agreement text.
        getUserOperateService()?.querySubscribeRule(context as android.app.Activity, payChannel,
            goods!!.id, goods!!.gType,
            object : RequestCallback<SubscribeRuleBean> {
                override fun onSuccess(obj: SubscribeRuleBean) {
                    getUserOperateService()?.getPaymentTextSpan(context as android.app.Activity,
                        goods!!,
                        obj,
                        this@VipShortCutXpopup.binding!!.agreementContent,
                        11,
                        R.color.c_aeaeae,
                        R.color.c_462917,
                        this@VipShortCutXpopup.binding!!.checkedView)
                }

                override fun onError(throws: Throwable) {
                    // failures are ignored
                }
            })
    }

    /**
     * Stops ticks from updating views after teardown and drops the listener so no later pay or
     * close callback fires.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        setOnStartPayClickListener(null)
    }

    /**
     * Also stores payType separately so getPayType works from the raw string.
     */
    fun setGoods(bean: GoodsListBean) {
        goods = bean
        payType = bean.payType
    }

    fun setOnStartPayClickListener(listener: ((Boolean, String) -> Unit)? = null) {
        onStartPayClickListener = listener
    }

    fun setXPopupImage(image: String?) {
        xpopupImage = image
    }
}
