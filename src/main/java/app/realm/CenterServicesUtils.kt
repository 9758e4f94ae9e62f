/*
 * Gathers into one static object the app's calls into the user-operate and user-pay services, the
 * ad scene config and the subscription agreement text. Most methods fetch the service through
 * getUserOperateService() on every call. When it yields null they do nothing or return false, so
 * callers can't tell the service was absent. The agreement builders take a goods item and a
 * subscribe rule, write a priced, clickable agreement line into a TextView, then set the
 * auto-renew checkbox from the rule's mode and renewPop flags. The lower half holds @JvmStatic
 * aliases that hand on to these methods, most of the VIP-opening ones ending in gotoVip.
 */
package app.realm

import adconfig.AdConfigManager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner

import app.ui.contextColor

import callback.DataCallback
import RenmeRel.IntegralView
import RenmeRel.ValueCallback

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.bean.GoodsListBean
import com.elvivan.export_module_servicecenter.bean.SubscribeRuleBean

import com.blankj.utilcode.util.GsonUtils

import me.charity.core.R

import router.navigateTo

import servicecenter.getUserOperateService
import servicecenter.getUserPayService

object CenterServicesUtils {

    @JvmStatic
    fun isLoggedIn(): Boolean {
        // True only when the service is present and its isVip() reports true; a null service turns
        // the comparison into false.
        return getUserOperateService()?.isVip() == true
    }

    @JvmStatic
    fun getAdSenceConfig(adType: String, sences: String): ADSenceConfigBean? {
        return AdConfigManager.getAdSenceConfig(adType, sences)
    }

    /**
     * Opens the VIP flow on the current top activity.
     */
    @JvmStatic
    fun gotoVip(bundle: Bundle? = null, block: ((Boolean, String) -> Unit)? = null) {
        // The activity is looked up only after the service is found, and it is whatever
        // ActivityUtils reports as the top activity at call time, not one the caller supplies.
        getUserOperateService()?.let {
            val activity = ActivityUtils.getTopActivity()
            it.startToVip(activity, bundle, block)
        }
    }

    @JvmStatic
    fun startPayPage(
        activity: Activity,
        id: Long,
        bundle: Bundle?,
        callback: IntegralView,
        source: String? = null
    ) {
        // The argument order changes on the way through: source goes third, before bundle, into
        // openPayPage.
        getUserOperateService()?.openPayPage(activity, id, source, bundle, callback)
    }

    fun openRingUnSubscribePage(activity: Activity) {
        getUserOperateService()?.startToRingUnSubscribePage(activity)
    }

    fun observerUserInfo(lifecycleOwner: LifecycleOwner, callback: DataCallback<String>) {
        getUserOperateService()?.observeUserInfo(lifecycleOwner, callback)
    }

    fun autoLogin(activity: Activity, complete: ((Boolean) -> Unit)? = null) {
        getUserOperateService()?.forceToAutoLogin(activity, complete)
    }

    fun checkAgreement(
        activity: Activity,
        extendsData: Bundle? = null,
        callback: ValueCallback<Boolean>,
    ) {
        getUserOperateService()?.checkAgreement(
            activity,
            extendsData,
            callback
        )
    }

    fun querySubscribeRule(
        activity: Activity,
        payType: String,
        goodsId: String,
        goodsType: String,
        callback: DataCallback<SubscribeRuleBean>
    ) {
        getUserOperateService()?.querySubscribeRule(
            activity,
            payType,
            goodsId,
            goodsType,
            callback
        )
    }

    fun getRewardAdInfo(): String {
        // Reads the rewarded-video scene config as raw JSON and parses it into ADSenceConfigBean
        // only to read spaceId.
        val adConfig = AdConfigManager.getAdSenceConfigJson(
            "gromoreRewardVideo",
            "PROButtonClick"
        )
        // This built-in id is kept when the config is missing, parses to no bean, or has a null
        // spaceId; a non-null spaceId replaces it.
        var adId = "103030556"
        adConfig?.let { configJson ->
            GsonUtils.fromJson(configJson.toString(), ADSenceConfigBean::class.java)?.let { bean ->
                adId = bean.spaceId ?: adId
            }
        }
        return adId
    }

    fun logout(activity: Activity) {
        // The auth cache is cleared first, then gotoMarketComment runs on the given activity; both
        // are skipped together when the service is null.
        getUserOperateService()?.let {
            it.clearAuthCache()
            it.gotoMarketComment(activity)
        }
    }

    fun setUserId(id: Long) {
        // The id goes to setVipExpireTime unchanged.
        getUserOperateService()?.setVipExpireTime(id)
    }

    fun isVip(): Boolean {
        // Unlike isLoggedIn, which asks isVip(), this asks isVipValid(); both give false when
        // there is no service.
        return getUserOperateService()?.isVipValid() == true
    }

    fun payGoods(
        activity: Activity,
        goodsId: String,
        payType: String,
        sourceType: String,
        block: ((Boolean) -> Unit)?
    ) {
        // Arguments are evaluated only when the pay service exists, and then goodsId.toLong()
        // throws NumberFormatException for text such as "12a" before payGoods runs; block receives
        // the pay result and is skipped when null.
        getUserPayService()?.payGoods(
            activity,
            goodsId.toLong(),
            payType,
            sourceType
        ) {
            block?.invoke(it)
        }
    }

    fun payPrivilege(
        context: Context,
        privilegeBean: GoodsListBean?,
        ruleBean: SubscribeRuleBean?,
        textView: AppCompatTextView,
        viewDes: View,
        normalTextColor: Int,
        agreementTextColor: Int,
        checkBox: View? = null,
        onAgreementClick: ((Int, String) -> Unit)? = null
    ) {
        // When either bean is missing, nothing is written and the checkbox and viewDes are left
        // untouched.
        if (privilegeBean == null || ruleBean == null) return
        // price must be non-null or !! throws; stripTrailingZeros then toPlainString turns 9.90
        // into "9.9" and 30.00 into "30" rather than "3E+1".
        val price = privilegeBean.price!!.stripTrailingZeros().toPlainString()
        // With price "9.9", duration 1 and showTimeUnit "月" this gives "9.9元/1月".
        val priceText = "${price}元/${privilegeBean.duration}${privilegeBean.showTimeUnit}"
        // Only the exact token "{{price}}/{{period}}" is replaced, and afterText without it passes
        // through unchanged; a null afterText makes the line end with an empty string.
        val contractText =
            ruleBean.afterText?.replace("{{price}}/{{period}}", priceText)
        // With no agreementInfoDTO the TextView keeps its earlier text, yet the checkbox block
        // below still runs.
        ruleBean.agreementInfoDTO?.let { agreementBean ->
            SpanUtils.with(textView)
                .append(agreementBean.text)
                .setForegroundColor(
                    context.contextColor(normalTextColor)
                )
                .apply {
                    // Inside this loop, ruleBean names the agreement item and shadows the
                    // parameter, so each click lambda captures that item's own type and frontText.
                    repeat(agreementBean.typeList.size) { index ->
                        val ruleBean = agreementBean.typeList[index]
                        append(ruleBean.frontText)
                            .setClickSpan(
                                context.contextColor(
                                    agreementTextColor
                                ),
                                false
                            ) {
                                // Without a callback, a tap opens AgreementActivity only when
                                // context is an Activity, sending a non-numeric type as 0. With a
                                // callback, the callback gets the same type and title instead.
                                when (onAgreementClick) {
                                    null -> {
                                        if (context is Activity) {
                                            context.navigateTo(
                                                "/servicecenter/entrance/AgreementActivity",
                                                bundleOf(
                                                    "type" to (ruleBean.type.toIntOrNull() ?: 0),
                                                    "title" to ruleBean.frontText
                                                )
                                            )
                                        }
                                    }

                                    else -> {
                                        onAgreementClick.invoke(
                                            ruleBean.type.toIntOrNull() ?: 0,
                                            ruleBean.frontText
                                        )
                                    }
                                }
                            }
                        // Separators go only between items: three items give "A、B、C" with no
                        // trailing mark.
                        if (index != agreementBean.typeList.size - 1) {
                            append("、").setForegroundColor(
                                context.contextColor(normalTextColor)
                            )
                        }
                    }
                    // The priced contract text closes the line, and create() then builds the span
                    // string onto textView.
                    append(contractText ?: "")
                        .setForegroundColor(
                            context.contextColor(normalTextColor)
                        )
                        .create()
                }
            // A transparent highlight keeps a tapped link from showing a coloured press
            // background.
            textView.highlightColor = context.contextColor(R.color.transparent)
        }
        checkBox?.let {
            if (ruleBean.mode == 1) {
                it.visibility = View.VISIBLE
                it.isSelected = (ruleBean.renewSelect == 1) || false
            } else {
                // Outside mode 1, renewPop 1 and 2 show the box and 3 hides it; any other value
                // leaves visibility and selection as they were.
                when (ruleBean.renewPop) {
                    1 -> {
                        it.visibility = View.VISIBLE
                        it.isSelected = ruleBean.renewSelect == 1
                    }

                    2 -> {
                        it.visibility = View.VISIBLE
                        it.isSelected = ruleBean.renewSelect == 1
                    }

                    3 -> {
                        it.visibility = View.GONE
                        it.isSelected = ruleBean.renewSelect == 1
                    }
                }
                // viewDes changes only here, so it stays as it was when checkBox is null or mode
                // is 1; subPop 3 hides it and every other value shows it.
                viewDes.visibility = if (ruleBean.subPop == 3) View.GONE else View.VISIBLE
            }
        }
    }

    fun payPrivilegeIfPresent(
        context: Context,
        pkg: GoodsListBean?,
        sub: SubscribeRuleBean?,
        textView: AppCompatTextView,
        @ColorRes normalColor: Int,
        @ColorRes linkColor: Int,
        btn: View? = null,
        listener: ((Int, String) -> Unit)? = null,
    ) {
        // Unlike payPrivilege this takes no viewDes and hands on only when both beans are present.
        if (pkg != null && sub != null) {
            payPrivilegeInternal(context, pkg, sub, textView, normalColor, linkColor, btn, listener)
        }
    }

    /**
     * Builds the same agreement line as payPrivilege through an explicit builder loop. Callers
     * must pass non-null beans, and price must still be non-null for !!.
     */
    fun payPrivilegeInternal(
        context: Context,
        goodsListBean: GoodsListBean,
        rule: SubscribeRuleBean,
        textView: AppCompatTextView,
        normalColor: Int,
        linkColor: Int,
        btn: View? = null,
        listener: ((Int, String) -> Unit)? = null,
    ) {
        val priceStr = goodsListBean.price!!.stripTrailingZeros().toPlainString()
        val unitPrice = "${priceStr}元/${goodsListBean.duration}${goodsListBean.showTimeUnit}"
        val subFormat = rule.afterText?.replace("{{price}}/{{period}}", unitPrice)

        rule.agreementInfoDTO?.let { agreementInfo ->
            SpanUtils.with(textView)
                .append(agreementInfo.text)
                .setForegroundColor(context.contextColor(normalColor))
                .let { spanBuilder ->
                    for (i in agreementInfo.typeList.indices) {
                        val agreementItem = agreementInfo.typeList[i]
                        spanBuilder.append(agreementItem.frontText)
                            .setClickSpan(
                                context.contextColor(linkColor),
                                false
                            ) {
                                when (listener) {
                                    null -> {
                                        if (context is Activity) {
                                            context.navigateTo(
                                                "/servicecenter/entrance/AgreementActivity",
                                                bundleOf(
                                                    "type" to (agreementItem.type.toIntOrNull() ?: 0),
                                                    "title" to agreementItem.frontText,
                                                )
                                            )
                                        }
                                    }

                                    else -> {
                                        listener.invoke(
                                            agreementItem.type.toIntOrNull() ?: 0,
                                            agreementItem.frontText
                                        )
                                    }
                                }
                            }
                        if (i != agreementInfo.typeList.size - 1) {
                            spanBuilder.append("、").setForegroundColor(context.contextColor(normalColor))
                        }
                    }
                    spanBuilder.append(subFormat ?: "")
                        .setForegroundColor(context.contextColor(normalColor))
                        .create()
                }
            textView.highlightColor = context.contextColor(R.color.transparent)
        }

        // Mirrors payPrivilege's checkbox rules without touching any description view; renewPop
        // values other than 1, 2 or 3 leave the button as it was.
        btn?.let {
            when {
                rule.mode == 1 -> {
                    it.visibility = View.VISIBLE
                    it.isSelected = rule.renewSelect == 1
                }
                else -> {
                    when (rule.renewPop) {
                        1, 2 -> {
                            it.visibility = View.VISIBLE
                            it.isSelected = rule.renewSelect == 1
                        }
                        3 -> {
                            it.visibility = View.GONE
                            it.isSelected = rule.renewSelect == 1
                        }
                    }
                }
            }
        }
    }

    fun tryToOpenFunctionPage(
        activity: Activity,
        type: Int,
        id: Long,
        functionPage: String,
        function: String,
        vipUrl: String? = null,
        observer: IntegralView?,
    ) {
        // The page and function names travel in a fresh bundle under the keys functionPage and
        // function; the fourth argument is always null here.
        getUserOperateService()?.openPaymentPage(
            activity,
            type,
            id,
            null,
            vipUrl,
            bundleOf("functionPage" to functionPage, "function" to function),
            observer
        )
    }

    fun tryToOpenPage(
        activity: Activity,
        type: Int,
        id: Long,
        bundle: Bundle?,
        vipUrl: String? = null,
        observer: IntegralView?,
    ) {
        // Makes the same openPaymentPage call as above, but passes the caller's bundle through
        // unchanged.
        getUserOperateService()?.openPaymentPage(
            activity,
            type,
            id,
            null,
            vipUrl,
            bundle,
            observer
        )
    }

    fun isHasLogin(activity: Activity, complete: ((Boolean) -> Unit)? = null): Boolean {
        // Returns the service's isNeedToBindPhone answer, with complete handed on to that call;
        // false when there is no service.
        return getUserOperateService()?.isNeedToBindPhone(
            activity,
            complete
        ) ?: false
    }

    fun autoRenew(activity: Activity,autoRenewSelected:Boolean, observer: ((Boolean) -> Unit)?) {
        // The chosen renew state and observer go straight to setAutoRenewal; nothing runs without
        // the service.
        getUserOperateService()?.setAutoRenewal(
            activity,
            autoRenewSelected,
            observer
        )
    }

    interface ResultCallback {
        fun onSuccess()
        fun onFailure()
        fun onComplete()
    }

    // The names other screens call, each handing on to the call above that does the work.
    @JvmStatic fun isLogin(): Boolean = isLoggedIn()

    /**
     * isVipUser follows isVip (isVipValid), while isLogin follows isLoggedIn (isVip), so the two
     * can disagree.
     */
    @JvmStatic fun isVipUser(): Boolean = isVip()

    @JvmStatic
    fun subscribe(activity: Activity, payType: String, goodsId: String, goodsType: String, callback: DataCallback<SubscribeRuleBean>) =
        querySubscribeRule(activity, payType, goodsId, goodsType, callback)

    @JvmStatic fun getAdConfig(adType: String, sences: String): ADSenceConfigBean? = getAdSenceConfig(adType, sences)

    /** [payPrivilege] under the names the retention and coupon popups call. */
    @JvmStatic
    fun bindAgreement(activity: Activity, goods: GoodsListBean?, rule: SubscribeRuleBean?, textView: AppCompatTextView, viewDes: View, normalColor: Int, linkColor: Int, checkBox: View?) =
        payPrivilege(activity, goods, rule, textView, viewDes, normalColor, linkColor, checkBox)

    /**
     * Passes clickPay as viewDes and no click callback; act is an Activity, so agreement links
     * open AgreementActivity on it.
     */
    @JvmStatic
    fun bindPayAgreement(act: Activity, primaryGoods: GoodsListBean?, selectedRule: SubscribeRuleBean?, txtClickPay: AppCompatTextView, clickPay: View, pay: Int, payAgree: Int, agree: View?) =
        payPrivilege(act, primaryGoods, selectedRule, txtClickPay, clickPay, pay, payAgree, agree)

    /** [payPrivilegeIfPresent] under the names the coupon and retention popups call. */
    @JvmStatic
    fun bindPaymentAgreement(activity: Activity, goods: GoodsListBean?, rule: SubscribeRuleBean?, textView: AppCompatTextView, @ColorRes normalColor: Int, @ColorRes linkColor: Int, checkBox: View?) =
        payPrivilegeIfPresent(activity, goods, rule, textView, normalColor, linkColor, checkBox)

    /**
     * Makes exactly the same call as bindPaymentAgreement.
     */
    @JvmStatic
    fun setupAgreement(activity: Activity, goods: GoodsListBean?, rule: SubscribeRuleBean?, textView: AppCompatTextView, @ColorRes normalColor: Int, @ColorRes linkColor: Int, checkBox: View?) =
        payPrivilegeIfPresent(activity, goods, rule, textView, normalColor, linkColor, checkBox)

    @JvmStatic @JvmOverloads
    fun openVip(bundle: Bundle? = null, block: ((Boolean, String) -> Unit)? = null) = gotoVip(bundle, block)

    /**
     * Opens the VIP flow with no result block.
     */
    @JvmStatic @JvmOverloads
    fun openVipCenter(bundle: Bundle? = null) = gotoVip(bundle)

    @JvmStatic @JvmOverloads
    fun openVipCenterForResult(bundle: Bundle? = null, block: ((Boolean, String) -> Unit)?) = gotoVip(bundle, block)

    @JvmStatic fun openVipPage() = gotoVip()

    @JvmStatic fun openBundle(bundle: Bundle?) = gotoVip(bundle)

    @JvmStatic fun openPage(bundle: Bundle?) = gotoVip(bundle)

    /**
     * activity is not passed on; gotoVip opens on the top activity with no bundle.
     */
    @JvmStatic fun openPage(activity: Activity) = gotoVip()

    /** Hides the activity's action bar (screens that draw their own title). */
    @JvmStatic fun hideTitle(activity: Activity) {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.hide()
    }

    @JvmStatic fun push(bundle: Bundle?) = gotoVip(bundle)

    @JvmStatic fun openPurchasePage(bundle: Bundle?) = gotoVip(bundle)

    @JvmStatic fun openPayPage(bundle: Bundle?) = gotoVip(bundle)

    @JvmStatic fun openLogin(bundle: Bundle?) = gotoVip(bundle)

    @JvmStatic fun startLoginActivity(bundle: Bundle?) = gotoVip(bundle)

    @JvmStatic @JvmOverloads
    fun openOrderPage(bundle: Bundle?, block: ((Boolean, String) -> Unit)? = null) = gotoVip(bundle, block)

    /**
     * Forwards every argument to tryToOpenPage, which sends a null fourth argument to
     * openPaymentPage.
     */
    @JvmStatic
    fun openPage(activity: Activity, type: Int, id: Long, bundle: Bundle?, vipUrl: String?, observer: IntegralView?) =
        tryToOpenPage(activity, type, id, bundle, vipUrl, observer)

    /** The purchase page for a paid function (the bundle names it, e.g. orderFrom). */
    @JvmStatic
    fun openFunctionPage(bundle: Bundle?) = gotoVip(bundle)

    /** The common check (result code 2): a member goes on, others get the VIP page. */
    @JvmStatic
    fun openFunctionPage(activity: Activity, id: Long, bundle: Bundle?, observer: IntegralView?) =
        tryToOpenPage(activity, 2, id, bundle, null, observer)

    /**
     * Always uses type 2 through the openFunctionPage overload above.
     */
    @JvmStatic
    fun openFunction(activity: Activity, id: Long, bundle: Bundle?, observer: IntegralView?) =
        openFunctionPage(activity, id, bundle, observer)

    /**
     * Hands the flag to setTokenRefreshing; it has no effect without the service.
     */
    fun updateTokenFlag(enable: Boolean) {
        getUserOperateService()?.setTokenRefreshing(enable)
    }
}
