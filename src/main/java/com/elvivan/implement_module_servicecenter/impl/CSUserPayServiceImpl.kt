/*
 * Routes payments for goods or fixed amounts through a pay presenter and reports the outcome to a
 * callback from the caller. Each pay call first binds to a BaseBindingActivity, replacing any
 * earlier presenter, lifecycle observer and callback, so one instance serves one activity at a
 * time. The presenter reports back through the PayStatusListener methods: payCancel and payFailed
 * pass false, and paySuccess marks the user as a member and passes true. Alipay orders are opened
 * through the activity's launcher, and the order is queried again when that screen returns. When
 * the bound activity is destroyed, the presenter is destroyed and the activity, lifecycle and
 * callback references are cleared.
 */
package com.elvivan.implement_module_servicecenter.impl

import app.realm.ToastHelper as ToastUtils
import userinfo.UserInfoManager as UserInfo
import login.LoginNavigator
import ZenveRex.SwitchConfigManager
import com.blankj.utilcode.util.AppUtils
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.interfaces.IUserPayService
import pay.BasePayPresenter
import pay.PayView as PayStatusListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import me.charity.core.base.activity.BaseBindingActivity
import java.math.BigDecimal
import java.security.InvalidParameterException

@Route(path = "/servicecenter/UserPayServiceImpl")
class CSUserPayServiceImpl : IUserPayService, DefaultLifecycleObserver, PayStatusListener {


    private var presenter: BasePayPresenter<PayStatusListener>? = null
    private var lifecycle: Lifecycle? = null
    private var activity: BaseBindingActivity<*>? = null
    private var resultCallback: ((Boolean) -> Unit)? = null


    /**
     * Returns true only when the goods' pay channel is in csPayChannel and no tenant code is set,
     * and in that case login has been opened. For example, a configured channel with an empty
     * tenantCode gives true, and a null channel gives false.
     */
    override fun isGoodsPurchasable(activity: Activity, bean: GoodsListBean): Boolean {
        if (bean.payChannel.isNullOrEmpty().not()
            && SwitchConfigManager.csPayChannel.contains(bean.payChannel!!)
        ) {
            //渠道在配置中且没有 tenantCode 时弹出登录
            if (UserInfo.tenantCode.isNullOrEmpty()) {
                LoginNavigator.openLogin(activity) {
                }
                return true
            }
        }
        return false
    }


    /**
     * Only a BaseBindingActivity is accepted, because the loading views and the launcher come from
     * it; any other activity throws InvalidParameterException.
     */
    private fun bindActivity(activity: Activity, callback: ((Boolean) -> Unit)?) {
        if (activity is BaseBindingActivity<*>) {
            this.activity = activity
            // Unhooks from the previous activity's lifecycle and presenter before switching, so
            // destroying an earlier activity no longer clears this one's state.
            lifecycle?.removeObserver(this)
            presenter?.destroy()
            presenter?.detachView()
            this.lifecycle = activity.lifecycle
            lifecycle?.addObserver(this)
            presenter = BasePayPresenter()
            presenter?.attachView(this)
            // The callback is replaced on each bind, so only the latest pay call receives a
            // result.
            resultCallback = callback
        } else {
            throw InvalidParameterException("parameter type is wrong!")
        }
    }


    /**
     * Picks pay types by priority: any payType containing "huawei" wins alone, then ali only, then
     * wechat only, then both. For example, ["ali", "wechat_h5"] gives ["wechat", "ali"]. A null or
     * empty list, or one with no matching type, gives null.
     */
    override fun getGoodsIds(dataList: List<GoodsListBean>?): List<String>? {
        if (dataList.isNullOrEmpty()) {
            return null
        }
        //找有没有华为支付，如果有就使用华为支付
        val huaweiList =
            dataList.filter { it.payType?.contains("huawei") == true }
        if (huaweiList.isNotEmpty()) {
            return listOf("huawei")
        }
        //如果有支付宝支付
        val aliPayList =
            dataList.filter { it.payType?.contains("ali") == true }
        val wechatList =
            dataList.filter { it.payType?.contains("wechat") == true }
        if (aliPayList.isNotEmpty() && wechatList.isEmpty()) {
            return listOf("ali")
        } else if (aliPayList.isEmpty() && wechatList.isNotEmpty()) {
            return listOf("wechat")
        }else if (aliPayList.isNotEmpty()){
            return listOf("wechat", "ali")
        }
        return null
    }

    override fun payGoods(
        activity: Activity,
        goodsId: Long,
        payType: String,
        couponId: String?,
        callback: ((Boolean) -> Unit)?
    ) {
        // Binding comes first so the presenter exists and the callback is stored before the
        // request starts.
        bindActivity(activity, callback)
        presenter?.requestGoodsDetail(goodsId.toString(), payType, couponId)
    }

    override fun payByAmount(
        activity: Activity,
        amount: BigDecimal,
        serviceId: Long,
        payType: String,
        callback: ((Boolean) -> Unit)?
    ) {
        bindActivity(activity, callback)
        // Only "ali" and "wechat" are handled. Any other type shows a toast and never invokes the
        // callback.
        when (payType) {
            "ali" -> {
                presenter?.payAli(
                    amount,
                    serviceId.toString(),
                    BigDecimal.ZERO,
                    "integral", "", false, null, null
                )
            }
            "wechat" -> {
                presenter?.payWechat(
                    amount,
                    serviceId.toString(),
                    BigDecimal.ZERO,
                    "integral", "", false, null, null
                )
            }
            else -> {
                ToastUtils.showToast("支付方式不支持")
            }
        }

    }

    override fun init(context: Context?) {


    }

    override fun getMyActivity(): Activity {
        // Throws if no pay call has bound an activity yet, or if onDestroy has cleared it.
        return activity!!
    }

    override fun startAliPayAppSign(orderId: String?, externalNumber: String?) {
        //检测支付宝是否安装
        if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone").not()) {
            showFailed("请先安装支付宝")
            payFailed()
            return
        }
        if (orderId.isNullOrEmpty()) {
            showFailed("订单信息异常，请稍后再试")
            payFailed()
            return
        }
        try {
            //启动支付宝
            activity?.mStartActivityLauncher?.launch(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(orderId)
                )
            ) { _, _ ->
                showLoading("正在校验订单，请稍后", false)
                presenter?.queryOrderAgain(externalNumber, false)
            }
        } catch (e: Exception) {
            //支付信息拉起异常，
            presenter?.reportPayEvent("ali")
            showFailed("拉起支付宝失败，请稍后再试")
            payFailed()
            e.printStackTrace()
        }

    }

    override fun payCancel() {
        resultCallback?.invoke(false)
    }

    override fun payFailed() {
        resultCallback?.invoke(false)
    }


    override fun paySuccess() {
        // The member flag is set before the callback, so the caller sees the updated state.
        UserInfo.isMember = true
        resultCallback?.invoke(true)
    }

    override fun showFailed(message: String) {
        ToastUtils.showToast(message)
    }

    override fun showLoading(msg: String) {
        activity?.showLoadingView(msg)
    }

    override fun showLoading(msg: String, needCancel: Boolean) {
        activity?.showLoadingView(msg, needCancel)
    }

    override fun hideLoading() {
        activity?.hideLoadingView()
    }

    override fun showSuccess(message: String) {
        ToastUtils.showToast(message)
    }

    override fun getMyContext(): Context {
        return activity!!
    }

    override fun bindLifecycleOwner(): LifecycleOwner {
        return activity!!
    }

    /**
     * Runs when the bound activity is destroyed. Clearing the references stops the activity from
     * being held and keeps later presenter results from reaching the old callback.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        presenter?.destroy()
        presenter?.detachView()
        lifecycle?.removeObserver(this)
        lifecycle = null
        activity = null
        resultCallback = null
    }

}
