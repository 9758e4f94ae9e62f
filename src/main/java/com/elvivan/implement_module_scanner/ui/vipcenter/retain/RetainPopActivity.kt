/*
 * Hosts a chain of retention popups and routes their pay actions to the presenter. onCreate opens
 * the main retain popup. Unchecking its agreement swaps it for a bottom product popup, and a
 * failed payment can swap it for a cancel-pay popup that has its own bottom popup. The three
 * boolean flags are read by the dismiss callbacks to tell a swap between popups from a real close,
 * and a real close finishes the activity with RESULT_OK. Every reported event key and pay source
 * is picked by whether mOrderFrom equals "splash_page".
 */
package com.elvivan.implement_module_scanner.ui.vipcenter.retain

import utils.MyXPopupUtils as PopupHelper
import analytics.UmengEventReporter as EventReporter
import app.realm.RetainDataStore
import app.realm.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.implement_module_scanner.databinding.ActivityCouponBinding
import com.elvivan.implement_module_scanner.ui.function.document.coupon.BottomProNewXPopup
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup
import json.JsonUtils.toJson
import event.PayEvent
import dagger.hilt.android.AndroidEntryPoint
import app.imageselect.CouponPopupManager.shouldShowCancelPayColdPopup as shouldShowColdPopup
import app.imageselect.CouponPopupManager.shouldShowRetainPopup
import android.app.Activity
import android.os.Bundle

@AndroidEntryPoint
@Route(path = "/scanner/fragment/RetainPopActivity")
class RetainPopActivity : Hilt_RetainPopActivity<ActivityCouponBinding, RetainPopContract.View2, RetainPopPresenter>(),
    RetainPopContract.View2 {

    /**
     * Set just before the retain popup is dismissed to make room for firstPopup, so that its
     * onDismissed does not finish the activity.
     */
    private var isRetainShown = false   // 第一个底部弹框是否显示中
    /**
     * Once true, the retain popup's dismissal still sets RESULT_OK but no longer calls finish, so
     * the cancel-pay popup's own dismissal closes the activity instead.
     */
    private var canExit = false          // 是否已弹出取消支付弹窗
    /**
     * True while cancelPayPopup is dismissed in favour of secondPopup; its onDismiss checks this
     * flag to skip finishing.
     */
    private var backPressEnabled = false // 第二个底部弹框是否显示中

    /**
     * Injected by ARouter from the extra named orderFrom and compared with "splash_page" to choose
     * event keys and pay sources; null falls to the non-splash branch.
     */
    @JvmField
    @Autowired(name = "orderFrom")
    var mOrderFrom: String? = null

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 沉浸式状态栏
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()

        PopupHelper.showTranslucentPopup(this, retainPopup)
        LogUtils.i("-------------------------------------------是否是开屏强付费-------------------------------------------")
        LogUtils.i("mOrderFrom：$mOrderFrom")
        LogUtils.i("-------------------------------------------当前退出挽留第一个弹窗套餐-------------------------------------------")
        // Logs the goods held in RetainDataStore for each of the two popups as JSON; nothing here
        // reads them back.
        LogUtils.i(toJson(RetainDataStore.selectedGoods))
        LogUtils.i("-------------------------------------------当前退出挽留第二个取消支付弹窗套餐-------------------------------------------")
        LogUtils.i(toJson(RetainDataStore.primaryGoods))
    }

    // 第一个弹框
    val firstPopup: BottomProNewXPopup by lazy {
        // The goods are read once, on first access, because lazy caches the built popup.
        val retainInfo = RetainDataStore.savedRetainInfo
        BottomProNewXPopup(this, retainInfo?.goods_info).apply {
            listener = object : BottomProNewXPopup.Listener {
                override fun click() {
                    dismiss()
                    // 延迟显示回 挽留弹窗
                    mBinding.root.postDelayed({
                        // Waits 300 ms after this popup's dismiss before asking the retain popup
                        // to select and pay.
                        retainPopup.autoSelectAndPay()
                    }, 300)
                }

                override fun onClose() {
                    // The flag is cleared before reshowing, so a later close of the retain popup
                    // finishes the activity again.
                    isRetainShown = false
                    PopupHelper.showTranslucentPopup(this@RetainPopActivity, retainPopup)
                }
            }
        }
    }

    // 主挽留弹框
    val retainPopup: RetainNewXPopup by lazy {
        RetainNewXPopup(this).apply {
            mListener = object : RetainNewXPopup.OnRetainListener {
                override fun onDismissed() {
                    if (!isRetainShown) {
                        setResult(Activity.RESULT_OK)
                        // After a failed payment has opened cancelPayPopup, canExit is true and
                        // the activity stays open behind it.
                        if (!canExit) {
                            finish()
                        }
                        overridePendingTransition(0, 0)
                    }
                }

                override fun onPayConfirmed(
                    goodsListBean: GoodsListBean,
                    ruleBean: SubscribeRuleBean
                ) {
                    // Both pay popups hand the chosen goods and rule to the same presenter
                    // compliance check.
                    mPresenter.checkCompliance(goodsListBean, ruleBean)
                }

                override fun onAgreementChanged(checked: Boolean) {
                    if (checked) {
                        reportPayEvent("Appopenexit.button.click", "vipexit.button.click")
                        onExitClicked(0)
                    } else {
                        // Setting the flag before dismiss matters, because dismiss fires
                        // onDismissed, which would otherwise finish the activity under the new
                        // popup.
                        isRetainShown = true
                        showFirstPopup()
                        dismiss()
                    }
                }

            }
        }


    }

    // 第二个弹框
    val cancelPayPopup: RetainCancelPayXPopup by lazy {
        RetainCancelPayXPopup(this).apply {
            mListener = object : RetainCancelPayXPopup.Listener {
                override fun onDismiss() {
                    // Skipped when the dismissal only swaps to secondPopup.
                    if (!backPressEnabled) {
                        // 允许直接退出
                        setResult(Activity.RESULT_OK)
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }

                override fun onPaymentConfirmed(
                    goodsListBean: GoodsListBean,
                    ruleBean: SubscribeRuleBean
                ) {
                    mPresenter.checkCompliance(goodsListBean, ruleBean)
                }

                override fun onAgreementChecked(checked: Boolean) {
                    if (checked) {
                        reportPayEvent("Appopenpaylose1.button.click", "vippaylose1.button.click")
                        onPayClicked(0)
                    } else {
                        // Set before dismiss for the same reason as in the retain popup, so
                        // onDismiss leaves the activity open for secondPopup.
                        backPressEnabled = true
                        showSecondPopup()
                        dismiss()
                    }
                }
            }
        }
    }

    // 支付协议说明弹窗
    private val paymentAgreementPopup: PaymentAgreementDescXPopup by lazy {
        PaymentAgreementDescXPopup(this).apply {
            setOnStartNextStepClickListener {
                // 操作上一次弹窗
                if (retainPopup.isShow) {
                    // If both popups report isShow, the retain popup wins; if neither does, the
                    // click has no effect.
                    retainPopup.checkAgreement()
                }else if (cancelPayPopup.isShow) {
                    cancelPayPopup.emitAgreementChecked()
                }
            }

        }

    }
    /** 弹出服务协议弹窗*/
    override fun showRulePopup(
        serviceRuleBeanList: RulePopWindowInfoBean?,
        goodsListBean: GoodsListBean,
        rule: SubscribeRuleBean
    ) {
        paymentAgreementPopup.setData(goodsListBean, serviceRuleBeanList, rule.subCount)
        PopupHelper.showFullPopup(this, paymentAgreementPopup)

    }


    override fun showPayFailed() {
        hideLoading()
        // Splash-page orders ask the cold-start check and other orders ask the retain check. If
        // the check says no, only the loading indicator is hidden and the retain popup stays up.
        if ("splash_page" == mOrderFrom) {
            // 根据 orderFrom 选择策略
            if (shouldShowColdPopup()) {
                PopupHelper.showPlainPopup(this, cancelPayPopup)
                // Set before the retain popup is dismissed, so that its onDismissed does not
                // finish the activity under the cancel-pay popup.
                canExit = true
                reportPayEvent("Appopenpaylose1.open.show", "vippaylose1.open.show")
                retainPopup.dismiss()
            }
        } else {
            // 检查是否应该弹出第二个弹框
           if (shouldShowRetainPopup()) {
               PopupHelper.showPlainPopup(this, cancelPayPopup)
               canExit = true
               reportPayEvent("Appopenpaylose1.open.show", "vippaylose1.open.show")
               retainPopup.dismiss()
           }
        }
    }

    override fun paySuccess() {
        // Posts a PayEvent on the default EventBus before the popup closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(PayEvent("23"))
        reportPayEvent("Appopenexit.pay", "vipexit.pay")
        hideLoading()
        ToastHelper.showToast("开通成功")
        // This dismissal reaches onDismissed; unless canExit is already set, the activity finishes
        // with RESULT_OK.
        retainPopup.dismiss()
    }

    override fun onHuaweiPaySuccess() {
        reportPayEvent("Appopenpaylose1.pay", "vippaylose1.pay")
        hideLoading()
        ToastHelper.showToast("开通成功")
        // Dismissing cancelPayPopup runs its onDismiss, which finishes the activity while
        // backPressEnabled is false.
        cancelPayPopup.dismiss()
    }

    override fun showHuaweiPayFailed() {
        hideLoading()
    }

    /**
     *  按来源调起主挽留弹框对应的支付
     */
    fun onExitClicked(position: Int) {
        // mOrderFrom alone picks the source tag handed to payViaOtherChannel.
        if ("splash_page" == mOrderFrom) {
            mPresenter.payViaOtherChannel(this, "Appopenexit")
        } else {
            mPresenter.payViaOtherChannel(this, "vipexit")
        }

    }
    /**
     *  按来源调起取消支付弹框对应的支付
     */
    fun onPayClicked(position: Int) {
        // Same choice as onExitClicked, but the pay goes through payViaHuawei with the cancel-pay
        // tags, so success arrives in onHuaweiPaySuccess.
        if ("splash_page" == mOrderFrom) {
            mPresenter.payViaHuawei(this, "Appopenpaylose1")
        } else {
            mPresenter.payViaHuawei(this, "vippaylose1")
        }

    }

    /**
     * 展示第一个弹框
     */
    fun showFirstPopup() {
        PopupHelper.showPlainPopup(this, firstPopup)
    }

    /**
     * 展示第2个弹框
     */
    fun showSecondPopup() {
        PopupHelper.showPlainPopup(this, secondPopup)
    }

    // 第二个底部弹框
    val secondPopup: BottomProNewXPopup by lazy {
        // Same popup type as firstPopup but bound to cancelPayPopup: its click auto-pays there
        // after 300 ms, and its close restores the cancel-pay popup.
        val retainInfo = RetainDataStore.savedRetainInfo
        BottomProNewXPopup(this, retainInfo?.goods_info).apply {
            listener = object : BottomProNewXPopup.Listener {
                override fun click() {
                    dismiss()
                    // 延迟显示回 挽留弹窗
                    mBinding.root.postDelayed({
                        cancelPayPopup.autoPay()
                    }, 300)
                }

                override fun onClose() {
                    backPressEnabled = false
                    PopupHelper.showPlainPopup(this@RetainPopActivity, cancelPayPopup)
                }
            }
        }
    }


    fun reportPayEvent(
        splashKey: String,
        vipcenterKey: String
    ) {
        // Example: with mOrderFrom "splash_page", reportPayEvent("Appopenexit.pay", "vipexit.pay")
        // reports Appopenexit.pay; any other value, including null, reports vipexit.pay.
        if ("splash_page" == mOrderFrom) {
            EventReporter.reportEvent(this, splashKey)
        } else {
            EventReporter.reportEvent(this, vipcenterKey)
        }
    }

}
