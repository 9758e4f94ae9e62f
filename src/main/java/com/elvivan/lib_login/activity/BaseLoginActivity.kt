/*
 * Base for login screens that wires phone-and-code login, carrier one-key login and agreement
 * gating onto views that each subclass supplies. On creation it sets a page tracking node, resets
 * the screen and installs listeners in setupViews, then asks OneKeyLoginManager for phone info. If
 * that returns code 1022 it shows the one-key panel through finishWithPhoneInfo, or first runs
 * authenticateOneKey when auto-auth is configured; otherwise it shows the normal form. Login
 * requests go through CSLoginManager, whose listener calls back into the open hooks here; success
 * ends in finishWithSuccess with RESULT_OK. Two separate agreement states exist, agreementChecked
 * for the normal form and the agreement icon's selected state for the one-key panel, and
 * pendingAction records which action the agreement popup should resume.
 */
package com.elvivan.lib_login.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import me.charity.core.aop.SingleClick
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dylanc.tracker.PageTrackNode
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.CountDownTimer.CountDownListener as OnCountDownListener
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.R
import com.elvivan.lib_login.bean.OneKeyPhoneInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_login.util.CSLoginManager
import com.elvivan.module.common_new.R as CommonR
import com.lxj.xpopup.XPopup
import com.qiyukf.unicorn.api.Unicorn
import com.rxjava.rxlife.life
import event.MessageEvent as EventMessage
import views.hide as setGone
import app.ui.viewColor
import followup.FollowUpDialog
import json.JsonUtils as JsonUtil
import listener.LoginListener
import me.charity.core.base.activity.BaseBindingActivity
import org.json.JSONObject
import router.navigateTo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import servicecenter.getServiceCenter
import servicecenter.getUserOperateService
import session.SessionCleaner
import app.realm.ToastHelper as ToastUtil
import tracking.TrackParams
import user.UserManager

/**
 * Every view getter is called with ?. except getLoginButton, so subclasses may return null from
 * any other getter to leave that feature out.
 */
abstract class BaseLoginActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    /**
     * Injected by ARouter; 1 runs the login flow (session reset, code or one-key login) and 2 runs
     * phone binding; setupViews handles every value other than 1 like 2.
     */
    @JvmField
    @Autowired(name = "type")
    var mType: Int = 1

    /**
     * When false, back needs a second press within 2 s and exits the whole app; setupViews forces
     * this to false for type 1.
     */
    @JvmField
    @Autowired(name = "canBack")
    var mCanBack: Boolean = true

    /**
     * Decides whether finishWithSuccess posts the EventLogin_1 message before finishing.
     */
    @JvmField
    @Autowired(name = "sendEventBus")
    var mSendEventBus: Boolean = true

    /**
     * Time of the last back press that showed the exit toast, used for the 2000 ms double-press
     * window.
     */
    private var lastBackPressTime = 0L

    /**
     * Toggled by the agreement checkbox and used only by the normal form and other-login paths;
     * the one-key panel checks the agreement icon instead.
     */
    var agreementChecked: Boolean = false//用户协议是否选择

    // 1：其他方式登录，2：手机号验证码登录
    private var pendingAction: Int = 0
    /**
     * Set by finishWithPhoneInfo; the agreement popup reads its protocol name and URL while the
     * one-key panel is visible.
     */
    var phoneInfo: OneKeyPhoneInfoBean? = null

    /**
     * Created on the first onSendCodeSuccess and tied to the activity lifecycle; it runs 60,000 ms
     * with one tick per 1,000 ms.
     */
    val countDownTimer: CountDownTimer by lazy {
        CountDownTimer(lifecycle, 60000L, 1000L).apply {
            listener = (object : OnCountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 45,900 ms left shows 45s.
                    getSendCodeView()?.text = "重新获取" + millisUntilFinished / 1000 + "s"
                }

                override fun onFinish() {
                    // Re-enables the send-code view that onSendCodeSuccess disabled.
                    val view = getSendCodeView()
                    if (view != null) {
                        view.text = "重新获取"
                        view.isEnabled = true
                    }
                }
            })
        }
    }

    /**
     * Every callback from the manager is forwarded to this activity's open methods, so subclasses
     * change behaviour by overriding those methods rather than the listener.
     */
    val loginManager: CSLoginManager by lazy {
        CSLoginManager(this)
            .setLoginListener(object : LoginListener {
                override fun onLoginFailed() {
                    this@BaseLoginActivity.onLoginFailed()
                }

                override fun onSendCodeSuccess() {
                    this@BaseLoginActivity.onSendCodeSuccess()
                }

                override fun onLoginSuccess() {
                    this@BaseLoginActivity.onLoginSuccess()
                }

                override fun getType(): Int {
                    return this@BaseLoginActivity.getType()
                }

                override fun showLoading() {
                    this@BaseLoginActivity.showLoading()
                }

                override fun hideLoading() {
                    this@BaseLoginActivity.hideLoading()
                }
            })
    }

    /**
     * Reported to CSLoginManager through the listener; overriding it changes what the manager sees
     * without touching mType.
     */
    open fun getType(): Int = mType

    // 以下方法由子类提供View
    open fun getActivityLogo(): View? {
        return null
    }
    open fun getLoginContainer(): View? {
        return null
    }
    abstract fun getPhoneInput(): String?
    abstract fun getVerifyCode(): String?
    abstract fun getSendCodeView(): AppCompatTextView?
    abstract fun getLoginButton(): View
    abstract fun getOtherLoginView(): View?

    open fun getExtraView(): View? {
        return null
    }
    abstract fun getAgreementCheckBox(): View?
    abstract fun getAgreementIcon(): View?
    abstract fun getProtocolTextView(): AppCompatTextView?

    abstract fun getPhoneInfoView(): View?
    abstract fun setPhoneNumber(phoneNumber: String?)
    abstract fun setTelecom(telecom: String?)
    /**
     * Passed to SpanUtils with isSp true, so the value is in sp.
     */
    open fun getProtocolTextSize(): Int = 12

    /**
     * Color resource ids, resolved against the protocol text view through viewColor when the spans
     * are built.
     */
    open fun getProtocolColor(): Int = CommonR.color.c_999999
    open fun getProtocolLinkColor(): Int = CommonR.color.c_333333
    abstract fun getOneKeyLoginView(): View?
    abstract fun getCancelButton(): View?
    abstract fun getNormalLoginView(): View?

    // 加载动画View
    open fun getLoadingView(): LottieAnimationView? {
        return null
    }

    abstract fun getLoginProtocolTextView(): AppCompatTextView?
    abstract fun getBackView(): View?


    open fun showLoading() {
        // Only shows the animation when getLoadingView returns a view.
        showLottieAnim(true, "正在登录中...")
    }

    /**
     * Same reset as onLoginFailed: normal form shown, one-key panel hidden, animation stopped.
     */
    open fun hideLoading() {
        setNormalLoginVisible(true)
        getPhoneInfoView()?.visibility = View.GONE
        showLottieAnim(false)
    }

    open fun onLoginFailed() {
        setNormalLoginVisible(true)
        getPhoneInfoView()?.visibility = View.GONE
        showLottieAnim(false)
    }

    open fun onSendCodeSuccess() {
        // The view stays disabled until the countdown's onFinish; start() also creates the lazy
        // timer on first use.
        getSendCodeView()?.isEnabled = false
        countDownTimer.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar {
            statusBarDarkFont(true)
        }

        // Set before initView, so the page tracking node exists before any login action can start.
        Tracker.setTrackNode(
            this, PageTrackNode(
                TrackParams.create(),
                "page_name" to "login"
            )
        )
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(window)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Example: a press at t=10,000 shows the toast; a press at 11,500 (1,500 ms later) exits
        // the app; a press at 12,500 instead shows the toast again and resets the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && !mCanBack) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastBackPressTime > 2000L) {
                lastBackPressTime = currentTimeMillis
                ToastUtil.show("再按一次退出应用")
            } else {
                com.blankj.utilcode.util.AppUtils.exitApp()
            }
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A normal back press returns RESULT_CANCELED to the caller instead of the default
            // back handling.
            finishWithResult(Activity.RESULT_CANCELED)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun isCanShowHotSplash(): Boolean {
        // Returns the opposite of the base class default, and the next override does the same for
        // the base title bar.
        return !super.isCanShowHotSplash()
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }


    @SuppressLint("SetTextI18n")
    open fun initView() {
        setupViews()
        // 显示预加载Loading
        if (shouldPreloadPhoneInfo()) {
            // With this true the animation runs until the phone info callback, or
            // authenticateOneKey, hides it.
            showLottieAnim(true)
        }
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            if (code == 1022) {
                try {
                    val phoneInfoBean = JsonUtil.fromJson(result, OneKeyPhoneInfoBean::class.java)
                    // A missing service center or config counts as auto-auth off.
                    if (getServiceCenter()?.getConfig()?.isAutoOneKeyAuth() == true) {
                        // 直接拉起一键登录授权，获取完整手机号
                        mBinding.root.postDelayed({ authenticateOneKey(phoneInfoBean) }, 300L)
                        return@getPhoneInfo
                    }
                    finishWithPhoneInfo(phoneInfoBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                    getPhoneInfoView()?.visibility = View.GONE
                    setNormalLoginVisible(true)
                }
            } else {
                setNormalLoginVisible(true)
            }
            showLottieAnim(false)
        }
    }

    /**
     * 初始化时是否显示加载动画，默认为 true。
     */
    open fun shouldPreloadPhoneInfo(): Boolean {
        return true
    }

    /**
     * Every branch hides the animation and shows the panel; the bean's number is replaced only
     * when a token is found and the server call succeeds, otherwise the number from getPhoneInfo
     * stays.
     */
    fun authenticateOneKey(phoneInfoBean: OneKeyPhoneInfoBean) {
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            com.blankj.utilcode.util.LogUtils.d("CSOneKeyLoginUtil", code)
            if (code == 1000) {
                // Malformed JSON gives null and a missing key gives an empty string from
                // optString, and both take the no-token branch.
                val token: String? = try {
                    JSONObject(result).optString("token")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (!token.isNullOrEmpty()) {
                    // The subscription is bound to this activity's lifecycle through life(this).
                    RxHttp.postJson("/open/common/user/oneClickCheck")
                        .add("loginToken", token)
                        .add("type", 2)
                        .toObservableResponse<UserInfoBean>()
                        .life(this)
                        .subscribe({
                            showLottieAnim(false)
                            phoneInfoBean.number = UserManager.formatPhone(it.mobile)
                            finishWithPhoneInfo(phoneInfoBean)
                        }, {
                            showLottieAnim(false)
                            finishWithPhoneInfo(phoneInfoBean)
                        })
                } else {
                    showLottieAnim(false)
                    finishWithPhoneInfo(phoneInfoBean)
                }
            } else {
                showLottieAnim(false)
                finishWithPhoneInfo(phoneInfoBean)
            }
        }
    }

    /**
     * 重置登录UI
     */
    fun setupViews() {
        // 退出客服会话
        Unicorn.logout()
        getActivityLogo()?.setGone(true)
        getLoginContainer()?.setGone(true)
        // When the service center is missing the flag counts as false, and that flag drives the
        // other-login and extra views below.
        val isChatPayType = getServiceCenter()?.let { it.getConfig().isChAlipayMiniProgram() } == true
        getOtherLoginView()?.setGone(!isChatPayType)
        getExtraView()?.setGone(!isChatPayType)

        // Type 1 clears login state, user info and session data, so opening the screen as type 1
        // always logs the user out.
        if (mType == 1) {
            UserManager.setLoginState(false, null)
            UserManager.setUserInfo(UserInfoBean())
            SessionCleaner.clear(this)
            mCanBack = false
        } else {
            // Bind mode hides both views whatever the config flag says.
            getOtherLoginView()?.setGone(true)
            getExtraView()?.setGone(true)
        }
        // Runs after the type 1 override, so the back view follows the final mCanBack.
        getBackView()?.setGone(!mCanBack)

        // 获取验证码
        getSendCodeView()?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The raw input is passed on; any phone number check is left to CSLoginManager.
            loginManager.sendCode(getPhoneInput())
        }
        // 登录
        getLoginButton().setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Only emptiness is checked here; format is not.
            if (getPhoneInput().isNullOrEmpty()) {
                ToastUtil.show("请输入手机号")
                return@setOnClickListener
            }
            if (getVerifyCode().isNullOrEmpty()) {
                ToastUtil.show("请输入验证码")
                return@setOnClickListener
            }
            // Set before the agreement check so that confirming the popup resumes the code login.
            pendingAction = 2
            if (agreementChecked) {
                processMobileLogin()
            } else {
                showAgreementPopupDelayed()
            }
        }

        // 用户协议
        getAgreementCheckBox()?.setOnClickListener {
            agreementChecked = !agreementChecked
            // Mirrors the flag onto the view so its selected look matches agreementChecked.
            getAgreementCheckBox()?.isSelected = agreementChecked
        }

        getOtherLoginView()?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Marks the pending action as other-login for onAgreementConfirmed.
            pendingAction = 1
            if (agreementChecked) {
                loginManager.otherLogin()
            } else {
                showAgreementPopupDelayed()
            }
        }

        getBackView()?.setOnClickListener {
            finishWithResult(Activity.RESULT_CANCELED)
        }
        initProtocol()
    }

    fun finishWithResult(resultCode: Int) {
        // Callers use RESULT_CANCELED for back and RESULT_OK after login.
        setResult(resultCode)
        finish()
    }

    @SingleClick
    fun oneKeyLogin() {
        // The animation stays on through the request; failure paths hide it here, and the
        // manager's callbacks handle the rest.
        showLottieAnim(true)
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            if (code == 1000) {
                val token: String? = try {
                    JSONObject(result).optString("token")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (token.isNullOrEmpty()) {
                    setNormalLoginVisible(true)
                    showLottieAnim(false)
                } else {
                    // mType 1 logs in with the token, 2 binds it; the second argument is 2 in both
                    // calls.
                    when (mType) {
                        1 -> loginManager.oneKeyLogin(token, 2)
                        2 -> loginManager.oneKeyBindPhone(token, 2)
                    }
                }
            } else {
                setNormalLoginVisible(true)
                showLottieAnim(false)
            }
        }
    }

    @SingleClick
    fun processMobileLogin() {
        // Type 1 logs in with phone and code, type 2 binds them; any other value sends nothing.
        when (mType) {
            1 -> loginManager.codeLogin(getPhoneInput(), getVerifyCode())
            2 -> loginManager.bindPhone(getPhoneInput(), getVerifyCode())
        }
    }

    @SingleClick
    private fun startAgreementActivity(type: Int) {
        // The type is 1 for the user agreement and 2 for the privacy policy, as passed from
        // initProtocol.
        navigateTo("/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    // 同意协议后继续之前的登录操作
    fun onAgreementConfirmed() {
        // A visible one-key panel wins over pendingAction; if not, 2 resumes code login and
        // anything else, including the initial 0, runs otherLogin.
        if (getPhoneInfoView()?.isVisible == true) {
            oneKeyLogin()
        } else if (pendingAction == 2) {
            processMobileLogin()
        } else {
            loginManager.otherLogin()
        }
    }

    open fun showAgreementPopupDelayed() {
        // The popup opens 200 ms later on the main looper, and each popup is destroyed on dismiss.
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = XPopup.Builder(this).isDestroyOnDismiss(true)
            val popup = LoginUserAgreementXPopup(this)
            // The carrier protocol is added only while the one-key panel is shown, using the
            // phoneInfo stored by finishWithPhoneInfo.
            if (getPhoneInfoView()?.isVisible == true) {
                popup.setProtocol(phoneInfo?.protocolName, phoneInfo?.protocolUrl)
            }
            popup.setOnStartLoginClickListener { onAgreementConfirmed() }
            builder.asCustom(popup).show()
        }, 200L)
    }

    fun startAuthLogin() {
        // Delegates to CSLoginManager with this activity.
        loginManager.authLogin(this)
    }


    // 登录成功后返回
    fun finishWithSuccess() {
        // The message is posted before finishing, so listeners receive it before the caller gets
        // RESULT_OK.
        if (mSendEventBus) {
            postEventBus(EventMessage("EventLogin_1"))
        }
        finishWithResult(Activity.RESULT_OK)
    }


    open fun onLoginSuccess() {
        showLottieAnim(false)
        // User state 4 goes through the follow-up check, and both paths end in finishWithSuccess.
        if (UserManager.getUserState() == 4) {
            showLoginAfterOneTap()
            return
        }
        finishWithSuccess()
    }

    open fun showLoginAfterOneTap() {
        showLottieAnim(false)
        if (UserManager.needFollowUp()) {
            // The screen finishes only from the dialog callback, after the dialog completes.
            FollowUpDialog.show(this) {
                finishWithSuccess()
            }
        } else {
            finishWithSuccess()
        }
    }

    fun setNormalLoginVisible(visible: Boolean) {
        // Hidden means GONE, so the form gives up its layout space.
        getNormalLoginView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun showLottieAnim(visible: Boolean, msg: String = "") {
        // Without a loading view this does nothing.
        val lottie = getLoadingView() ?: return
        if (visible) {
            // The visibility check means repeated show calls do not restart the animation; hiding
            // both sets GONE and cancels playback.
            if (lottie.visibility != View.VISIBLE) {
                // 未显示时初始化并播放动画
                lottie.visibility = View.VISIBLE
                lottie.setAnimation(R.raw.cs_login_loading)
                lottie.repeatCount = LottieDrawable.INFINITE
                lottie.playAnimation()
            }
        } else {
            // 隐藏动画
            lottie.visibility = View.GONE
            lottie.cancelAnimation()
        }
    }

    // 展示一键登录信息及其协议
    fun finishWithPhoneInfo(bean: OneKeyPhoneInfoBean?) {
        // The panel is shown even for a null bean, and each call replaces the three click
        // listeners.
        getPhoneInfoView()?.visibility = View.VISIBLE
        getOneKeyLoginView()?.setOnClickListener {
            // Only an explicit unselected icon blocks; when no icon view exists the comparison is
            // false and one-key login proceeds.
            if (getAgreementIcon()?.isSelected == false) {
                showAgreementPopupDelayed()
                return@setOnClickListener
            }
            oneKeyLogin()
        }
        getCancelButton()?.setOnClickListener {
            setNormalLoginVisible(true)
            getPhoneInfoView()?.visibility = View.GONE
        }
        getAgreementIcon()?.setOnClickListener {
            getAgreementIcon()?.let { it.isSelected = !it.isSelected }
        }
        // Stored even when null, which clears any earlier phone info.
        phoneInfo = bean
        if (bean != null) {
            setPhoneNumber(bean.number)
            setTelecom(bean.telecomName + "提供认证服务")
            val protocolTextView = getProtocolTextView()
            if (protocolTextView != null) {
                // Builds four clickable spans: the leading phrase toggles the agreement icon, then
                // user agreement (page 1), privacy policy (page 2), and the carrier protocol (page
                // 7 with its URL and title).
                SpanUtils.with(protocolTextView)
                    .append("我已经阅读并同意")
                    .setFontSize(getProtocolTextSize(), true)
                    .setClickSpan(viewColor(protocolTextView, getProtocolColor()), false) {
                        getAgreementIcon()?.isSelected = !getAgreementIcon()?.isSelected!!
                    }
                    .append("《用户协议》、")
                    .setFontSize(getProtocolTextSize(), true)
                    .setClickSpan(viewColor(protocolTextView, getProtocolLinkColor()), false) {
                        getUserOperateService()?.startToWebViewPage(this, 1)
                    }
                    .append("《隐私政策》、")
                    .setFontSize(getProtocolTextSize(), true)
                    .setClickSpan(viewColor(protocolTextView, getProtocolLinkColor()), false) {
                        getUserOperateService()?.startToWebViewPage(this, 2)
                    }
                    .append("《" + bean.protocolName + "》")
                    .setFontSize(getProtocolTextSize(), true)
                    .setClickSpan(viewColor(protocolTextView, getProtocolLinkColor()), false) {
                        getUserOperateService()?.startToWebViewPage(
                            this, 7,
                            bundleOf("webUrl" to bean.protocolUrl, "title" to bean.protocolName)
                        )
                    }
                    .create()
                // A transparent highlight color means tapping a span shows no highlight
                // background.
                getProtocolTextView()?.highlightColor = viewColor(protocolTextView, CommonR.color.transparent)
            }
        }
    }

    /**
     * Both spans open AgreementActivity through startAgreementActivity, with type 1 or 2.
     */
    fun initProtocol() {
        val protocolTextView = getLoginProtocolTextView()
        if (protocolTextView != null) {
            SpanUtils.with(protocolTextView)
                .append("《用户协议》")
                .setClickSpan(viewColor(protocolTextView, getProtocolLinkColor()), false) {
                    startAgreementActivity(1)
                }
                .append("、")
                .setForegroundColor(viewColor(protocolTextView, getProtocolLinkColor()))
                .append("《隐私政策》")
                .setClickSpan(viewColor(protocolTextView, getProtocolLinkColor()), false) {
                    startAgreementActivity(2)
                }
                .create()

            protocolTextView.highlightColor = viewColor(protocolTextView, CommonR.color.transparent)
            // 设置复选框状态
            getAgreementCheckBox()?.isSelected = agreementChecked
        }
    }

    /**
     * Declares the same five callbacks the loginManager listener forwards, without getType.
     */
    interface LoginCallback {
        fun onLoginFailed()

        fun onSendCodeSuccess()

        fun onLoginSuccess()

        fun showLoading()

        fun hideLoading()
    }
}
