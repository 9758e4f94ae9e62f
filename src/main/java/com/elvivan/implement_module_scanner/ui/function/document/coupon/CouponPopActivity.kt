/*
 * Hosts a popup-driven offer flow with no title bar of its own: the routed index picks a bottom
 * coupon popup (1), a centred coupon popup (2), or for 3 either an order placed at once or a
 * retain popup. Each choice reports events with a "source" value from AppConfig. Ordering goes
 * through the presenter, and its paySuccess or payFailed callback decides whether the activity
 * closes. For index 1, the bottom popup (lastBackPressTime) and the retain popup (isRetainShown)
 * hand control back and forth, steered by the one-shot canExit flag.
 */
package com.elvivan.implement_module_scanner.ui.function.document.coupon

import storage.ScannerStore as AppConfig
import utils.MyXPopupUtils as PopupHelper
import utils.ScanUtils as UnifyUtil
import analytics.EventReporter
import app.realm.RetainDataStore
import app.realm.ToastHelper
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.databinding.ActivityCouponBinding
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.LogUtils

@AndroidEntryPoint
@Route(path = "/scanner/fragment/CouponPopActivity")
class CouponPopActivity :
    Hilt_CouponPopActivity<ActivityCouponBinding, PayContract.PayCallback, CouponPopPresenter>(),
    PayContract.PayCallback {
    /**
     * 进入方式
     * 1: 底部优惠券弹窗
     * 2: 居中优惠券弹窗
     * 3: 新用户入口，直接下单或弹出会员弹窗
     */
    @JvmField
    @Autowired(name = "index")
    var index: Int = 1

    /**
     * Defaults to -1. Index 1 turns it into the stored source through UnifyUtil.getTypeName, and
     * the centred popup receives it directly.
     */
    @JvmField
    @Autowired(name = "orderFrom")
    var orderFrom: Int = -1

    /**
     * The safe-call chain lets goodsInfo be null when RetainDataStore has no coupon guide.
     * onCreate attaches the listener, which differs for index 1 and index 3.
     */
    private val isRetainShown: BottomProXPopup by lazy {
        val bean = RetainDataStore.couponGuide
        val goodsInfo = bean?.guide_info?.goods_info
        BottomProXPopup(this, goodsInfo)
    }

    /**
     * Set only when the user declines in the bottom popup, so the next onDismiss shows the retain
     * popup instead of finishing. onDismiss resets it, so a later dismissal finishes.
     */
    var canExit: Boolean = false

    private val lastBackPressTime: BottomCouponXPopup by lazy {
        BottomCouponXPopup(this).apply {
            setListener(object : BottomCouponXPopup.CouponListener {
                override fun onAgreementChanged(agree: Boolean) {
                    if (agree) {
                        EventReporter.onEvent(this@CouponPopActivity, "Newuserpop.click", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                        EventReporter.onEvent(this@CouponPopActivity, "Newuserpop.Liftup", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                        EventReporter.onEvent(this@CouponPopActivity, "Newuserpop.order", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                        createOrder(0)
                    } else {
                        canExit = true
                        dismiss()
                    }
                }

                // Trace for index 1: decline sets canExit and dismisses, and the retain popup
                // appears. Closing it reshows this popup. A second dismissal, with canExit now
                // false, finishes the activity after 500 ms.
                override fun onDismiss() {
                    LogUtils.e("这边的怎么回事","0000",canExit)
                    if (canExit) {
                        canExit = false
                        PopupHelper.showPopup(this@CouponPopActivity, isRetainShown)
                    }else{
                        // The 500 ms post delays finishing, and overridePendingTransition(0, 0)
                        // suppresses the exit animation. The centred popup's close path below does
                        // the same.
                        mBinding.root.postDelayed({
                            finish()
                            overridePendingTransition(0, 0)
                        }, 500)
                    }
                }
            })
        }

    }

    private val backPressEnabled: CenterCouponXPopup by lazy {
        CenterCouponXPopup(this, orderFrom).apply {
            setListener(object : CenterCouponXPopup.Listener {
                override fun onClose() {
                    mBinding.root.postDelayed({
                        finish()
                        overridePendingTransition(0, 0)
                    }, 500)
                }

            })
        }
    }

    /**
     * Never calls super, so back does not finish the activity directly. For index 1 the finish
     * comes from this popup's onDismiss.
     */
    override fun onBackPressed() {
        lastBackPressTime.dismiss()
    }

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()

        when (index) {
            1 -> {
                // Only index 1 writes the source before reporting. Indexes 2 and 3 report whatever
                // AppConfig already holds.
                AppConfig.couponOrderFrom = UnifyUtil.getTypeName(orderFrom)
                EventReporter.onEvent(this, "Newuserpop.show", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                PopupHelper.showPopup(this, lastBackPressTime)
                // Clicking in the retain popup closes it and lets the bottom popup pick and pay.
                // Closing it returns to the bottom popup.
                isRetainShown.setListener(object : BottomProXPopup.Listener {
                    override fun click() {
                        isRetainShown.dismiss()
                        lastBackPressTime.autoSelectAndPay()
                    }

                    override fun onClose() {
                        PopupHelper.showPopup(this@CouponPopActivity, lastBackPressTime)
                    }
                })
            }

            2 -> {
                PopupHelper.showPopup(this, backPressEnabled)
            }

            3 -> {
                EventReporter.onEvent(this, "NewuserENT.click", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                // When this returns true, no popup is shown and ordering starts immediately.
                if (AppConfig.isCouponBox2()) {
                    EventReporter.onEvent(this, "NewuserENT.Liftup", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                    EventReporter.onEvent(this, "NewuserENT.order", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                    createOrder(1)
                } else {
                    PopupHelper.showPopup(this, isRetainShown)
                    isRetainShown.setListener(object : BottomProXPopup.Listener {
                        override fun click() {
                            EventReporter.onEvent(this@CouponPopActivity, "NewuserENT.Liftup", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                            EventReporter.onEvent(this@CouponPopActivity, "NewuserENT.order", mapOf("source" to AppConfig.getCouponOrderFrom2()))
                            createOrder(1)
                        }

                        // Unlike the index 1 paths, this close finishes at once, with no 500 ms
                        // delay.
                        override fun onClose() {
                            finish()
                            overridePendingTransition(0, 0)
                        }
                    })
                }
            }
        }
    }

    /**
     * Sends the order request through the presenter, passing this activity, which implements
     * PayContract.PayCallback and so receives paySuccess or payFailed.
     */
    fun createOrder(goodsIndex: Int) {
        mPresenter.requestPayOrder(this)
    }

    override fun paySuccess() {
        // Index 3 reports NewuserENT.pay. Indexes 1 and 2 both report Newuserpop.pay.
        if (index == 3) {
            EventReporter.onEvent(this, "NewuserENT.pay", mapOf("source" to AppConfig.getCouponOrderFrom2()))
        } else {
            EventReporter.onEvent(this, "Newuserpop.pay", mapOf("source" to AppConfig.getCouponOrderFrom2()))
        }
        hideLoading()
        ToastHelper.show("开通成功")
        finish()
        overridePendingTransition(0, 0)
    }

    override fun payFailed() {
        hideLoading()
        // Failure keeps the activity open unless index is 3 and the retain popup is not showing.
        // That covers the direct-order path, where no popup is left to return to.
        if (index == 3 && !isRetainShown.isShow()) {
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
