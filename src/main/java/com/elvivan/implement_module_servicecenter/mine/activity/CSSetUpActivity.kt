/*
 * Settings screen that routes row taps to other pages, toggles a screen-recording switch and can
 * reveal a hidden debug row. onCreate sets up the window, page tracking, click bindings and row
 * visibility from SwitchConfigManager and UserInfo, then asks the presenter for subscription info.
 * The presenter answers through onSubscribeInfo and onRecordScreenState, which update the
 * cancel-order row, the cached unsubscribe data and the recording switch icon. SwitchConfigManager
 * flags are the shared state: they decide the initial UI and are written back when the switches
 * change.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import AspectSupport.ClickThrottle
import contract.SetUpContract.PayView
import RalbeFen.EventNames
import userinfo.UserInfoManager as UserInfo
import router.navigateTo as navigate
import ZenveRex.SwitchConfigManager
import mvp.CSSetUpPresenter
import router.navigateTo as openPage
import app.ui.common.applyVisibility as setVisible
import servicecenter.getServiceCenter
import dagger.hilt.android.AndroidEntryPoint

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.PageTrackNode
import com.dylanc.tracker.Tracker
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.CSRecordScreenOnBean
import com.elvivan.implement_module_servicecenter.databinding.CsActivitySetUpBinding
import com.elvivan.lib_common_new.bean.SubscribeInfo

@AndroidEntryPoint
@Route(path = "/servicecenter/mine/SetUpActivity")
class CSSetUpActivity : Hilt_CSSetUpActivity<CsActivitySetUpBinding, PayView, CSSetUpPresenter>(), PayView {
    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_agreement -> {
                openAgreement(1)
            }

            R.id.user_privacy -> {
                openAgreement(2)
            }

            R.id.user_mobile -> {

            }

            R.id.pure_mode -> {
                openPage("/servicecenter/mine/PureModeActivity")
            }

            R.id.debug_info -> {
                openPage("/servicecenter/mine/DebugInfoActivity")
            }

            // Title taps are counted in onTitleClick. Once there have been ten or more, tapping
            // this row reveals the debug row and sets isShowSetUpDebug, so onCreate shows it on
            // later visits. With fewer taps, the click does nothing.
            R.id.debug_show_view -> {
                if (debugClickCount >= 10) {
                    SwitchConfigManager.isShowSetUpDebug = true
                    mBinding.debugInfo.setVisibility(View.VISIBLE)
                }
            }
            // Passes the URL and goods type cached by onSubscribeInfo. If tapped before that
            // callback runs, they are still null and 0.
            R.id.cancel_order -> {
                val bundle = bundleOf(
                    "type" to 1,
                    "unSubscribe_Url" to ringUnsubscribeUrl,
                    "goodsType" to goodsType,
                )
                navigate("/ring/RingSubscribeActivity", bundle)
            }

            // Turning the switch off is done locally. Turning it on goes through the presenter,
            // whose result arrives in onRecordScreenState.
            R.id.record_screen -> {
                if (SwitchConfigManager.isScreenRecordingOn) {
                    SwitchConfigManager.isScreenRecordingOn = false
                    // The flag was cleared just above, so this always picks the off icon.
                    mBinding.recordScreen.setRightDrawable(
                        null,
                        ContextCompat.getDrawable(
                            this@CSSetUpActivity,
                            if (SwitchConfigManager.isScreenRecordingOn) R.mipmap.cs_ic_switch_on else R.mipmap.cs_ic_switch_off
                        )
                    )
                } else {
                    mPresenter.requestRecordScreen()
                }
            }
        }
    }

    override fun onRecordScreenState(bean: CSRecordScreenOnBean?) {
        // Recording counts as on only for a non-null bean whose screenwhite is 1. A null bean or
        // screenwhite 0 turns it off and shows an error whose text depends on whether the user is
        // a tourist.
        SwitchConfigManager.isScreenRecordingOn = bean != null && bean.screenwhite == 1
        if (!SwitchConfigManager.isScreenRecordingOn) {
            showError(if (UserInfo.isTourist) "请先登录手机账号" else "开通失败")
        }
        mBinding.recordScreen.setRightDrawable(
            null,
            ContextCompat.getDrawable(
                this@CSSetUpActivity,
                if (SwitchConfigManager.isScreenRecordingOn) R.mipmap.cs_ic_switch_on else R.mipmap.cs_ic_switch_off
            )
        )
    }

    /**
     * onClick passes 1 for the user_agreement row and 2 for the user_privacy row.
     */
    fun openAgreement(type: Int) {
        val bundle = bundleOf(
            "type" to type,
        )
        navigate("/servicecenter/entrance/AgreementActivity", bundle)
    }

    /**
     * Counts title-bar taps for the hidden debug row. It lives on this instance, so it starts at 0
     * each time the screen is created.
     */
    private var debugClickCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen capture unless either recording switch is on.
        // It is only set here, so turning recording on later has no effect on the flag until the
        // screen is created again.
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        Tracker.setTrackNode(this, PageTrackNode(EventNames.pageKeyMap,
            "page_name" to "settings"
        ))
        setTitle("设置")
        bindClickListeners(
            mBinding.partnerCenter,
            mBinding.userAgreement,
            mBinding.userPrivacy,
            mBinding.userMobile,
            mBinding.debugInfo,
            mBinding.pureMode,
            mBinding.debugShowView,
            mBinding.cancelOrder,
            mBinding.recordScreen
        )
        // The screen recording switch is only offered for one brand
        mBinding.recordScreen.setVisible(
            "样例" == getServiceCenter()?.getConfig()?.getBrandName()
        )
        // The icon mirrors the stored switch state when the screen opens.
        mBinding.recordScreen.setRightDrawable(
            null,
            ContextCompat.getDrawable(
                this@CSSetUpActivity,
                if (SwitchConfigManager.isScreenRecordingOn) R.mipmap.cs_ic_switch_on else R.mipmap.cs_ic_switch_off
            )
        )
        mBinding.userMobile.setRightText(UserInfo.mobile)
        // The mobile row is hidden for tourist users.
        mBinding.userMobile.setVisibility(if (!UserInfo.isTourist) View.VISIBLE else View.GONE)
        if (SwitchConfigManager.isShowSetUpDebug) {
            mBinding.debugInfo.setVisibility(View.VISIBLE)
        }
        // The answer comes back through onSubscribeInfo.
        mPresenter.loadSubscribeInfo()
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        debugClickCount++
    }

    private var ringUnsubscribeUrl:String? = null
    private var goodsType:Int = 0
    override fun onSubscribeInfo(subscribeInfo: SubscribeInfo) {
        // Shown when userRingStatus is false or the config forces it. For example, userRingStatus
        // true with the override off hides the row. The URL and goods type below feed the
        // cancel_order click.
        mBinding.cancelOrder.setVisible(
            !subscribeInfo.userRingStatus || SwitchConfigManager.isRingCancelAlwaysShown()
        )
        ringUnsubscribeUrl = subscribeInfo.ringUnsubscribeUrl
        goodsType = subscribeInfo.goodsType
    }
}
