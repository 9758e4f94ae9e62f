/*
 * Shows a bottom-sheet popup where the user signs in or binds a phone number, either with the
 * one-key SDK or by typing a mobile number and an SMS code. On creation it covers the popup with a
 * loading overlay and asks OneKeyLoginManager for phone info. The result decides whether the
 * one-key panel or the manual form is shown. Both paths end in calls on a lazily created
 * LoginPresenter, chosen by loginType. The presenter reports back through an anonymous LoginView
 * that routes to this popup's loading, toast, countdown, success and restore methods.
 */
package com.elvivan.lib_login.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import aspect.ClickThrottle
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_login.R
import com.elvivan.lib_login.bean.OneKeyPhoneInfoBean
import com.lxj.xpopup.core.BottomPopupView
import ZenveRex.SwitchConfigManager
import json.JsonUtils
import galbeLix.OneKeyLoginUtil
import org.json.JSONObject
import presenter.ILoginPresenter
import presenter.LoginPresenter
import presenter.LoginView
import provider.userOperateService
import app.realm.ToastHelper as ToastUtils2
import ui.hide
import ui.navigate
import ui.setGone
import ui.viewColor

/**
 * Subclasses supply every view below. The listener wiring in onCreate reads them, so they must
 * resolve before super.onCreate runs. lifecycleOwner is passed to the presenter only through
 * bindLifecycleOwner.
 */
abstract class BaseMobileLoginXPopup(
    context: Context,
    private val lifecycleOwner: LifecycleOwner
) : BottomPopupView(context) {

    /**
     * Most views are nullable, and every use is null-safe, so a subclass that returns null just
     * skips that step. The two privacy text views are non-null because SpanUtils.with needs a real
     * target.
     */
    abstract val closeView: View?
    abstract val normalMobileInputView: AppCompatEditText?
    abstract val normalCodeInputView: AppCompatEditText?
    abstract val normalSendSmsCodeView: AppCompatTextView?
    abstract val normalUserAgreementCheckBox: View?
    abstract val normalUserAgreementContent: AppCompatTextView
    /**
     * Shown or hidden as one block by setInputEnabled.
     */
    abstract val normalLoginRootView: View?
    abstract val normalMobileLoginBtnView: View?
    abstract val onekeyContainerLayoutView: View?
    abstract val onekeyLoginBtnView: View?
    abstract val onekeyPhoneNumberView: AppCompatTextView?
    abstract val onekeyOtherLoginBtnView: View?
    abstract val onekeyCheckView: View?
    abstract val onekeyPrivacyView: AppCompatTextView
    /**
     * Filled with the carrier name from OneKeyPhoneInfoBean in bindOneKeyInfo.
     */
    abstract val onekeyTelecomTextView: AppCompatTextView?

    open val privacyTextColor1: Int
        get() = com.elvivan.module.common_new.R.color.c_333333

    /**
     * Both colors default to the same resource. privacyTextColor1 colors only the leading
     * clickable phrase of the one-key text, while privacyTextColor2 colors every agreement link.
     */
    open val privacyTextColor2: Int
        get() = com.elvivan.module.common_new.R.color.c_333333

    /**
     * Gives the anonymous LoginView a name for the popup's context that does not clash with its
     * own getMyContext.
     */
    private val myContext: Context
        get() = context

    /**
     * The presenter and its attached view are built on the first access to mPresenter, not at
     * construction.
     */
    private val presenterLazy: Lazy<LoginPresenter<LoginView>> = lazy {
        LoginPresenter<LoginView>().apply {
            attachView(object : LoginView {
                override fun bindLifecycleOwner(): LifecycleOwner = lifecycleOwner
                override fun getMyActivity(): Activity = this@BaseMobileLoginXPopup.activity
                override fun getMyContext(): Context = myContext
                override fun showLoading() {
                    this@BaseMobileLoginXPopup.showLoading()
                }

                override fun showLoading(msg: String) {
                    showLoadingMessage(msg)
                }

                override fun showLoading(msg: String, cancelable: Boolean) {
                    showLoadingWithFlag(msg, cancelable)
                }

                override fun hideLoading() {
                    this@BaseMobileLoginXPopup.hideLoading()
                }

                override fun showFailed(message: String) {
                    showErrorToast(message)
                }

                override fun showSuccess(message: String) {
                    showToast(message)
                }

                override fun onBindSuccessCallback() {
                    onBindSuccess()
                }

                override fun startSmsCountDownFromCallback() {
                    startSmsCountDown()
                }

                override fun onCancelLogin() {
                    onLoginCancel()
                }

                // Any presenter-side login failure falls back to the manual form and hides the
                // one-key panel.
                override fun onLoginFailedCallback() {
                    restoreLoginView()
                }
            })
        }
    }

    /**
     * Delegating to presenterLazy exposes the presenter only through the ILoginPresenter
     * interface.
     */
    private val mPresenter: ILoginPresenter<LoginView> by presenterLazy

    /**
     * Applies only to the manual form; the one-key path uses onekeyCheckView.isSelected as its own
     * flag. It starts false, so the user must tick it before submitting.
     */
    private var agreementChecked: Boolean = false
    /**
     * Created on the first countdown and reused afterwards.
     */
    private var smsCountDownTimer: CountDownTimer? = null

    /**
     * Receives true from onBindSuccess and false from onLoginCancel. The close button dismisses
     * without invoking it.
     */
    private var bindCallback: ((Boolean) -> Unit)? = null
    /**
     * 2 routes to loginByCode/loginByOneKey and 3 to bindPhoneWithCode/bindOneKey. Any other value
     * makes every submit path do nothing.
     */
    private var loginType = 3

    fun setBindCallback(callback: ((Boolean) -> Unit)?) {
        bindCallback = callback
    }

    fun setLoginType(type: Int) {
        loginType = type
    }

    /**
     * Listeners and spans are set before the SDK query. The overlay is non-cancelable and has no
     * title, and it stays until onPhoneInfoResult hides it.
     */
    override fun onCreate() {
        super.onCreate()
        closeView?.setOnClickListener { onCloseClick() }
        updateCloseView()
        setupUserAgreement()
        showLoadingView("", false)
        OneKeyLoginManager.getInstance().getPhoneInfo { code, data ->
            onPhoneInfoResult(code, data)
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detach()
        smsCountDownTimer?.cancel()
    }

    /**
     * The close button is hidden only when getKeepAliveOn() returns 1; any other value shows it.
     */
    fun updateCloseView() {
        closeView?.visibility = if (SwitchConfigManager.getKeepAliveOn() == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Besides building the agreement text, this wires every manual-form listener. Calling it again
     * replaces those listeners and resyncs the checkbox with agreementChecked.
     */
    fun setupUserAgreement() {
        SpanUtils.with(normalUserAgreementContent)
            .append("《用户协议》")
            .setClickSpan(this.viewColor(privacyTextColor2), false) { onUserAgreementLinkClick() }
            .append("、").setForegroundColor(this.viewColor(privacyTextColor2))
            .append("《隐私政策》")
            .setClickSpan(this.viewColor(privacyTextColor2), false) { onPrivacyTypeClick() }
            .create()
        // Makes the click span's tap highlight invisible.
        normalUserAgreementContent.highlightColor =
            this.viewColor(com.elvivan.module.common_new.R.color.transparent)
        normalUserAgreementCheckBox?.isSelected = agreementChecked
        normalSendSmsCodeView?.setOnClickListener { onSendSmsCodeClick() }
        normalMobileLoginBtnView?.setOnClickListener { onMobileLoginClick() }
        normalUserAgreementCheckBox?.setOnClickListener { toggleAgreementChecked() }
        normalCodeInputView?.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }
    }

    private fun toggleAgreementChecked() {
        agreementChecked = !agreementChecked
        normalUserAgreementCheckBox?.isSelected = agreementChecked
    }

    /**
     * The type extra is 1 for the user agreement and 2 for the privacy policy, the same values the
     * one-key links use.
     */
    private fun onUserAgreementLinkClick() {
        startAgreementActivity(1)
    }

    private fun onPrivacyTypeClick() {
        startAgreementActivity(2)
    }

    /**
     * Only an empty field is rejected. The countdown does not start here; it starts when the
     * presenter calls startSmsCountDownFromCallback.
     */
    private fun onSendSmsCodeClick() {
        val mobile = normalMobileInputView?.text.toString()
        if (normalMobileInputView?.text.isNullOrEmpty()) {
            showToast("请输入手机号码")
            return
        }
        mPresenter.sendSmsCode(mobile)
    }

    /**
     * Checks run in order: phone, then code, then agreement. The first failure shows a toast and
     * stops. onEditorAction repeats the same checks, so any change must be made in both places.
     */
    private fun onMobileLoginClick() {
        if (normalMobileInputView?.text.isNullOrEmpty()) {
            showToast("请输入手机号码")
            return
        }
        if (normalCodeInputView?.text.isNullOrEmpty()) {
            showToast("请输入验证码")
            return
        }
        if (!agreementChecked) {
            showToast("请阅读并同意用户协议和隐私政策")
            return
        }
        val mobile = normalMobileInputView?.text.toString()
        val code = normalCodeInputView?.text.toString()
        when (loginType) {
            2 -> mPresenter.loginByCode(mobile, code)
            3 -> mPresenter.bindPhoneWithCode(mobile, code)
        }
    }

    /**
     * Returns true for every action, so the IME never handles an action itself.
     */
    private fun onEditorAction(actionId: Int): Boolean {
        // 6 is the IME "done" action
        if (actionId == 6) {
            if (normalMobileInputView?.text.isNullOrEmpty()) {
                showToast("请输入手机号码")
                return true
            }
            if (normalCodeInputView?.text.isNullOrEmpty()) {
                showToast("请输入验证码")
                return true
            }
            if (!agreementChecked) {
                showToast("请阅读并同意用户协议和隐私政策")
                return true
            }
            val mobile = normalMobileInputView?.text.toString()
            val code = normalCodeInputView?.text.toString()
            when (loginType) {
                2 -> mPresenter.loginByCode(mobile, code)
                3 -> mPresenter.bindPhoneWithCode(mobile, code)
            }
        }
        return true
    }

    /**
     * Hides the overlay from onCreate. Code 1022 shows the one-key panel filled from the parsed
     * bean. A parse exception or any other code switches to the manual form.
     */
    private fun onPhoneInfoResult(code: Int, data: String?) {
        hideLoadingView()
        if (code == 1022) {
            onekeyContainerLayoutView?.visibility = View.VISIBLE
            try {
                val bean = JsonUtils.fromJson(data, OneKeyPhoneInfoBean::class.java)
                bindOneKeyInfo(bean)
            } catch (e: Exception) {
                e.printStackTrace()
                onekeyContainerLayoutView?.visibility = View.GONE
                setInputEnabled(true)
            }
        } else {
            setInputEnabled(true)
            onekeyContainerLayoutView?.visibility = View.GONE
        }
    }

    @ClickThrottle
    fun startAgreementActivity(type: Int) {
        // Opens the agreement screen by route path, with the type passed as a bundle extra.
        navigate("/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    /**
     * Disables the send button first. The timer runs 60000 ms in 1000 ms ticks. A call while it is
     * running returns early, so the button stays disabled until onFinish.
     */
    @ClickThrottle
    fun startSmsCountDownTimer() {
        normalSendSmsCodeView?.isEnabled = false
        if (smsCountDownTimer == null) {
            smsCountDownTimer = CountDownTimer(null, 60 * 1000L, 1000L).also {
                it.setCountDownListener(SmsCountDownListener(this))
            }
        }
        // already counting down
        if (smsCountDownTimer!!.state == 1) {
            return
        }
        smsCountDownTimer!!.start()
    }

    /**
     * Open so a subclass can change what happens when the presenter asks for a countdown.
     */
    open fun startSmsCountDown() {
        startSmsCountDownTimer()
    }

    fun showToast(msg: String?) {
        ToastUtils2.show(msg)
    }

    /**
     * Error and normal toasts currently go through the same ToastHelper call.
     */
    fun showErrorToast(msg: String?) {
        ToastUtils2.show(msg)
    }

    fun showLoadingMessage(msg: String?) {
        showLoadingWithMessage(msg)
    }

    fun showLoadingWithMessage(msg: String?) {
        showLoadingView(msg, true)
    }

    fun showLoadingWithFlag(msg: String?, cancelable: Boolean) {
        showLoadingView(msg, cancelable)
    }

    /**
     * Chain: showLoading() → showLoadingWithMessage("") → showLoadingView("", true), which gives a
     * cancelable overlay with no title.
     */
    open fun showLoading() {
        showLoadingWithMessage("")
    }

    fun hideLoading() {
        hideLoadingView()
    }

    /**
     * Cancel path: hides the overlay and the one-key panel, reports false, then dismisses.
     */
    open fun onLoginCancel() {
        hideLoading()
        onekeyContainerLayoutView?.visibility = View.GONE
        bindCallback?.invoke(false)
        dismiss()
    }

    /**
     * Resets the one-key SDK state before reporting success and dismissing.
     */
    open fun onBindSuccess() {
        OneKeyLoginUtil.resetOneKeyLogin(context)
        showToast("手机号绑定成功")
        bindCallback?.invoke(true)
        dismiss()
    }

    /**
     * Inflated once and reused; it is attached into popupImplView on the first show.
     */
    private var loadingView: View? = null

    /**
     * The title is hidden for a null or empty msg. The click listener is replaced on every call,
     * so the latest cancelable value wins. Because the overlay is clickable, touches do not reach
     * the form beneath it. Once the overlay is attached, later calls only make it visible again.
     */
    open fun showLoadingView(msg: String?, cancelable: Boolean) {
        if (loadingView == null) {
            loadingView = View.inflate(context, R.layout.cs_loading, null)
        }
        loadingView?.findViewById<AppCompatTextView>(R.id.tv_title)?.let {
            it.setGone(msg.isNullOrEmpty())
            it.text = msg
        }
        loadingView?.setOnClickListener {
            if (cancelable) {
                hideLoadingView()
            }
        }
        if (loadingView?.parent != null) {
            loadingView?.isVisible = true
            return
        }
        // The overlay fills the popup, which requires popupImplView to be a ViewGroup.
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        (popupImplView as ViewGroup).addView(loadingView, layoutParams)
    }

    /**
     * Only hides the overlay; it stays attached for reuse.
     */
    open fun hideLoadingView() {
        loadingView?.hide()
    }

    /**
     * The keyboard request is posted 200 ms later on both enable and disable, so layout changes
     * can settle first.
     */
    fun setInputEnabled(enabled: Boolean) {
        normalMobileInputView?.isEnabled = enabled
        normalCodeInputView?.isEnabled = enabled
        normalLoginRootView?.visibility = if (enabled) View.VISIBLE else View.GONE
        normalCodeInputView?.postDelayed({ showKeyboardOnMobileInput() }, 200L)
    }

    private fun showKeyboardOnMobileInput() {
        KeyboardUtils.showSoftInput(normalMobileInputView as View)
    }

    /**
     * Used when the presenter reports a failure.
     */
    open fun restoreLoginView() {
        hideLoading()
        setInputEnabled(true)
        onekeyContainerLayoutView?.visibility = View.GONE
    }

    /**
     * A null bean returns before any listener is wired. The one-key text gets four clickable
     * segments, all at 12 dp. The leading phrase toggles the checkbox, the next two open the
     * agreements, and the last opens the carrier protocol named by info.protocolName.
     */
    fun bindOneKeyInfo(info: OneKeyPhoneInfoBean?) {
        if (info == null) {
            return
        }
        onekeyLoginBtnView?.setOnClickListener { onOnekeyLoginClick() }
        onekeyOtherLoginBtnView?.setOnClickListener { onOtherLoginClick() }
        onekeyCheckView?.setOnClickListener { toggleOnekeyCheck(it) }
        onekeyPhoneNumberView?.text = info.number
        onekeyTelecomTextView?.text = "${info.telecomName}提供认证服务"
        SpanUtils.with(onekeyPrivacyView)
            .append("我已经阅读并同意")
            .setFontSize(12, true)
            .setClickSpan(this.viewColor(privacyTextColor1), false) { onOnekeyPrivacyClick() }
            .append("《用户协议》、")
            .setFontSize(12, true)
            .setClickSpan(this.viewColor(privacyTextColor2), false) { onUserAgreementClick() }
            .append("《隐私政策》、")
            .setFontSize(12, true)
            .setClickSpan(this.viewColor(privacyTextColor2), false) { onPrivacyLinkClick() }
            .append("《${info.protocolName}》")
            .setFontSize(12, true)
            .setClickSpan(this.viewColor(privacyTextColor2), false) { onProtocolClick(info) }
            .create()
    }

    private fun onOnekeyLoginClick() {
        startOneKeyLogin()
    }

    /**
     * Requires the one-key checkbox to be selected. The overlay shown here is cancelable.
     */
    fun startOneKeyLogin() {
        if (onekeyCheckView?.isSelected != true) {
            ToastUtils2.show("请阅读并同意用户协议和隐私政策")
            return
        }
        showLoadingWithMessage("")
        OneKeyLoginManager.getInstance().loginAuth { code, data ->
            onOneKeyLoginResult(code, data)
        }
    }

    /**
     * Only code 1000 goes on to read the "token" field. optString yields "" when the field is
     * missing, and the empty check treats that like any other failure.
     */
    private fun onOneKeyLoginResult(code: Int, message: String?) {
        if (code == 1000) {
            var token: String? = null
            try {
                token = JSONObject(message).optString("token")
            } catch (e: Exception) {
                e.printStackTrace()
                setInputEnabled(true)
                onekeyContainerLayoutView?.visibility = View.GONE
            }
            if (token.isNullOrEmpty()) {
                setInputEnabled(true)
                onekeyContainerLayoutView?.visibility = View.GONE
                hideLoadingView()
                return
            }
            when (loginType) {
                2 -> mPresenter.loginByOneKey(token, 2)
                3 -> mPresenter.bindOneKey(token, 2)
            }
        } else {
            setInputEnabled(true)
            onekeyContainerLayoutView?.visibility = View.GONE
            hideLoadingView()
        }
    }

    private fun toggleOnekeyCheck(view: View) {
        view.isSelected = !view.isSelected
    }

    private fun onOnekeyPrivacyClick() {
        onekeyCheckView?.let { it.isSelected = !it.isSelected }
    }

    private fun onUserAgreementClick() {
        startAgreementActivity(1)
    }

    private fun onPrivacyLinkClick() {
        startAgreementActivity(2)
    }

    /**
     * Opens the carrier protocol URL in a web page. Nothing happens when userOperateService is
     * null.
     */
    private fun onProtocolClick(info: OneKeyPhoneInfoBean) {
        val service = userOperateService
        service?.startToWebViewPage(
            context,
            7,
            bundleOf("webUrl" to info.protocolUrl, "title" to info.protocolName)
        )
    }

    /**
     * Switches to the manual form and leaves the one-key checkbox state as it was.
     */
    private fun onOtherLoginClick() {
        setInputEnabled(true)
        onekeyContainerLayoutView?.visibility = View.GONE
    }

    /**
     * Holds the popup strongly; onDestroy cancels the timer so ticks stop updating its views.
     */
    private class SmsCountDownListener(
        private val popup: BaseMobileLoginXPopup
    ) : CountDownTimer.CountDownListener {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: 42500 ms left shows "42s" and 999 ms shows "0s".
            val seconds = millisUntilFinished / 1000
            popup.normalSendSmsCodeView?.text = "重新获取${seconds}s"
        }

        /**
         * Re-enables the send button so a new code can be requested.
         */
        override fun onFinish() {
            popup.normalSendSmsCodeView?.isEnabled = true
            popup.normalSendSmsCodeView?.text = "获取验证码"
        }
    }
}
