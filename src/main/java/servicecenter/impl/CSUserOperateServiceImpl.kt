/*
 * Implements the user-operation service interface and registers it under a router path, so callers
 * can reach it without a direct dependency. Most methods do one of two things. Some read flags and
 * profile fields from UserInfoManager, SwitchConfigManager and NetPreferences. Others fire one
 * RxHttp request, bind it to the given lifecycle with life(), and forward success and error to a
 * callback. Navigation methods build a Bundle, merge the caller's materialIds into it and open a
 * routed page; the login and VIP flows cast the activity to BaseBindingActivity to reuse its
 * mStartActivityLauncher. The auth-failed flow fetches a material list, takes its first entry and
 * hands it to openReloadingBean, and the class itself keeps no fields.
 */
package servicecenter.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import bean.WxUserInfo
import RenmeRel.IntegralView
import callback.SuccessCallback
import RenmeRel.ValueCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.elvivan.export_module_servicecenter.bean.AppVersionBean
import com.elvivan.export_module_servicecenter.bean.AuthFailedResultBean
import com.elvivan.export_module_servicecenter.bean.EquityCodeInfo
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.elvivan.module.auth.util.CommonAuthUtil
import com.elvivan.module.auth.util.ProcessAuthResultUtil
import com.elvivan.module.basepage.bean.NormalSubscribeStatusBean
import com.rxjava.rxlife.life
import common.Injected
import common.MarketHelper
import ZenveRex.SwitchConfigManager
import me.charity.core.ext.getContextColor
import me.charity.core.ext.navigate
import ext.navigateWithLauncher
import result.IntentCallback
import login.LoginNavigator
import me.charity.core.R
import me.charity.core.base.activity.BaseBindingActivity
import page.openPage
import cn.jpush.android.api.JPushInterface
import realname.RealNameHelper
import router.navigateTo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import rxhttp.wrapper.param.toObservableResponseList
import servicecenter.getServiceCenter
import me.charity.core.net.NetPreferences
import userinfo.UserInfoManager
import vip.VipLauncher

@Route(path = "/servicecenter/UserOperateServiceImpl")
class CSUserOperateServiceImpl: IUserOperateService {
    /**
     * Only forwards the flag to Injected; no copy is kept here.
     */
    override fun setTokenRefreshing(isRefreshing: Boolean) {
        Injected.setTokenRefreshing(isRefreshing)
    }

    override fun makeAuthBeforeUse(
        activity: Activity,
        functionId: Long,
        rewardVideoId: String?,
        materialIds: Bundle?,
        callback: IntegralView?,
        tags: String?,
        materialId: String?,
        templateId: String?,
        extend: String?
    ) {
        // Every argument goes into CommonAuthUtil unchanged, nulls included, and the outcome
        // reaches callback through AuthResultForwarder, the same adapter openPaymentPage uses.
        val authUtil = CommonAuthUtil(activity)
            .setRewardVideoId(rewardVideoId)
            .setFunctionId(functionId)
            .setBundle(materialIds)
            .setTags(tags)
            .setMaterialId(materialId)
            .setTemplateId(templateId)
            .setExtend(extend)
            .setListener(AuthResultForwarder(callback))
        // Started only after all setters have run, so every setting is in place when the auth
        // begins.
        authUtil.makeCommonAuth()
    }

    // Without a configured material the VIP page is opened instead
    fun openReloadingBean(
        activity: Activity,
        normalSubscribe: ReloadingBean?,
        resultCallback: IntentCallback<Int, Intent?>,
        materialIds: Bundle? = null
    ) {
        // A null bean arrives both when the material list came back empty and when its request
        // failed, as toAuthFailedPage shows.
        if (normalSubscribe == null) {
            // The cast throws ClassCastException for any activity that is not a
            // BaseBindingActivity.
            val launcher = (activity as BaseBindingActivity<*>).mStartActivityLauncher
            // The ActivityResult is unpacked into resultCode and data, so one IntentCallback
            // serves both this branch and the routed one.
            VipLauncher.openVipPageByPath(activity, launcher, getServiceCenter()?.getVipPath(), { result: ActivityResult ->
                resultCallback.invoke(result.resultCode, result.data)
            }, materialIds)
            return
        }
        // The bean routes itself and reports back through resultCallback::invoke, so callers see
        // the same callback shape in either branch.
        normalSubscribe.jumpToAnyWhereWithRoute(activity, materialIds, false, resultCallback::invoke)
    }

    override fun checkPhoneBound(activity: Activity, bindCallback: ((Boolean) -> Unit)?) {
        // If isTourist is false, no page opens and bindCallback is never called.
        if (UserInfoManager.isTourist) {
            // The Boolean handed to bindCallback is the login result; a null bindCallback simply
            // drops it.
            LoginNavigator.openLogin(activity) { bindCallback?.invoke(it) }
        }
    }

    override fun getVipExpireTime(): Long {
        return UserInfoManager.userId
    }

    override fun getVipLevel(): Int {
        return Injected.getVipLevel()
    }

    override fun setVipExpireTime(functionId: Long) {
        // Fire-and-forget request: the response is never read and the call is not bound to any
        // lifecycle.
        RxHttp.postJson("/open/common/auth/function/log")
            .add("functionId", functionId)
            .add("resultFlag", 1)
            .toObservableResponse<String>()
            .subscribe()
    }

    override fun toAuthFailedPage(
        activity: Activity,
        materialIds: Bundle?,
        callback: (AuthFailedResultBean) -> Unit
    ) {
        // Only the first element of the returned list is used.
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", 1002)
            .toObservableResponseList(ReloadingBean::class.java)
            .life(activity as LifecycleOwner)
            .subscribe({
                // An empty list maps to null, which makes openReloadingBean open the VIP page
                // instead.
                val bean = if (it.isEmpty()) null else it[0]
                openReloadingBean(activity, bean, { resultCode, intent ->
                    val type = intent?.getStringExtra("type") ?: "2"
                    val successType = intent?.getIntExtra("successType", 0) ?: 0
                    callback.invoke(AuthFailedResultBean(resultCode, type, successType))
                }, materialIds?.apply { putBoolean("isHaveAdv", true) })
            }, {
                // On request failure the VIP page opens directly and materialIds passes through
                // without isHaveAdv.
                openReloadingBean(activity, null, { resultCode, intent ->
                    val type = intent?.getStringExtra("type") ?: "2"
                    val successType = intent?.getIntExtra("successType", 0) ?: 0
                    callback.invoke(AuthFailedResultBean(resultCode, type, successType))
                }, materialIds)
            })
    }

    override fun isNeedToBindPhone(activity: Activity, bindCallback: ((Boolean) -> Unit)?): Boolean {
        // All three conditions must hold; true is returned only when the login page was opened,
        // and bindCallback then fires later with the login result. With false nothing opens and
        // bindCallback is never called.
        if (UserInfoManager.isTourist && UserInfoManager.isMember && SwitchConfigManager.getServiceFlag() == 1) {
            LoginNavigator.openLogin(activity) { bindCallback?.invoke(it) }
            return true
        }
        return false
    }

    override fun isPhoneBound(): Boolean {
        // A null mobile and an empty one both count as not bound.
        return UserInfoManager.mobile.isNullOrEmpty().not()
    }

    override fun observeAuthState(activity: FragmentActivity, callback: SuccessCallback<Boolean>) {
        // Only showFlag == 1 gives true, so 0 or 2 give false. A null showFlag calls neither
        // onSuccess nor onError, leaving the caller without an answer.
        RxHttp.get("/open/common/order/show/subscribe")
            .toObservableResponse<NormalSubscribeStatusBean>()
            .life(activity)
            .subscribe({ bean ->
                bean.showFlag?.let {
                    callback.onSuccess(it == 1)
                }
            }, {
                callback.onError(it)
            })
    }

    override fun getSubscribeStatus(activity: FragmentActivity, callback: SuccessCallback<Boolean>) {
        // Same endpoint as initAuthSdk, which reads path from this SubscribeInfo instead of
        // showFlag; a null showFlag again yields no callback.
        RxHttp.get("/open/common/order/user/subscribe/status/2.0")
            .toObservableResponse<SubscribeInfo>()
            .life(activity)
            .subscribe({ bean ->
                bean.showFlag?.let {
                    callback.onSuccess(it == 1)
                }
            }, {
                callback.onError(it)
            })
    }

    override fun getLoginType(): Int {
        return UserInfoManager.userLoginType
    }

    override fun getUserName(): String {
        return UserInfoManager.userNickName
    }

    override fun getAccessToken(): String? {
        return NetPreferences.userToken
    }

    override fun getUserId(): String {
        return UserInfoManager.userId.toString()
    }

    override fun observeUserId(lifecycle: LifecycleOwner, callback: SuccessCallback<String>) {
        // Fetches the profile from the server with type "wx" instead of reading the cached id that
        // getUserId returns.
        RxHttp.get("/open/common/user/getUserInfo")
            .add("type", "wx")
            .toObservableResponse<WxUserInfo>()
            .life(lifecycle)
            .subscribe({ bean ->
                callback.onSuccess(bean.userId)
            }, {
                callback.onError(it)
            })
    }

    override fun isVip(): Boolean {
        return UserInfoManager.isMember
    }

    override fun forceToAutoLogin(activity: Activity, loginCallback: ((Boolean) -> Unit)?) {
        // The !! throws if no service center is registered. Setting canBack and sendEventBus to
        // false is what sets this apart from startToAutoLoginWithFlag.
        val center = getServiceCenter()!!
        // Only RESULT_OK counts as success; a cancel or any other code reports false.
        activity.navigateWithLauncher(
            center.getLoginPath(),
            (activity as BaseBindingActivity<*>).mStartActivityLauncher,
            IntentCallback<Int, Intent?> { result, _ ->
                loginCallback?.invoke(result == Activity.RESULT_OK)
            },
            bundleOf(
                "type" to 2,
                "canBack" to false,
                "sendEventBus" to false
            )
        )
    }

    override fun startToOnlyLogin(activity: Activity, loginCallback: ((Boolean) -> Unit)?) {
        val center = getServiceCenter()!!
        // Sends type 1 and no other flags, unlike the type 2 routes used by the auto-login
        // methods.
        activity.navigateWithLauncher(
            center.getLoginPath(),
            (activity as BaseBindingActivity<*>).mStartActivityLauncher,
            IntentCallback<Int, Intent?> { result, _ ->
                loginCallback?.invoke(result == Activity.RESULT_OK)
            },
            bundleOf("type" to 1)
        )
    }

    override fun checkAuthState(activity: Activity, callback: ((Boolean) -> Unit)?) {
        // One-key and WeChat login go through the service center's login page.
        LoginNavigator.openLogin(activity) { callback?.invoke(it) }
    }

    override fun forceToLogin(activity: Activity, loginCallback: ((Boolean) -> Unit)?) {
        // Same call as checkAuthState; the Boolean is the login result.
        LoginNavigator.openLogin(activity) { loginCallback?.invoke(it) }
    }

    override fun isAutoLoginEnabled(): Boolean {
        return SwitchConfigManager.isAutoLoginEnabled()
    }

    override fun startToAutoLogin(activity: Activity, canBack: Boolean, loginCallback: ((Boolean) -> Unit)?) {
        // canBack picks the cancellable login entry; otherwise the plain one opens.
        if (canBack) {
            LoginNavigator.openLoginWithCancel(activity) { loginCallback?.invoke(it) }
        } else {
            LoginNavigator.openLogin(activity) { loginCallback?.invoke(it) }
        }
    }

    override fun startToAutoLoginWithFlag(activity: Activity, canBack: Boolean, loginCallback: ((Boolean) -> Unit)?) {
        val center = getServiceCenter()!!
        // Passes canBack through and leaves sendEventBus out of the bundle, unlike
        // forceToAutoLogin, which sets both to false.
        activity.navigateWithLauncher(
            center.getLoginPath(),
            (activity as BaseBindingActivity<*>).mStartActivityLauncher,
            IntentCallback<Int, Intent?> { result, _ ->
                loginCallback?.invoke(result == Activity.RESULT_OK)
            },
            bundleOf(
                "type" to 2,
                "canBack" to canBack
            )
        )
    }

    override fun checkVersionUpdate(activity: Activity) {
        // The lambda acts as the SuccessCallback's onSuccess, so an UpdatePopup shows only when
        // the version check succeeds.
        checkAppVersion(activity, { bean ->
            UpdatePopup(activity, bean).show()
        })
    }

    override fun checkAppVersion(activity: Activity, callback: SuccessCallback<AppVersionBean>) {
        // showLoading runs before the request, and nothing here hides it again, so the callback's
        // onSuccess or onError must end the loading state.
        callback.showLoading()
        RxHttp.get("/open/common/app/upgrade/check")
            .add("version", AppUtils.getAppVersionCode().toString())
            .toObservableResponse<AppVersionBean>()
            .life(activity as LifecycleOwner)
            .subscribe({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            })
    }

    override fun unLockMaterialWithIntegral(
        activity: Activity,
        functionId: Long,
        materialId: String?,
        templateId: String?,
        extend: String?,
        callback: SuccessCallback<String>?
    ) {
        RxHttp.postJson("/open/common/exchange/material")
            .add("materialId", materialId)
            .add("useType", "integral")
            .add("functionId", functionId)
            .add("templateId", templateId)
            .add("extend", extend)
            .toObservableResponse<String>()
            .life(activity as LifecycleOwner)
            .subscribe({
                callback?.onSuccess(it)
            }, {
                callback?.onError(it)
            })
    }

    override fun exChangeFunction(activity: Activity, functionId: Long, callback: ((Boolean) -> Unit)?) {
        RxHttp.postJson("/open/common/exchange/function")
            .add("functionId", functionId)
            .add("useType", "ads")
            .toObservableResponse<String>()
            .life(activity as LifecycleOwner)
            .subscribe({
                // Success hinges only on a non-empty body, e.g. "" gives false. A failed request
                // also gives false, so the caller cannot tell the two apart.
                if (TextUtils.isEmpty(it)) {
                    callback?.invoke(false)
                } else {
                    callback?.invoke(true)
                }
            }, {
                callback?.invoke(false)
            })
    }

    override fun queryEquityCode(activity: Activity, code: String, callback: SuccessCallback<EquityCodeInfo>) {
        // Posts the code as codeValue to the redeem endpoint and returns the parsed
        // EquityCodeInfo.
        RxHttp.postJson("/dist/open/benefit/code/redeem")
            .add("codeValue", code)
            .toObservableResponse(EquityCodeInfo::class.java)
            .life(activity as LifecycleOwner)
            .subscribe({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            })
    }

    override fun querySubscribeRule(
        activity: Activity,
        payType: String,
        goodsId: String,
        goodsType: String,
        callback: SuccessCallback<SubscribeRuleBean>
    ) {
        RxHttp.get("/open/common/member/getCompliance")
            .add("payType", payType)
            .add("id", goodsId)
            .add("type", goodsType)
            .toObservableResponse<SubscribeRuleBean>()
            .life(activity as LifecycleOwner)
            .subscribe({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            })
    }

    override fun queryGoodsList(activity: Activity, callback: SuccessCallback<List<GoodsListBean>>) {
        RxHttp.get("/open/common/member/goodsList")
            .toObservableResponseList(GoodsListBean::class.java)
            .life(activity as LifecycleOwner)
            .subscribe({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            })
    }

    @Deprecated(message = "已弃用-20240611")
    override fun toAuthFailedPage(activity: Activity, materialIds: Bundle?, callback: ValueCallback<Boolean?>) {
        // The explicit IntentCallback type selects the overload below rather than the
        // AuthFailedResultBean one; only RESULT_OK maps to true.
        toAuthFailedPage(activity, materialIds, IntentCallback<Int, Intent?> { result, _ ->
            callback.onResult(result == Activity.RESULT_OK)
        })
    }

    override fun toAuthFailedPage(
        activity: Activity,
        materialIds: Bundle?,
        resultCallback: IntentCallback<Int, Intent?>
    ) {
        // Same fetch as the AuthFailedResultBean overload, but the raw result code and intent go
        // to resultCallback unchanged.
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", 1002)
            .toObservableResponseList(ReloadingBean::class.java)
            .life(activity as LifecycleOwner)
            .subscribe({
                val bean = if (it.isEmpty()) null else it[0]
                // The same isHaveAdv write into the caller's Bundle happens here, only when the
                // request succeeded.
                openReloadingBean(activity, bean, resultCallback, materialIds?.apply { putBoolean("isHaveAdv", true) })
            }, {
                openReloadingBean(activity, null, resultCallback, materialIds)
            })
    }

    override fun gotoMarketComment(activity: Activity, callback: (() -> Unit)?) {
        MarketHelper.gotoMarketComment(activity, callback)
    }

    override fun startToRingUnSubscribePage(activity: Activity, materialIds: Bundle?) {
        // type 1 goes in first, so a "type" key inside materialIds replaces it, because putAll
        // overwrites existing keys.
        val paramBundle = bundleOf(
            "type" to 1
        )
        materialIds?.let {
            paramBundle.putAll(it)
        }
        activity.navigateTo(
            "/ring/RingSubscribeActivity",
            paramBundle
        )
    }

    override fun startToVip(activity: Activity, materialIds: Bundle?, callback: ((Boolean, String) -> Unit)?) {
        // The cast has the same BaseBindingActivity precondition as openReloadingBean.
        VipLauncher.openVipPage(activity, (activity as BaseBindingActivity<*>).mStartActivityLauncher, { result: ActivityResult ->
            if (callback != null) {
                // The store flag is read when the VIP page returns, not when it opens. type falls
                // back to "2" when the page returns no data.
                val isOnStore = SwitchConfigManager.isOnAppStore
                val type = result.data?.getStringExtra("type") ?: "2"
                callback.invoke(isOnStore, type)
            }
        }, materialIds)
    }

    override fun openSubscribePage(activity: Activity) {
        activity.navigateTo(
            "/servicecenter/mine/SubscribeManagerActivity"
        )
    }

    override fun openPermissionPage(activity: Activity) {
        activity.navigateTo(
            "/servicecenter/mine/CSPermissionActivity"
        )
    }

    override fun openPaymentPage(activity: Activity, resultCode: Int, functionId: Long, rewardVideoId: String?, checkId: String?, materialIds: Bundle?, callback: IntegralView?) {
        // Handles a result code from an earlier auth step, with checkId passed to
        // processAuthResult; the outcome reaches callback through AuthResultForwarder.
        ProcessAuthResultUtil(activity)
            .setBundle(materialIds)
            .setFunctionId(functionId)
            .setRewardId(rewardVideoId)
            .setListener(AuthResultForwarder(callback)).processAuthResult(resultCode, checkId)
    }

    override fun observeUserInfo(lifecycle: LifecycleOwner, callback: SuccessCallback<String>) {
        // Posts to the user close endpoint with no fields and hands back the raw response string.
        RxHttp.postJson("/open/common/user/close")
            .toObservableResponse<String>()
            .life(lifecycle)
            .subscribe({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            })
    }

    override fun startToWebViewPage(context: Context, type: Int, materialIds: Bundle?) {
        // A type outside 1 to 8 matches no branch, so nothing opens.
        when(type) {
            1,2 -> {
                // Types 1 and 2 send their own number as type; a "type" key in materialIds
                // overrides it through putAll.
                val bundle = bundleOf(
                    "type" to type
                )
                materialIds?.let {
                    bundle.putAll(it)
                }
                context.navigate(
                    "/servicecenter/entrance/AgreementActivity",
                    bundle
                )
            }
            3 -> {
                context.navigate(
                    "/servicecenter/mine/CourseActivity",
                    materialIds
                )
            }
            4 -> {
                // Type 4 reuses CourseActivity with path "setAndTheme"; a "path" key in
                // materialIds would replace it.
                val bundle = bundleOf(
                    "path" to "setAndTheme"
                )
                materialIds?.let {
                    bundle.putAll(it)
                }
                context.navigate(
                    "/servicecenter/mine/CourseActivity",
                    bundle
                )
            }
            5 -> {
                context.navigate(
                    "/servicecenter/mine/CommonProblemActivity",
                    materialIds
                )
            }
            6 -> {
                context.navigate(
                    "/servicecenter/mine/UserReportActivity",
                    materialIds
                )
            }
            7 -> {
                context.navigate(
                    "/common/webViewActivity",
                    materialIds
                )
            }
            8 -> {
                // Unlike types 1 and 2, type 8 adds no type key, so the page gets only what
                // materialIds carries.
                context.navigate(
                    "/servicecenter/entrance/AgreementActivity",
                    materialIds
                )
            }
        }
    }

    override fun getPaymentTextSpan(
        activity: Activity,
        goodsListBean: GoodsListBean,
        rule: SubscribeRuleBean,
        agreementTv: AppCompatTextView,
        fontSize: Int,
        whiteFontColor: Int,
        linkTitleColor: Int,
        autoRenewView: View?,
        listener: ((Int, String) -> Unit)?
    ) {
        // The !! throws when the goods has no price.
        var price = goodsListBean.price!!
        //处理price如果是150.00格式就把后面的.00都删除；保留原始小数位数，不进行四舍五入，也不放大
        price = price.stripTrailingZeros()
        //移除科学计数法
        val priceStr = price.toPlainString() + "元/" + goodsListBean.duration + goodsListBean.showTimeUnit
        // Only the exact placeholder pair "{{price}}/{{period}}" is replaced. A null afterText
        // leaves renewTip null, and an empty string is appended at the end.
        val renewTip = rule.afterText?.replace("{{price}}/{{period}}", priceStr)
        // Without agreementInfoDTO the text view is left untouched, but the auto-renew view below
        // is still updated.
        rule.agreementInfoDTO?.let { it ->
            val spanUtil = SpanUtils.with(agreementTv)
                .append(it.text)
                .setFontSize(fontSize, true)
                .setForegroundColor(activity.getContextColor(whiteFontColor))
            it.typeList.forEachIndexed { index, bean ->
                spanUtil
                    .append(bean.frontText)
                    .setFontSize(fontSize, true)
                    .setClickSpan(activity.getContextColor(linkTitleColor), false) {
                        if (listener == null) {
                            activity.navigateTo(
                                "/servicecenter/entrance/AgreementActivity",
                                bundleOf(
                                    "type" to (bean.type.toIntOrNull() ?: 0),
                                    "title" to bean.frontText
                                )
                            )
                        } else {
                            listener.invoke(bean.type.toIntOrNull() ?: 0, bean.frontText)
                        }
                    }
                // The separator goes only between items, e.g. three items render as A、B、C with
                // none after C.
                if (index != it.typeList.size - 1) {
                    spanUtil.append("、").setFontSize(fontSize, true).setForegroundColor(activity.getContextColor(whiteFontColor))
                }
            }
            // create() puts the built text into agreementTv, and renewTip always comes last in it.
            spanUtil.append(renewTip ?: "")
                .setForegroundColor(activity.getContextColor(whiteFontColor)).setFontSize(fontSize, true).create()
            // A transparent highlight keeps a tapped link from showing the default highlight
            // colour.
            agreementTv.highlightColor = activity.getContextColor(R.color.transparent)
        }
        autoRenewView?.let { me ->
            val appStoreRenew = rule.renewPop
            // mode 1 always shows the view. Otherwise renewPop decides: 1 and 2 show it and 3
            // hides it. Any other renewPop value leaves both visibility and selection as they
            // were. Where it is set, isSelected mirrors renewSelect == 1.
            if (rule.mode == 1) {
                me.visibility = View.VISIBLE
                me.isSelected = rule.renewSelect == 1
            } else {
                when (appStoreRenew) {
                    1 -> {
                        me.visibility = View.VISIBLE
                        me.isSelected = rule.renewSelect == 1
                    }
                    2 -> {
                        me.visibility = View.VISIBLE
                        me.isSelected = rule.renewSelect == 1
                    }
                    3 -> {
                        me.visibility = View.GONE
                        me.isSelected = rule.renewSelect == 1
                    }
                }
            }
        }
    }

    override fun saveAccountInfo(context: Context, userId: String?) {
        context.openPage(userId)
    }

    override fun isVipValid(): Boolean {
        return SwitchConfigManager.getServiceFlag() == 4 && UserInfoManager.isTourist
    }

    override fun isRealNameVerified(): Boolean {
        // From Android 10 on, a missing READ_EXTERNAL_STORAGE grant returns false before the
        // stored flag is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionUtils.isGranted(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                return false
            }
        }
        return SwitchConfigManager.isStorageGranted()
    }

    override fun checkRealNameAuth(activity: Activity, callback: ((Boolean) -> Unit)?) {
        RealNameHelper.checkRealName(activity, callback)
    }

    override fun getUserPhoneDefault(): String {
        return UserInfoManager.memberId
    }

    override fun init(context: Context?) {
    }

    override fun clearAuthCache() {
        val application = Utils.getApp()
        // Removes the push alias that saveToken registers.
        JPushInterface.deleteAlias(application, 0)
    }

    override fun saveToken(alias: String) {
        val application = Utils.getApp()
        // The given string becomes the push alias; the network token in NetPreferences is not
        // touched.
        JPushInterface.setAlias(application, 0, alias)
    }

    override fun getUserPhone(): String {
        // Falls back to the user id when mobile is null or empty, e.g. no mobile and userId 42
        // give "42".
        return if ((UserInfoManager.mobile ?: "").isEmpty()) getUserId() else (UserInfoManager.mobile ?: "")
    }

    override fun isLogin(): Boolean {
        return UserInfoManager.isLogin
    }

    override fun initAuthSdk(activity: FragmentActivity) {
        RxHttp.get("/open/common/order/user/subscribe/status/2.0")
            .toObservableResponse<SubscribeInfo>()
            .life(activity)
            .subscribe({ bean ->
                Injected.setAuthPath(bean.path)
            }, {
            })
    }

    override fun initUserService(context: Context) {
        context.navigate(
            "/servicecenter/mine/HelpAndServiceActivity"
        )
    }

    override fun getUserAvatar(): String {
        return UserInfoManager.userHeadImgUrl
    }

    override fun observeUserName(context: LifecycleOwner, callback: SuccessCallback<String>) {
        // Answers at once from the cached nickname; the lifecycle owner is not used.
        callback.onSuccess(getUserName())
    }

    override fun observeLoginResult(activity: FragmentActivity, callback: SuccessCallback<Boolean>) {
        // Reports the cached login flag at once, without a request.
        callback.onSuccess(UserInfoManager.isLogin)
    }

    // Ends the session kept on this device: push alias, token and the login/member flags.
    override fun logout(activity: Activity) {
        clearAuthCache()
        // An empty string is stored rather than null, so getAccessToken returns "" after logout.
        NetPreferences.userToken = ""
        UserInfoManager.isLogin = false
        UserInfoManager.isMember = false
    }

    override fun openUserCenter(activity: Activity) {
        activity.navigateTo(
            "/servicecenter/mine/SetUpActivity"
        )
    }

    override fun openPayPage(activity: Activity, id: Long, source: String?, bundle: Bundle?, callback: IntegralView?) {
        // source becomes rewardVideoId and bundle becomes materialIds. tags, materialId,
        // templateId and extend take the defaults declared on the interface method, since an
        // override cannot declare its own.
        makeAuthBeforeUse(activity, id, source, bundle, callback)
    }

    override fun checkAgreement(activity: Activity, extendsData: Bundle?, callback: ValueCallback<Boolean>) {
        // Same mapping as the deprecated overload: only RESULT_OK reports true.
        toAuthFailedPage(activity, extendsData, IntentCallback<Int, Intent?> { result, _ ->
            callback.onResult(result == Activity.RESULT_OK)
        })
    }

    override fun setAutoRenewal(activity: Activity, autoRenewSelected: Boolean, callback: ((Boolean) -> Unit)?) {
        // The auto-renew flag is passed as canBack, so a selected box opens the cancellable login
        // and an unselected one opens the plain login.
        startToAutoLogin(activity, autoRenewSelected, callback)
    }
}
