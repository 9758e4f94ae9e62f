/*
 * Gives callers one static entry point for login, membership state, payment, AIGC metadata
 * writing, ad configuration and analytics events. Most methods simply forward their arguments to a
 * service held on ServiceManager; ad lookups go to AdConfigManager instead. Calls written with ?.
 * do nothing when that service is null: they run no callback and return null for nullable results.
 * Getters that use !! throw NullPointerException instead, and the two AIGC methods throw on
 * purpose. The last five methods lack @JvmStatic, so Java code reaches them through
 * MemberApi.INSTANCE.
 */
package member

import ad.AdSlotInfo
import adconfig.AdConfigManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import callback.DataCallback
import RenmeRel.IntegralView
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.bean.AppVersionBean
import com.elvivan.export_module_servicecenter.bean.AuthFailedResultBean
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean
import com.elvivan.export_module_servicecenter.bean.EquityCodeInfo
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean
import config.RouteConfig
import result.IntentCallback
import service.ServiceManager
import java.io.File
import java.math.BigDecimal

/*
 * 会员相关API
 */
object MemberApi {

    /**
     * Visible only inside this module; if userOperateService is null the callback is never
     * invoked, so callers must not wait on it.
     */
    internal fun removeAlias(activity: Activity, callback: ((Boolean) -> Unit)?) {
        ServiceManager.userOperateService?.removeAlias(activity, callback)
    }

    /**
     * Both bundle and callback are optional; with no service registered, nothing starts and the
     * callback never fires.
     */
    @JvmStatic
    fun startLogin(
        activity: Activity,
        bundle: Bundle? = null,
        callback: ((Boolean, String) -> Unit)? = null,
    ) {
        ServiceManager.userOperateService?.startLogin(
            activity, bundle,
            callback
        )
    }

    /**
     * The callback is required here but is still dropped without a call when userOperateService is
     * null.
     */
    @JvmStatic
    fun openLoginForResult(
        activity: Activity,
        bundleLogin: Bundle? = null,
        callback: IntentCallback<Int, Intent>,
    ) {
        ServiceManager.userOperateService?.openLoginForResult(
            activity, bundleLogin,
            callback
        )
    }

    /**
     * Returns null either when userPayService is missing or when getGoodsIds returns null; a null
     * list is passed through to the service unchanged.
     */
    @JvmStatic
    fun getAvailableGoodsIds(list: List<GoodsListBean>?): List<String>? =
        ServiceManager.userPayService?.getGoodsIds(
            list
        )

    // 写入AIGC元数据，未依赖对应模块时抛出异常
    @JvmStatic
    fun uploadAigcFile(
        file: File,
        producerName: String,
        userId: String,
        account: String? = null,
    ) {
        // This explicit check turns a missing module into an exception rather than the silent
        // no-op used elsewhere; the message names the library dependencies to add.
        if (ServiceManager.aigcWriteService == null) {
            throw NullPointerException("请在app中依赖:lib-cs:lib-meta-pic或:lib-cs:lib-meta-video")
        }
        // The result of writeMetaData is discarded, so this method gives the caller no signal
        // about whether the write succeeded.
        ServiceManager.aigcWriteService
            ?.writeMetaData(
                file, producerName, userId,
                account
            )
    }

    // 写入视频的AIGC元数据，服务未返回结果时返回原路径
    @JvmStatic
    fun uploadVideoPath(
        videoPath: String,
        producerName: String,
        userId: String,
        account: String? = null,
    ): String {
        // Unlike uploadAigcFile, the message names only the video library, because this path needs
        // the video writer.
        if (ServiceManager.aigcWriteService == null) {
            throw NullPointerException("请在app中依赖:lib-cs:lib-meta-video")
        }
        // Because the Elvis fallback returns the input unchanged, getting the same string back,
        // for example "a.mp4" in and "a.mp4" out, does not by itself show whether metadata was
        // written.
        return ServiceManager.aigcWriteService
            ?.writeVideoMetaData(
                videoPath, producerName, userId,
                account
            ) ?: videoPath
    }

    /**
     * The result arrives through the DataCallback; with no service, the callback is never called.
     */
    @JvmStatic
    fun checkAppVersion(activity: Activity, callback: DataCallback<AppVersionBean>) {
        ServiceManager.userOperateService?.checkAppVersion(
            activity,
            callback
        )
    }

    /**
     * The alias is handed to saveToken on the user-operate service; no other service is involved.
     */
    @JvmStatic
    fun bindAlias(alias: String) {
        ServiceManager.userOperateService?.saveToken(alias)
    }

    /**
     * action defaults to true, and the call is forwarded to startToAutoLogin.
     */
    @JvmStatic
    fun switchAutoPayConfig(activity: Activity, action: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        ServiceManager.userOperateService?.startToAutoLogin(activity, action, callback)
    }

    /**
     * All nine arguments reach openPaymentPage in the same order; the four trailing String?
     * parameters share a type, so swapping them positionally still compiles.
     */
    @JvmStatic
    fun startPayFlow(
        activity: Activity,
        goodsId: Long,
        payType: String?,
        bundle: Bundle? = null,
        callback: IntegralView?,
        sourceType: String? = null,
        channel: String? = null,
        scene: String? = null,
        extInfo: String? = null,
    ) {
        ServiceManager.userOperateService?.openPaymentPage(
            activity,
            goodsId,
            payType,
            bundle,
            callback,
            sourceType,
            channel,
            scene,
            extInfo
        )
    }

    /**
     * No parameter has a default, so every caller must pass all seven values, including explicit
     * nulls.
     */
    @JvmStatic
    fun startPayFlowByType(
        activity: Activity,
        productCode: Int,
        goodsId: Long,
        extSourceType: String?,
        payType: String?,
        bundle: Bundle?,
        callback: IntegralView?
    ) {
        ServiceManager.userOperateService?.openPaymentPageByType(
            activity,
            productCode,
            goodsId,
            extSourceType,
            payType,
            bundle,
            callback
        )
    }

    /**
     * Forwards to forceToLogin with the optional callback.
     */
    @JvmStatic
    fun restorePurchases(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
        ServiceManager.userOperateService?.forceToLogin(activity, callback)
    }

    @JvmStatic
    fun checkLogin(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
        ServiceManager.userOperateService?.checkLogin(activity, callback)
    }

    /**
     * The callback takes an AuthFailedResultBean and is skipped when userOperateService is null.
     */
    @JvmStatic
    fun verifyAuth(
        activity: Activity,
        bundleLogin: Bundle? = null,
        callback: (AuthFailedResultBean) -> Unit,
    ) {
        ServiceManager.userOperateService?.verifyAuth(
            activity,
            bundleLogin,
            callback
        )
    }

    /**
     * Forwards to unLockMaterialWithIntegral; the callback defaults to null, so callers may ignore
     * the result.
     */
    @JvmStatic
    fun unlockMaterialWithToken(
        activity: Activity,
        goodsId: Long,
        payType: String?,
        sourceType: String?,
        channel: String?,
        callback: DataCallback<String>? = null
    ) {
        ServiceManager.userOperateService?.unLockMaterialWithIntegral(
            activity,
            goodsId,
            payType,
            sourceType,
            channel,
            callback
        )
    }

    /**
     * Forwards to queryGoodsList; the list comes back only through the callback.
     */
    @JvmStatic
    fun loadGoodsList(activity: Activity, callback: DataCallback<List<GoodsListBean>>) {
        ServiceManager.userOperateService?.queryGoodsList(activity, callback)
    }

    /**
     * When the service is null, ?. yields null and !! then throws NullPointerException, so this
     * behaves like the !! getters below.
     */
    @JvmStatic
    fun isVipActive(): Boolean = ServiceManager.userOperateService?.isVip()!!

    /**
     * Throws when userOperateService is null; unlike userPhone there is no empty-string fallback.
     */
    @JvmStatic
    fun userId(): String = ServiceManager.userOperateService!!.getUserId()

    @JvmStatic
    fun webViewPage(context: Context, webUrl: String?) {
        ServiceManager.userOperateService?.startToWebViewPage(
            context,
            webUrl
        )
    }

    @JvmStatic
    fun loginType(): Int = ServiceManager.userOperateService!!.getLoginType()

    @JvmStatic
    fun openMemberCenter(context: Context) {
        ServiceManager.userOperateService?.openMemberCenter(context)
    }

    /**
     * Nullable, so it returns null rather than throwing when no service is registered.
     */
    @JvmStatic
    fun userAccount(): String? = ServiceManager.userOperateService?.getUserAccount()

    @JvmStatic
    fun querySubscribeRule(
        activity: Activity,
        payType: String,
        goodsId: String,
        goodsType: String,
        callback: DataCallback<SubscribeRuleBean>,
    ) {
        ServiceManager.userOperateService?.querySubscribeRule(
            activity, payType, goodsId, goodsType, callback
        )
    }

    @JvmStatic
    fun accessToken(): String? = ServiceManager.userOperateService?.getAccessToken()

    /**
     * Reads AdConfigManager directly, so ad lookups work whether or not any ServiceManager service
     * is present.
     */
    @JvmStatic
    fun getAdInfo(adType: String): AdSlotInfo? = AdConfigManager.getAdInfo(adType)

    /**
     * sences is passed as the second argument, selecting the scene-specific slot for adType.
     */
    @JvmStatic
    fun getSceneAdInfo(adType: String, sences: String): AdSlotInfo? =
        AdConfigManager.getSceneAdInfo(
            adType,
            sences
        )

    @JvmStatic
    fun getAdId(adType: String): String? = AdConfigManager.getAdId(adType)

    /**
     * Same adType and sences pairing as getSceneAdInfo, but it returns the scene configuration
     * bean.
     */
    @JvmStatic
    fun getAdSenceConfig(adType: String, sences: String): ADSenceConfigBean? =
        AdConfigManager.getAdSenceConfig(
            adType,
            sences
        )

    /**
     * The result is isLogin() from the user-operate service, and it throws if that service is
     * null.
     */
    @JvmStatic
    fun isMember(): Boolean = ServiceManager.userOperateService!!.isLogin()

    @JvmStatic
    fun getUserFlag(): Int = AdConfigManager.getUserFlag()

    /**
     * The owner and callback are forwarded together; with no service, nothing is observed.
     */
    @JvmStatic
    fun observeToken(lifecycleOwner: LifecycleOwner, callback: DataCallback<String>) {
        ServiceManager.userOperateService?.observeToken(
            lifecycleOwner,
            callback
        )
    }

    @JvmStatic
    fun observeUserId(lifecycleOwner: LifecycleOwner, callback: DataCallback<String>) {
        ServiceManager.userOperateService?.observeUserId(lifecycleOwner, callback)
    }

    /**
     * Forwards to checkAuthState, while verifyUserCert below forwards to observeAuthState.
     */
    @JvmStatic
    fun verifyUserState(activity: FragmentActivity, callback: DataCallback<Boolean>) {
        ServiceManager.userOperateService?.checkAuthState(activity, callback)
    }

    @JvmStatic
    fun verifyUserCert(activity: FragmentActivity, callback: DataCallback<Boolean>) {
        ServiceManager.userOperateService?.observeAuthState(activity, callback)
    }

    /**
     * map defaults to null and accepts values of any type; with no mobClickAgentService, the event
     * is dropped.
     */
    @JvmStatic
    fun onEvent(context: Context, eventID: String, map: Map<String, *>? = null) {
        ServiceManager.mobClickAgentService?.onEvent(
            context,
            eventID,
            map
        )
    }

    /**
     * opAd defaults to false and is passed through to onEventObject.
     */
    @JvmStatic
    fun reportCustomEvent(activity: Activity, bean: CSCustomEventBean, opAd: Boolean = false) {
        ServiceManager.mobClickAgentService?.onEventObject(
            activity,
            bean,
            opAd
        )
    }

    /**
     * Goes through userPayService.payGoods, unlike startPayFlow, which uses userOperateService.
     */
    @JvmStatic
    fun payByType(
        activity: Activity,
        goodsId: Long,
        payType: String,
        sourceType: String,
        callback: ((Boolean) -> Unit)?,
    ) {
        ServiceManager.userPayService?.payGoods(
            activity,
            goodsId,
            payType,
            sourceType,
            callback
        )
    }

    /**
     * Returns isNeedToBindPhone's boolean straight away and also hands it the callback; it throws
     * if userOperateService is null.
     */
    @JvmStatic
    fun hasPurchased(activity: Activity, callback: ((Boolean) -> Unit)? = null): Boolean =
        ServiceManager.userOperateService!!.isNeedToBindPhone(
            activity,
            callback
        )

    @JvmStatic
    fun clearAuthCache() {
        ServiceManager.userOperateService?.clearAuthCache()
    }

    /**
     * Forwards the FragmentActivity to initAuthSdk.
     */
    @JvmStatic
    fun openUserCenter(activity: FragmentActivity) {
        ServiceManager.userOperateService?.initAuthSdk(activity)
    }

    /**
     * Like vipExpireTime, this throws NullPointerException when userOperateService is null.
     */
    @JvmStatic
    fun vipLevel(): Int {
        return ServiceManager.userOperateService!!.getVipLevel()
    }

    @JvmStatic
    fun vipExpireTime(): Long = ServiceManager.userOperateService!!.getVipExpireTime()

    @JvmStatic
    fun onTradingCancel(
        activity: Activity,
        callback: ((Boolean) -> Unit)?,
    ) {
        ServiceManager.userOperateService?.onTradingCancel(activity, callback)
    }

    @JvmStatic
    fun gotoMarketComment(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
        ServiceManager.userOperateService?.gotoMarketComment(
            activity,
            callback
        )
    }

    /**
     * The Long is passed to setVipExpireTime without any conversion.
     */
    @JvmStatic
    fun requestSubscribe(scriptPayload: Long) {
        ServiceManager.userOperateService?.setVipExpireTime(scriptPayload)
    }

    /**
     * bizType is forwarded as the second argument of exChangeFunction.
     */
    @JvmStatic
    fun payForGoods(activity: Activity, bizType: Long, callback: ((Boolean) -> Unit)? = null) {
        ServiceManager.userOperateService?.exChangeFunction(
            activity,
            bizType,
            callback
        )
    }

    /**
     * This method and the three boolean getters after it all throw, rather than return false, when
     * userOperateService is null.
     */
    @JvmStatic
    fun hasCompleteUserInfo(): Boolean = ServiceManager.userOperateService!!.hasCompleteUserInfo()

    @JvmStatic
    fun isAutoRenew(): Boolean = ServiceManager.userOperateService!!.isAutoRenew()

    @JvmStatic
    fun isSubscribed(): Boolean = ServiceManager.userOperateService!!.isSubscribed()

    @JvmStatic
    fun isRealNameVerified(): Boolean = ServiceManager.userOperateService!!.isRealNameVerified()

    @JvmStatic
    fun cancelConsultation(activity: Activity, callback: ((Boolean) -> Unit)?) {
        ServiceManager.userOperateService?.cancelConsultation(activity, callback)
    }

    /**
     * page is a plain Int passed through unchanged; this method does not check its range.
     */
    @JvmStatic
    fun openPage(context: Context, page: Int, bundle: Bundle? = null) {
        ServiceManager.userOperateService?.openPage(
            context,
            page,
            bundle
        )
    }

    @JvmStatic
    fun openVipPage(activity: Activity, bundle: Bundle? = null) {
        ServiceManager.userOperateService?.openVipPage(activity, bundle)
    }

    @JvmStatic
    fun openSettingPage(activity: Activity) {
        ServiceManager.userOperateService?.openSettingPage(activity)
    }

    @JvmStatic
    fun openOrderList(activity: Activity) {
        ServiceManager.userOperateService?.openOrderList(activity)
    }

    @JvmStatic
    fun logout(activity: Activity, callback: (() -> Unit)? = null) {
        ServiceManager.userOperateService?.logout(activity, callback)
    }

    @JvmStatic
    fun setAutoLoginEnabled(enabled: Boolean) {
        ServiceManager.userOperateService?.setAutoLoginEnabled(enabled)
    }

    @JvmStatic
    fun showSubscribeRule(
        activity: Activity,
        goodsListBean: GoodsListBean,
        rule: SubscribeRuleBean,
        textView: AppCompatTextView,
        type: Int,
        @ColorRes normalColor: Int,
        @ColorRes highlightColor: Int,
        view: View? = null,
        callback: ((Int, String) -> Unit)? = null,
    ) {
        ServiceManager.userOperateService?.showSubscribeRule(
            activity,
            goodsListBean,
            rule,
            textView,
            type,
            normalColor,
            highlightColor,
            view,
            callback
        )
    }

    /**
     * amount is handed over as a BigDecimal without rounding or conversion in this method.
     */
    @JvmStatic
    fun payByAmount(
        activity: Activity,
        amount: BigDecimal,
        goodsType: Long,
        payType: String,
        callback: ((Boolean) -> Unit)?,
    ) {
        ServiceManager.userPayService?.payByAmount(
            activity,
            amount,
            goodsType,
            payType,
            callback
        )
    }

    /**
     * Passes the RouteConfig to serviceCenter; nothing happens if serviceCenter is null.
     */
    @JvmStatic
    fun initService(config: RouteConfig) {
        ServiceManager.serviceCenter?.init(config)
    }

    /**
     * b is forwarded unchanged as the second argument of autoRenewalForPurchase.
     */
    @JvmStatic
    fun autoRenewalForPurchase(
        activity: Activity,
        b: Boolean,
        callback: ((Boolean) -> Unit)?,
    ) {
        ServiceManager.userOperateService?.autoRenewalForPurchase(
            activity,
            b,
            callback
        )
    }

    fun openCustomerService(activity: Activity) {
        ServiceManager.userOperateService?.openCustomerService(activity)
    }

    /**
     * Returns "" both when the service is missing and when getUserPhone returns null.
     */
    fun userPhone(): String = ServiceManager.userOperateService?.getUserPhone() ?: ""

    /** 权益码兑换 */
    fun redeemEquityCode(activity: Activity, code: String, callback: DataCallback<EquityCodeInfo>) {
        ServiceManager.userOperateService?.queryEquityCode(
            activity, code, callback
        )
    }

    /**
     * The == true comparison maps a null result from a missing userPayService to false.
     */
    fun isGoodsPurchasable(activity: Activity, bean: GoodsListBean): Boolean {
        return ServiceManager.userPayService?.isGoodsPurchasable(
            activity,
            bean
        ) == true
    }

    /**
     * Reads getUserAvatar and falls back to "" in the same way as userPhone.
     */
    fun userHeadUrl(): String = ServiceManager.userOperateService?.getUserAvatar() ?: ""

}
