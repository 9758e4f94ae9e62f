/*
 * Sells VIP packages. On creation it loads the package list through MemberPayPresenter into a
 * horizontal adapter and, for users already marked as members, also asks for an upgrade offer.
 * Clicks on the pay-type rows and the start button go through AdGateAspect before viewAroundBody
 * toggles mIsWechatPay or opens the agreement popup. Its confirmation reaches pay through w2,
 * which orders the checked package with the presenter's wechatPay or alipayPay. The upgrade popup
 * follows the same gated path through ItemListener into upgrade. Either success callback closes
 * the screen with RESULT_OK.
 */
package com.elvivan.module.common.pack_mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.databinding.ActivityMemberCenterBinding
import com.elvivan.module.common.pack_mine.adapter.MemberPackageHorizontalAdapter
import com.elvivan.module.common.pack_mine.presenter.MemberPayPresenter
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.dialog.VIPCenterMemberUpgradeXPopup
import contract.MemberPayContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * 会员中心: VIP packages from the server, WeChat Pay or Alipay, and the agreement confirm before
 * an order. Membership comes only from the server; a finished payment just returns RESULT_OK so
 * the caller can refresh. "isShowCouponLayout" shows the daily coupon strip.
 */
@AndroidEntryPoint
@Route(path = "/common/mine/VipCenterActivity")
class MemberCenterActivity :
    Hilt_MemberCenterActivity<ActivityMemberCenterBinding, MemberPayContract.View, MemberPayPresenter>(),
    MemberPayContract.View {

    /**
     * The adapter holds the checked package position. getCheckedPackage returns null when nothing
     * is checked, which confirmPay and showVipCenter both test.
     */
    @Inject
    lateinit var mMemberPackageHorizontalAdapter: MemberPackageHorizontalAdapter

    /** true = WeChat Pay, false = Alipay. */
    private var mIsWechatPay = true

    override fun hasTitleBar(): Boolean = !super.hasTitleBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        mBinding.titleBar.setOnTitleBarListener(this)
        // A missing extra defaults to false, so the coupon strip stays hidden unless a caller asks
        // for it.
        mBinding.couponLayout.visibility =
            if (intent.getBooleanExtra("isShowCouponLayout", false)) View.VISIBLE else View.GONE
        mBinding.packageRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.packageRecyclerView.adapter = mMemberPackageHorizontalAdapter
        // A child click only moves the checked position. The package is read later, when the start
        // button is tapped.
        mMemberPackageHorizontalAdapter.setOnItemChildClickListener { _, _, position ->
            mMemberPackageHorizontalAdapter.setCheckedPosition(position)
        }
        bindClickListeners(mBinding.wxPayLayout, mBinding.aliPayLayout, mBinding.startPay)
        // Called before any click so the row states match the default of mIsWechatPay being true.
        showPayType()
        mPresenter.getVipCenter()
        // Members are offered the upgrade instead of a new package.
        if (AppPrefs.isMember) {
            mPresenter.getUpgradePopup(1)
        }
    }

    /**
     * Exactly one of the two pay views is selected at a time, always mirroring mIsWechatPay.
     */
    private fun showPayType() {
        mBinding.wxPayView.isSelected = mIsWechatPay
        mBinding.aliPayView.isSelected = !mIsWechatPay
    }

    // Woven form of onClick: the AdGate aspect runs viewAroundBody
    @AdGate
    override fun onClick(v: View) {
        // The click is not handled here directly. A join point and a closure carrying this, v and
        // the join point are handed to AdGateAspect.aroundJoinPoint, which decides whether the
        // click body runs.
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, v)
        val aspect = AdGateAspect.aspectOf()
        val proceedingJoinPoint = MemberCenterViewClosure(arrayOf<Any?>(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        // The AdGate annotation is looked up by reflection only on the first click and cached in
        // the companion for later clicks.
        var annotation: Annotation? = onClickAnnotation
        if (annotation == null) {
            annotation = MemberCenterActivity::class.java.getDeclaredMethod("onClick", View::class.java).getAnnotation(AdGate::class.java)
            onClickAnnotation = annotation
        }
        aspect.aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    /** Asks for the agreement before an order; confirming pays through [w2]. */
    private fun confirmPay() {
        // Null when the list is empty or nothing is checked. The toast then replaces the popup.
        val packageBean = mMemberPackageHorizontalAdapter.getCheckedPackage()
        if (packageBean == null) {
            Toaster.show("请选择会员套餐")
            return
        }
        val popup = MessageXPopup(this).apply {
            setMessage("开通会员", "支付即表示您已阅读并同意《会员服务协议》", "取消", "同意并支付")
            // The package id is captured when the popup is built, so later list reloads do not
            // change what gets paid.
            setOnMessageClickListener(MemberCenterPopupListener(this@MemberCenterActivity, packageBean.id))
        }
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(popup).show()
    }

    private fun pay(packageId: Long) {
        // mIsWechatPay is read when the agreement is confirmed, not when the popup opened.
        if (mIsWechatPay) {
            mPresenter.wechatPay(packageId, null, "mine")
        } else {
            mPresenter.alipayPay(packageId, null, "mine")
        }
    }

    override fun showVipCenter(bean: VipCenterBean) {
        mMemberPackageHorizontalAdapter.setList(bean.list)
        // Preselects the server's checked package, else the first one.
        if (mMemberPackageHorizontalAdapter.getCheckedPackage() == null && mMemberPackageHorizontalAdapter.data.isNotEmpty()) {
            mMemberPackageHorizontalAdapter.setCheckedPosition(0)
        }
    }

    /**
     * Required by MemberPayContract.View; this screen ignores high-price and discount data.
     */
    override fun showHighPrice(bean: HighPriceBean?) {}

    override fun showVipDiscount(bean: VIPDiscountInfoBean?) {}

    override fun showMemberUpgradePopup(bean: MemberUpgradePopupBean?) {
        // No popup when the response is null or carries no coupon.
        if (bean?.coupon == null) return
        val popup = VIPCenterMemberUpgradeXPopup(this).apply {
            setMemberUpgradeInfo(bean)
            setOnXPopupViewClickListener(UpgradeCallback.ItemListener(this@MemberCenterActivity))
        }
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(popup).show()
    }

    private fun upgrade(memberUpgradeId: Long) {
        // The upgrade uses the same pay-type switch as a new order, with the channel selected at
        // the time of purchase.
        if (mIsWechatPay) {
            mPresenter.wechatUpgrade(memberUpgradeId)
        } else {
            mPresenter.alipayUpgrade(memberUpgradeId)
        }
    }

    /** Callbacks of the member-upgrade popup. */
    class UpgradeCallback {
        class ItemListener(val activity: MemberCenterActivity) : VIPCenterMemberUpgradeXPopup.Listener {
            override fun onClose() {}

            // Woven form of onPurchase: the AdGate aspect runs onItemAroundBody
            @AdGate
            override fun onPurchase(purchaseMode: Int, couponInfo: MemberUpgradeDetailsBean?) {
                // A null coupon returns before the aspect is consulted, so no gate runs for it.
                if (couponInfo == null) return
                val joinPoint = Factory.makeJP(onItemStaticPart, this, this, Conversions.intObject(purchaseMode), couponInfo)
                val proceedingJoinPoint = MemberCenterUpgradeClosure(arrayOf<Any?>(this, Conversions.intObject(purchaseMode), couponInfo, joinPoint)).linkClosureAndJoinPoint(69648)
                var annotation: Annotation? = onItemAnnotation
                if (annotation == null) {
                    annotation = ItemListener::class.java.getDeclaredMethod("onPurchase", Int::class.javaPrimitiveType, MemberUpgradeDetailsBean::class.java).getAnnotation(AdGate::class.java)
                    onItemAnnotation = annotation
                }
                AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
            }

            companion object {
                private var onItemStaticPart: JoinPoint.StaticPart? = null
                private var onItemAnnotation: Annotation? = null

                init {
                    Factory("MemberCenterActivity.kt", ItemListener::class.java).run {
                        onItemStaticPart = makeSJP("method-execution", makeMethodSig("1", "onPurchase", "com.elvivan.module.common.pack_mine.activity.MemberCenterActivity${'$'}UpgradeCallback${'$'}ItemListener", "int:com.elvivan.module.common.bean.MemberUpgradeDetailsBean", "purchaseMode:couponInfo", "", "void"), 0)
                    }
                }

                /** The chosen plan is paid as an upgrade with the offered coupon. */
                @JvmStatic
                fun onItemAroundBody(listener: ItemListener, position: Int, itemBean: MemberUpgradeDetailsBean, joinPoint: JoinPoint) {
                    // purchaseMode arrives as position and is not used; only the offer's id is
                    // sent, and the pay channel comes from the activity.
                    listener.activity.upgrade(itemBean.id)
                }
            }
        }
    }

    override fun onOrderSuccess() {
        Toaster.show("支付成功")
        // The caller receives RESULT_OK and no data; the new membership state has to be fetched
        // from the server.
        setResult(RESULT_OK)
        finish()
    }

    override fun onMemberUpgradeSuccess() {
        Toaster.show("升级成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun onSwitchConfigApplied() {
        // Reloads the package list. showVipCenter applies the preselection rule again after
        // setList.
        mPresenter.getVipCenter()
    }

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        private var onClickAnnotation: Annotation? = null

        init {
            Factory("MemberCenterActivity.kt", MemberCenterActivity::class.java).run {
                // Built once when the class loads, describing onClick so every click's join point
                // shares this static part.
                onClickStaticPart = makeSJP("method-execution", makeMethodSig("1", "onClick", "com.elvivan.module.common.pack_mine.activity.MemberCenterActivity", "android.view.View", "v", "", "void"), 0)
            }
        }

        @JvmStatic
        fun viewAroundBody(activity: MemberCenterActivity, v: View, joinPoint: JoinPoint) {
            val b = activity.mBinding
            // The views are compared by identity, so only the three bound clicks act and anything
            // else falls through to the empty branch.
            when (v) {
                b.wxPayLayout -> {
                    activity.mIsWechatPay = true
                    activity.showPayType()
                }
                b.aliPayLayout -> {
                    activity.mIsWechatPay = false
                    activity.showPayType()
                }
                b.startPay -> activity.confirmPay()
                else -> {}
            }
        }

        /** Submit of the agreement popup (MemberCenterPopupListener). */
        @JvmStatic
        fun w2(activity: MemberCenterActivity, packageId: Long) {
            activity.pay(packageId)
        }
    }
}
