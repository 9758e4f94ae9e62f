/*
 * Declares the user service contract that other modules obtain through ARouter, since it extends
 * IProvider. It covers login and auto-login, token and account storage, VIP state, goods and
 * subscription queries, payment pages, and phone-binding and real-name checks. Methods that open
 * pages or query data return Unit and report back, when they report at all, through callbacks:
 * Kotlin function types or the SuccessCallback, ValueCallback and IntentCallback types. Getters
 * such as isLogin, isVip and getUserId answer directly with a value.
 */
package com.elvivan.export_module_servicecenter.interfaces

import RenmeRel.IntegralView
import callback.SuccessCallback
import RenmeRel.ValueCallback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.export_module_servicecenter.bean.AppVersionBean
import com.elvivan.export_module_servicecenter.bean.AuthFailedResultBean
import com.elvivan.export_module_servicecenter.bean.EquityCodeInfo
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean

import result.IntentCallback

/**
 * <pre>
 * desc   ：用户登录和操作的服务
 * </pre>
 */
interface IUserOperateService : IProvider {

    /**
     * 类型常量
     */
    companion object Types {

        /**
         * The companion object is named Types, so each constant is reachable both as
         * IUserOperateService.TYPE_VALUE_1 and as IUserOperateService.Types.TYPE_VALUE_1. Being
         * const val, they are inlined at each use site.
         */
        const val TYPE_VALUE_1 = 1
        /**
         * Only values 1 and 2 have a String twin, for callers that compare against text rather
         * than Int; TYPE_TEXT_1 equals TYPE_VALUE_1.toString().
         */
        const val TYPE_TEXT_1 = "1"

        const val TYPE_VALUE_2 = 2
        const val TYPE_TEXT_2 = "2"

        const val TYPE_VALUE_3 = 3

        const val TYPE_VALUE_4 = 4

        const val TYPE_VALUE_5 = 5

        const val TYPE_VALUE_6 = 6

        const val TYPE_VALUE_7 = 7

        const val TYPE_VALUE_8 = 8

    }

    //===================通用=================

    /**
     * 初始化用户服务
     */
    fun initUserService(context: Context)

    /**
     * 获取用户token
     */
    fun getAccessToken(): String?

    //===================vip=================

    /**
     * 开启vip页面
     */
    fun startToVip(activity: Activity, bundle: Bundle? = null, callback: ((Boolean, String) -> Unit)? = null)

    /**
     * 是否是vip
     */
    fun isVip(): Boolean

    /**
     * vip是否有效
     */
    fun isVipValid(): Boolean

    /**
     * 获取vip的到期时间
     */
    fun getVipExpireTime(): Long

    fun getPaymentTextSpan(
        context: Activity,
        goodsBean: GoodsListBean,
        subscribeRuleBean: SubscribeRuleBean,
        appCompatTextView: AppCompatTextView,
        originClassificationInt: Int,
        @ColorRes linearGradientColorStart: Int,
        @ColorRes linearGradientColorEnd: Int,
        clPaymentTextFl: View? = null,
        callback: ((Int, String) -> Unit)? = null
    )


    //===================用户信息相关=================
    /**
     * 获取用户id
     */
    fun getUserId(): String

    /**
     * 激活兑换码
     */
    fun exChangeFunction(activity: Activity, privateBackgroundMusicId: Long, callback: ((Boolean) -> Unit)? = null)


    fun clearAuthCache()

    /**
     * 检查应用是否已登录
     */
    fun isLogin(): Boolean

    /**
     * The goods list arrives through the SuccessCallback rather than as a return value, so callers
     * cannot read it on the line after the call.
     */
    fun queryGoodsList(activity: Activity, callback: SuccessCallback<List<GoodsListBean>>)

    fun queryEquityCode(activity: Activity, equityCode: String, callback: SuccessCallback<EquityCodeInfo>)

    /**
     * originClassificationInt is a String here, although getPaymentTextSpan takes the same-named
     * value as an Int, so callers holding an Int must convert it.
     */
    fun querySubscribeRule(
        activity: Activity,
        originClassificationInt: String,
        ruleId: String,
        itemIdString: String,
        callback: SuccessCallback<SubscribeRuleBean>
    )

    /**
     * 未订阅铃声权益解锁
     */
    fun startToRingUnSubscribePage(activity: Activity, bundle: Bundle? = null)

    fun openPaymentPage(
        activity: Activity,
        classificationType: Int,
        paymentGoodsId: Long,
        textViewName: String?,
        coverUrl: String?,
        bundle: Bundle?,
        view: IntegralView?,
    )

    fun getUserName(): String

    fun getUserAvatar(): String

    /**
     * The parameter named context is a LifecycleOwner, not a Context, so a Fragment or a
     * FragmentActivity can be passed.
     */
    fun observeUserName(context: LifecycleOwner, callback: SuccessCallback<String>)

    fun observeUserId(context: LifecycleOwner, callback: SuccessCallback<String>)

    /**
     * The callback is nullable with no default, so callers that want no result must pass null
     * explicitly.
     */
    fun checkAuthState(activity: Activity, callback: ((Boolean) -> Unit)?)

    fun observeAuthState(activity: FragmentActivity, callback: SuccessCallback<Boolean>)

    fun gotoMarketComment(activity: Activity, callback: (() -> Unit)? = null)

    fun getLoginType(): Int

    /**
     * 用户积分栏解锁withIntegral
     */

    fun unLockMaterialWithIntegral(
        activity: Activity,
        materialId: Long,
        coverUrl: String?,
        iconUrl: String?,
        textViewName: String?,
        callback: SuccessCallback<String>? = null
    )

    /**
     * Takes a FragmentActivity rather than a plain Activity, as do observeAuthState,
     * observeLoginResult and getSubscribeStatus.
     */
    fun initAuthSdk(activity: FragmentActivity)

    //===================登陆相关=================

    fun startToOnlyLogin(activity: Activity, callback: ((Boolean) -> Unit)? = null)

    /**
     * Unlike startToOnlyLogin just above, the callback has no default, so every call site supplies
     * either a lambda or null.
     */
    fun forceToLogin(activity: Activity, callback: ((Boolean) -> Unit)?)

    fun logout(activity: Activity)

    fun observeLoginResult(activity: FragmentActivity, callback: SuccessCallback<Boolean>)

    //===================登陆相关=================


    fun openUserCenter(activity: Activity)


    /**
     * 是否正在刷新token
     */
    fun setTokenRefreshing(tokenRefreshing: Boolean)

    /**
     * 保存token信息
     */
    fun saveToken(accountInfoJson: String)

    /**
     * 保存账户信息
     */
    fun saveAccountInfo(context: Context, accountInfoJson: String?)

    /**
     * 判断是否已绑定手机号
     */
    fun isPhoneBound(): Boolean


    fun checkPhoneBound(activity: Activity, callback: ((Boolean) -> Unit)?)

    /**
     * Returns a Boolean and also accepts an optional callback, so a caller can use the immediate
     * answer, the callback, or both.
     */
    fun isNeedToBindPhone(activity: Activity, callback: ((Boolean) -> Unit)? = null): Boolean

    /**
     * 判断是否已进行真实姓名验证
     */
    fun isRealNameVerified(): Boolean

    fun checkRealNameAuth(activity: Activity, callback: ((Boolean) -> Unit)?)

    fun openSubscribePage(activity: Activity)

    /**
     * The three toAuthFailedPage overloads differ only in their callback type, and the type of the
     * callback passed selects the overload. This one is deprecated, so calls to it compile with a
     * warning.
     */
    @Deprecated("已弃用-20240611")
    fun toAuthFailedPage(activity: Activity, bundle: Bundle? = null, callback: ValueCallback<Boolean?>)

    fun toAuthFailedPage(
        activity: Activity,
        bundle: Bundle? = null,
        callback: IntentCallback<Int, Intent?>
    )

    fun toAuthFailedPage(
        activity: Activity,
        bundle: Bundle? = null,
        callback: (AuthFailedResultBean) -> Unit
    )

    fun setVipExpireTime(vipExpireTime: Long)

    fun getVipLevel(): Int

    /**
     * url is an Int, not a String address, so callers pass a numeric value here.
     */
    fun startToWebViewPage(context: Context, url: Int, bundle: Bundle? = null)

    /**
     * Takes the same parameters as startToAutoLogin below, but has no defaults, so both the flag
     * and the callback must be given.
     */
    fun startToAutoLoginWithFlag(
        activity: Activity,
        setAutoLoginFlag: Boolean,
        callback: ((Boolean) -> Unit)?
    )

    /**
     * Defaults setAutoLoginFlag to true and callback to null, so startToAutoLogin(activity) is a
     * valid call.
     */
    fun startToAutoLogin(
        activity: Activity,
        setAutoLoginFlag: Boolean = true,
        callback: ((Boolean) -> Unit)? = null
    )

    fun forceToAutoLogin(activity: Activity, callback: ((Boolean) -> Unit)? = null)

    fun isAutoLoginEnabled(): Boolean

    fun getUserPhone(): String

    /**
     * integralView is nullable but has no default, so it must always be passed, possibly as null.
     * The trailing optional strings all share the String? type, so naming them avoids mixing them
     * up.
     */
    fun makeAuthBeforeUse(
        activity: Activity,
        source: Long,
        sensorPageName: String?,
        bundle: Bundle? = null,
        integralView: IntegralView?,
        positionName: String? = null,
        moduleName: String? = null,
        sensorKey: String? = null,
        pageName: String? = null
    )

    fun checkAppVersion(activity: Activity, callback: SuccessCallback<AppVersionBean>)

    fun checkVersionUpdate(activity: Activity)

    fun getSubscribeStatus(activity: FragmentActivity, callback: SuccessCallback<Boolean>)

    fun openPermissionPage(activity: Activity)

    fun getUserPhoneDefault(): String

    /**
     * 注销账号
     */
    fun observeUserInfo(lifecycle: LifecycleOwner, callback: SuccessCallback<String>)

    /**
     * The parameter named callback is an IntegralView, not a function type, matching the view
     * parameter of openPaymentPage.
     */
    fun openPayPage(activity: Activity, id: Long, source: String?, bundle: Bundle?, callback: IntegralView?)

    fun checkAgreement(activity: Activity, extendsData: Bundle?, callback: ValueCallback<Boolean>)

    fun setAutoRenewal(activity: Activity, autoRenewSelected: Boolean, callback: ((Boolean) -> Unit)?)

}
