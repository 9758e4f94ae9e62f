/*
 * Decides when retention and coupon pop-ups may appear and opens them through ArouterHost routes.
 * The shouldShow checks require configuration in RetainDataStore and a non-VIP user from
 * CenterServicesUtils. They then keep a per-day counter in PopupPrefs, keyed by a yyyy-MM-dd date
 * string. Each check that returns true also uses up one slot of that day's budget, so call it once
 * per pop-up actually shown. The show methods launch RetainPopActivity or CouponPopActivity with
 * an index and the caller's order source; the retain pop-up reports an analytics event first and
 * runs its callback only on RESULT_OK.
 */
package app.imageselect

import analytics.UmengEventReporter as EventReporter
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import app.realm.RetainDataStore
import app.ui.ArouterHost
import app.realm.CenterServicesUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.dylanc.activityresult.launcher.StartActivityLauncher
import storage.ScannerStore as PopupPrefs

/**
 * 弹窗打开业务
 */
object CouponPopupManager {

    @JvmStatic
    val isPopupEnabled: Boolean
        get() = true

    @JvmStatic
    fun prepareRetainPopup(
        activity: Activity,
        startActivityLauncher: StartActivityLauncher,
        callback: () -> Unit
    ) {
    }

    @JvmStatic
    fun prepareCouponPopup(
        activity: Activity,
        startActivityLauncher: StartActivityLauncher,
        callback: () -> Unit
    ) {
    }

    /**
     * 是否可以显示当天续费弹窗
     */
    @JvmStatic
    fun canShowNormalPopupToday(): Boolean {
        // Every day check compares this device-clock date string with a stored one, so a new
        // calendar day or a clock change makes the stored tag stale.
        val today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        // This is a read-only check and nothing here writes retainNewUserDayTag, so it stays true
        // all day until another caller stores today's date.
        return RetainDataStore.savedRetainInfo != null
                && !CenterServicesUtils.isVip()
                && PopupPrefs.retainNewUserDayTag !=
                today
    }

    /**
     * 是否可以显示取消支付续费弹窗
     */
    @JvmStatic
    fun shouldShowRetainPopup(): Boolean {
        // Without cancel-pay configuration, or for a VIP user, this returns false and leaves the
        // counters untouched.
        if (RetainDataStore.savedRetainInfo != null && !CenterServicesUtils.isVip()) {
            val today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")

            //已过一天
            if (today != PopupPrefs.retainCancelPayDayTag) {
                // The first call on a new date stores the date, counts this showing as 1 and
                // allows it, even if pop_count_normal is 0.
                PopupPrefs.retainCancelPayDayTag = today
                // 重置计数
                PopupPrefs.retainCancelPayCount = 1
                return true
            } else { //当天
                val savedRetainInfo = RetainDataStore.savedRetainInfo
                // On the same date a showing is allowed while the limit exceeds the count. With
                // pop_count_normal 3, calls return true, true, true (count 1, 2, 3) and then false
                // until the date changes.
                if (savedRetainInfo!!.pop_count_normal > PopupPrefs.retainCancelPayCount) {
                    PopupPrefs.retainCancelPayCount =
                        PopupPrefs.retainCancelPayCount + 1
                    return true
                }
            }
        }
        return false
    }

    /**
     * 打开挽留弹窗，返回 RESULT_OK 时回调
     */
    @JvmStatic
    fun showRetainPopup(
        activity: Activity,
        startActivityLauncher: StartActivityLauncher,
        mOrderFrom: String,
        callback: () -> Unit
    ) {
        // The splash_page source reports its own event name; every other source shares the second
        // name.
        if ("splash_page" == mOrderFrom) {
            EventReporter.reportEvent(
                activity,
                "Appopenexit.open.show"
            )
        } else {
            EventReporter.reportEvent(activity, "vipexit.open.show")
        }
        // Opens RetainPopActivity for a result with index 2 and the order source; the callback
        // runs through invokeOnResultOk.
        ArouterHost.navigateForResult(activity,
            "/scanner/fragment/RetainPopActivity",
            startActivityLauncher, { result, intent ->
                invokeOnResultOk(
                    callback,
                    result,
                    intent
                )
            },
            bundleOf(
                "index" to 2,
                "orderFrom" to mOrderFrom
            )
        )
    }

    /**
     * 当天弹窗计数+1
     */
    @JvmStatic
    fun shouldShowNormalPopup(): Boolean {
        // This uses the same daily budget scheme as shouldShowRetainPopup, but driven by
        // retainInfo and the retainDayTag/retainCount pair, so normal and cancel-pay showings are
        // counted separately.
        if (RetainDataStore.retainInfo != null && !CenterServicesUtils.isVip()) {
            //  获取当前日期
            val today: String =
                TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
            //已过一天
            if (today != PopupPrefs.retainDayTag) {
                PopupPrefs.retainDayTag = today
                // 重置计数
                PopupPrefs.retainCount = 1
                return true
            } else { //当天
                val retainInfo = RetainDataStore.retainInfo
                // With pop_count_normal 2, two calls per date return true: the resetting call,
                // then the one that raises retainCount to 2.
                if (retainInfo!!.pop_count_normal > PopupPrefs.retainCount) {
                    PopupPrefs.retainCount = PopupPrefs.retainCount + 1
                    return true
                }
            }
        }
        return false
    }

    /**
     * pop_switch为1时打开优惠券弹窗
     */
    @JvmStatic
    fun showCouponPopup(activity: Activity, orderFrom: Int) {
        LogUtils.e("智能高清弹窗", "4444",
            RetainDataStore.couponGuide != null,
            RetainDataStore.couponGuide?.pop_info?.pop_switch == 1)
        // Opens only when couponGuide exists and pop_info.pop_switch equals 1; no daily counter is
        // read or changed on this path.
        if (RetainDataStore.couponGuide != null && RetainDataStore.couponGuide!!.pop_info.pop_switch ==
            1
        ) {
            ArouterHost.navigate(activity,
                "/scanner/fragment/CouponPopActivity", bundleOf(
                    "index" to 2, "orderFrom" to orderFrom
                ))
            // Zero animation ids suppress the window transition for the launch just requested, so
            // this call must stay right after navigate.
            activity.overridePendingTransition(0, 0)
        }
    }

    /** [showCouponGuidePopup] under the names the edit screen and the filter pop-up call. */
    @JvmStatic
    fun showCouponTip(activity: Activity, orderFrom: Int) = showCouponGuidePopup(activity, orderFrom)

    @JvmStatic
    fun showGuideIfNeeded(activity: Activity, orderFrom: Int) = showCouponGuidePopup(activity, orderFrom)

    /**
     * guide_switch为1且未达到次数上限时打开优惠券引导弹窗
     */
    @JvmStatic
    fun showCouponGuidePopup(activity: Activity, orderFrom: Int) {
        // The three conditions tested below are logged first; with couponGuide missing, the count
        // is compared against 0 and guide_num_max logs as null.
        LogUtils.e("智能高清弹窗", "1111",
            RetainDataStore.couponGuide != null)
        LogUtils.e("智能高清弹窗", "2222",
            PopupPrefs.newUsePopCount < (RetainDataStore.couponGuide?.guide_num_max ?: 0),
            PopupPrefs.newUsePopCount, RetainDataStore.couponGuide
                ?.guide_num_max)
        LogUtils.e("智能高清弹窗", "3333",
            RetainDataStore.couponGuide?.guide_switch == 1)
        // newUsePopCount is only read here, so the guide_num_max cap holds only if another caller
        // increments it.
        if (RetainDataStore.couponGuide != null && PopupPrefs.newUsePopCount < RetainDataStore.couponGuide!!.guide_num_max && RetainDataStore.couponGuide!!.guide_switch == 1) {
            // Differs from showCouponPopup in passing index 1 and in its conditions. With
            // guide_num_max 3, a newUsePopCount of 2 still opens the pop-up and 3 does not.
            ArouterHost.navigate(activity,
                "/scanner/fragment/CouponPopActivity", bundleOf(
                    "index" to 1, "orderFrom" to orderFrom
                ))
            // As in showCouponPopup, this must directly follow navigate to remove that launch's
            // transition animation.
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 是否可以显示常规冷启动弹窗
     */
    @JvmStatic
    fun shouldShowNormalColdPopup(): Boolean {
        // This cold-start budget reads pop_count_cold from the same retainInfo but keeps its own
        // retainDayTagCold/retainCountCold pair, so cold and normal pop-ups each get a full daily
        // allowance.
        if (RetainDataStore.retainInfo != null && !CenterServicesUtils.isVip()) {
            //  获取当前日期
            val today: String =
                TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
            //已过一天
            if (today != PopupPrefs.retainDayTagCold) {
                PopupPrefs.retainDayTagCold = today
                // 重置计数
                PopupPrefs.retainCountCold = 1
                return true
            } else { //当天
                val retainInfo = RetainDataStore.retainInfo
                // With pop_count_cold 1, only the date-resetting call returns true; later calls
                // that day see 1 > 1 fail.
                if (retainInfo!!.pop_count_cold > PopupPrefs.retainCountCold) {
                    PopupPrefs.retainCountCold = PopupPrefs.retainCountCold + 1
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否可以显示取消支付的冷启动弹窗
     */
    @JvmStatic
    fun shouldShowCancelPayColdPopup(): Boolean {
        // This is the cancel-pay form of the cold-start budget, using
        // savedRetainInfo.pop_count_cold and the
        // retainCancelPayDayTagCold/retainCancelPayCountCold pair.
        if (RetainDataStore.savedRetainInfo != null && !CenterServicesUtils.isVip()) {
            //  获取当前日期
            val today: String =
                TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
            //已过一天
            if (today != PopupPrefs.retainCancelPayDayTagCold) {
                PopupPrefs.retainCancelPayDayTagCold = today
                // 重置计数
                PopupPrefs.retainCancelPayCountCold = 1
                return true
            } else { //当天
                val savedRetainInfo = RetainDataStore.savedRetainInfo
                if (savedRetainInfo!!.pop_count_cold > PopupPrefs.retainCancelPayCountCold) {
                   PopupPrefs.retainCancelPayCountCold = PopupPrefs.retainCancelPayCountCold + 1
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only RESULT_OK runs the callback; cancelled or other result codes, and any returned data,
     * are dropped.
     */
    private fun invokeOnResultOk(
        callback: () -> Unit,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            callback.invoke()
        }
    }
}
