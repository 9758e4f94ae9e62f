/*
 * Runs a login screen that offers carrier one-key login, phone-plus-code login and tourist login,
 * and hands each request to a presenter. onCreate calls initView, which first resets session and
 * UI through resetState, then asks the one-key SDK for phone info and shows either the one-key
 * panel or the code panel. Clicks are routed by view id; phone and tourist login are gated by
 * isAgreementChecked and one-key login by its own checkbox, and loginState records the chosen path
 * so the delayed agreement dialog can resume it. Presenter callbacks switch panels, the Lottie
 * loading view and the resend countdown, while mType picks login calls (1) or phone-binding calls
 * (2).
 */
package com.elvivan.lib_login.activity

import AspectSupport.ClickThrottle
import event.MessageEvent
import app.ui.contextColor
import app.ui.loadImage
import session.SessionCleaner
import json.JsonUtils
import loginmvp.LoginPresenter
import loginmvp.LoginView
import router.navigateTo
import service.ServiceProvider
import app.realm.ToastHelper as ToastUtils2
import RalbeFen.EventNames
import user.UserManager
import com.elvivan.lib_common_new.util.timer.CountDownTimer.CountDownListener
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.widget.dialog.LoginUserAgreementXPopup
import com.elvivan.lib_login.R
import com.elvivan.lib_login.bean.OneKeyPhoneInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_login.databinding.CsYqbLoginActivityBinding
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dylanc.tracker.PageTrackNode
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ktx.immersionBar
import com.qiyukf.unicorn.api.Unicorn
import dagger.hilt.android.AndroidEntryPoint
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import org.json.JSONObject

/**
 * mBinding, getPresenter, addOnClickListener and postEventBus are used below without being
 * declared in this class.
 */
@AndroidEntryPoint
@Route(path = "/login/yqb/YQBLoginActivity")
class YQBLoginActivity :
    Hilt_YQBLoginActivity<CsYqbLoginActivityBinding, LoginView, LoginPresenter<LoginView>>(), LoginView {

    //页面类型（1、2 对应不同的登录接口）
    @Autowired(name = "type")
    @JvmField
    var mType = 1

    //是否可返回
    @Autowired(name = "canBack")
    @JvmField
    var mCanBack = true

    //是否发送EventBus
    @Autowired(name = "sendEventBus")
    @JvmField
    var mSendEventBus = true

    /**
     * Toggled only by the user_agreement view and read for phone and tourist login; the one-key
     * panel keeps its own state in checkView.isSelected instead.
     */
    private var isAgreementChecked = false
    private var phoneInfo: OneKeyPhoneInfoBean? = null
    /**
     * Stays 0 until a login button is pressed; any value other than 2 or 3 makes the dialog
     * callback run tourist login.
     */
    private var loginState = 0 // 1: 游客登录, 2: 手机号登录, 3: 一键登录
    /**
     * Starting at 0 means the first blocked back press is always more than 2000 ms after it, so it
     * only shows the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * Built on first use in onCodeSendStart: runs 60 s with a tick every 1 s and is handed the
     * activity lifecycle.
     */
    private val countDownTimer by lazy {
        CountDownTimer(lifecycle, 60 * 1000L, 1000L).apply {
            listener = (object : CountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, e.g. 59400 ms left shows 重新获取59s.
                    mBinding.getCode.text = "重新获取${millisUntilFinished / 1000}s"
                }

                // Re-enables the button that onCodeSendStart disabled, so a new code can be
                // requested.
                override fun onFinish() {
                    mBinding.getCode.apply {
                        text = "重新获取"
                        isEnabled = true
                    }
                }
            })
        }
    }

    /**
     * Exposes the routed page type through LoginView.
     */
    override fun getLoginType() = mType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar {
            statusBarDarkFont(true)
        }
        Tracker.setTrackNode(
            this,
            PageTrackNode(EventNames.pageKeyMap, "page_name" to "login")
        )
        // Runs after the status bar and tracking node are set; initView fills the UI and starts
        // the phone-info query.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so the soft-input cleanup sees the finished window.
        KeyboardUtils.fixSoftInputLeaks(window)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When back is blocked, two presses within 2000 ms exit the app: a press at t=5000 with
        // the last at t=3500 exits, while one at t=6000 only shows the toast again and becomes the
        // new reference time.
        if (keyCode == KeyEvent.KEYCODE_BACK && !mCanBack) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastBackPressTime > 2000L) {
                lastBackPressTime = currentTimeMillis
                ToastUtils2.showToast("再按一次退出应用")
            } else {
                com.blankj.utilcode.util.AppUtils.exitApp()
            }
            return true
        }
        // Allowed back presses finish with RESULT_CANCELED and consume the event instead of using
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(Activity.RESULT_CANCELED)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * For mType 1 this wipes member flag, user info and session, then blocks back navigation,
     * overriding the routed canBack value; mType 2 keeps the user data.
     */
    private fun resetState() {
        Unicorn.logout()
        //重置用户信息
        if (mType == 1) {
            UserManager.setMember(false, null)
            UserManager.updateUserInfo(UserInfoBean())
            SessionCleaner.clear(this)
            mCanBack = false
        }
        //重置UI
        mBinding.run {
            addOnClickListener(getCode, loginButton, userAgreement)
            // A null service, config or share key falls into the else branch and gets the same
            // background as 逾期宝.
            val imageResId = when (ServiceProvider.getServiceCenter()?.getConfig()?.getShareKey()) {
                "逾期宝" -> {
                    R.mipmap.cs_yqb_login_bgyqb
                }
                "债总管" -> {
                    R.mipmap.cs_yqb_login_bgzzg
                }
                "好信上岸" -> {
                    R.mipmap.cs_yqb_login_bghxsh
                }
                else -> {
                    R.mipmap.cs_yqb_login_bgyqb
                }
            }
            imageBg.loadImage(imageResId)
            //设置协议
            userAgreementContent.apply {
                // Builds two clickable spans that open the agreement page with type 1 and type 2;
                // the separator only gets a color.
                SpanUtils.with(this)
                    .append("《用户协议》")
                    .setClickSpan(contextColor(com.elvivan.module.common_new.R.color.c_6293ce), false) {
                        startAgreementActivity(1)
                    }
                    .append("、").setForegroundColor(contextColor(com.elvivan.module.common_new.R.color.c_6293ce))
                    .append("《隐私政策》")
                    .setClickSpan(contextColor(com.elvivan.module.common_new.R.color.c_6293ce), false) {
                        startAgreementActivity(2)
                    }
                    .create()
                // A transparent highlight keeps tapped spans from showing a colored background.
                highlightColor = contextColor(com.elvivan.module.common_new.R.color.transparent)
            }
            //重置选择
            userAgreement.isSelected = isAgreementChecked
        }
    }

    /**
     * Inverts whatever the base class returns for the title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    /**
     * Inverts the base class default for showing the hot splash.
     */
    override fun isCanShowHotSplash(): Boolean {
        return !super.isCanShowHotSplash()
    }

    @ClickThrottle
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finishWithResult(Activity.RESULT_CANCELED)
            R.id.user_agreement -> {
                // Flips the field and mirrors it into the view's selected state so both stay in
                // sync.
                isAgreementChecked = !isAgreementChecked
                mBinding.userAgreement.isSelected = isAgreementChecked
            }
            R.id.get_code -> {
                KeyboardUtils.hideSoftInput(this)
                // The phone text is passed unchecked; the countdown starts only when
                // onCodeSendStart is called back.
                getPresenter().sendCode(mBinding.phoneEdit.text.toString())
            }
            R.id.login_button -> {
                KeyboardUtils.hideSoftInput(this)
                // isNullOrEmpty lets whitespace-only input through to the presenter.
                if (mBinding.phoneEdit.text.isNullOrEmpty()) {
                    ToastUtils2.showToast("请输入手机号")
                    return
                }
                if (mBinding.codeEdit.text.isNullOrEmpty()) {
                    ToastUtils2.showToast("请输入验证码")
                    return
                }
                // Set before the agreement check so that the dialog, if shown, resumes phone
                // login.
                loginState = 2
                if (isAgreementChecked) {
                    processMobileLogin()
                } else {
                    postShowAgreementDialog()
                }
            }
            R.id.youke_login -> {
                KeyboardUtils.hideSoftInput(this)
                loginState = 1
                if (isAgreementChecked) {
                    getPresenter().touristLogin()
                } else {
                    postShowAgreementDialog()
                }
            }
            R.id.okey_login -> {
                // One-key login checks checkView, not isAgreementChecked, so the two checkboxes
                // are independent.
                if (!mBinding.onekeyLogin.checkView.isSelected) {
                    loginState = 3
                    postShowAgreementDialog()
                    return
                }
                onOneKeyLogin()
            }
            R.id.other_login -> {
                // Switches to the code panel by hiding the one-key panel.
                showLoginPanel(true)
                mBinding.onekeyLogin.root.visibility = View.GONE
            }
            R.id.check_view -> mBinding.onekeyLogin.checkView.isSelected = !mBinding.onekeyLogin.checkView.isSelected
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // resetState runs first so click listeners, background and agreement text exist before any
        // panel is shown.
        resetState()
        showLoading(true)
        // Only code 1022 shows the one-key panel; any other code, or a parse failure, falls back
        // to the code panel.
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            when (code) {
                1022 -> {
                    mBinding.onekeyLogin.root.visibility = View.VISIBLE
                    try {
                        bindPhoneInfo(JsonUtils.fromJson(result, OneKeyPhoneInfoBean::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mBinding.onekeyLogin.root.visibility = View.GONE
                        showLoginPanel(true)
                    }
                }

                else -> {
                    showLoginPanel(true)
                }
            }
            // Loading is hidden in every branch once the SDK answers.
            showLoading(false)
        }
    }

    private fun bindPhoneInfo(bean: OneKeyPhoneInfoBean?) {
        phoneInfo = bean
        // When bean is null, no listeners or texts are set on the one-key panel.
        bean?.run {
            mBinding.onekeyLogin.run {
                addOnClickListener(okeyLogin, otherLogin, checkView)
                phoneNumber.text = number
                serviceTip.text = "${telecomName}提供认证服务"
                // Tapping the lead text toggles checkView; the three bracketed spans open web
                // pages with types 1, 2 and 7.
                SpanUtils.with(protocolText)
                    .append("我已经阅读并同意").setFontSize(12, true)
                    .setClickSpan(contextColor(com.elvivan.module.common_new.R.color.c_999999), false) {
                        checkView.isSelected = !checkView.isSelected
                    }
                    .append("《用户协议》、").setFontSize(12, true)
                    .setClickSpan(contextColor(me.charity.core.R.color.c_333333), false) {
                        ServiceProvider.getUserOperateService()?.startToWebViewPage(this@YQBLoginActivity, 1)
                    }
                    .append("《隐私政策》、").setFontSize(12, true)
                    .setClickSpan(contextColor(me.charity.core.R.color.c_333333), false) {
                        ServiceProvider.getUserOperateService()?.startToWebViewPage(this@YQBLoginActivity, 2)
                    }
                    .append("《${protocolName}》").setFontSize(12, true)
                    .setClickSpan(contextColor(me.charity.core.R.color.c_333333), false) {
                        // Type 7 carries the carrier protocol URL and name from the parsed bean.
                        ServiceProvider.getUserOperateService()?.startToWebViewPage(
                            this@YQBLoginActivity, 7,
                            bundleOf("webUrl" to protocolUrl, "title" to protocolName)
                        )
                    }
                    .create()
                protocolText.highlightColor = contextColor(com.elvivan.module.common_new.R.color.transparent)
            }
        }
    }

    private fun onOneKeyLogin() {
        showLoading(true)
        // Only code 1000 is read for a token; optString yields an empty string when the key is
        // missing, and a parse error leaves token null, so both fall back to the code panel.
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            if (code == 1000) {
                var token: String? = null
                try {
                    token = JSONObject(result).optString("token")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (token.isNullOrEmpty()) {
                    showLoginPanel(true)
                    showLoading(false)
                } else {
                    // On success loading stays visible; the presenter callbacks decide what is
                    // shown next, and an mType other than 1 or 2 sends no request.
                    when (mType) {
                        1 -> getPresenter().oneKeyLogin(token, 2)
                        2 -> getPresenter().bindPhoneByOneKey(token, 2)
                    }
                }
            } else {
                showLoginPanel(true)
                showLoading(false)
            }
        }
    }

    @ClickThrottle
    private fun processMobileLogin() {
        // Uses the current text of both fields; the same inputs go to login for type 1 or binding
        // for type 2.
        when (mType) {
            1 -> getPresenter().codeLogin(
                mBinding.phoneEdit.text.toString(),
                mBinding.codeEdit.text.toString()
            )
            2 -> getPresenter().bindPhoneByCode(
                mBinding.phoneEdit.text.toString(),
                mBinding.codeEdit.text.toString()
            )
        }
    }

    @ClickThrottle
    private fun startAgreementActivity(type: Int) {
        // Type 1 is the user agreement and type 2 the privacy policy, matching the spans in
        // resetState.
        navigateTo("/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    // 延迟弹出协议确认弹窗，确认后继续之前选择的登录方式
    private fun postShowAgreementDialog() {
        // Posts to the main looper 200 ms later; each call builds a new popup that is destroyed on
        // dismiss.
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = com.lxj.xpopup.XPopup.Builder(this)
                .isDestroyOnDismiss(true)
            val popup = LoginUserAgreementXPopup(this)
            popup.setOnStartLoginClickListener {
                // Any loginState other than 2 or 3 resumes tourist login.
                if (loginState == 2) {
                    processMobileLogin()
                } else if (loginState == 3) {
                    onOneKeyLogin()
                } else {
                    getPresenter().touristLogin()
                }
            }
            builder.asCustom(popup).show()
        }, 200L)
    }

    private fun showLoginPanel(show: Boolean) {
        // GONE rather than INVISIBLE, so the panel takes no layout space while hidden.
        mBinding.mobileLoginLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showLoading(show: Boolean) {
        mBinding.lottieLoading.run {
            if (show) {
                // This guard stops the animation from restarting when loading is already visible,
                // for example when onLoginStart follows onOneKeyLogin. A repeatCount of INFINITE loops
                // until the view is hidden.
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.cs_login_loading)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            } else {
                visibility = View.GONE
                // Hiding always cancels the animation, so a later show restarts it from scratch.
                cancelAnimation()
            }
        }
    }

    private fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the caller receives it.
        setResult(resultCode)
        finish()
    }

    override fun onLoginStart() {
        // Hides the code panel while a request is in flight; onLoginError or hideLoginPanel bring
        // it back.
        showLoginPanel(false)
        showLoading(true)
    }

    /**
     * 显示验证码登录面板并隐藏一键登录页面
     */
    override fun hideLoginPanel() {
        showLoginPanel(true)
        mBinding.onekeyLogin.root.visibility = View.GONE
        // Also stops the loading animation started by onLoginStart or onOneKeyLogin.
        showLoading(false)
    }

    override fun onLoginCancelled() {
        // Posts the event only when sendEventBus allowed it, then finishes with RESULT_OK.
        if (mSendEventBus) postEventBus(MessageEvent("EventLogin_1"))
        finishWithResult(Activity.RESULT_OK)
    }

    override fun onLoginError() {
        // Shows the code panel and drops the one-key panel, so a failed attempt always continues
        // with code login.
        showLoginPanel(true)
        mBinding.onekeyLogin.root.visibility = View.GONE
        showLoading(false)
    }

    override fun onCodeSendStart() {
        mBinding.getCode.run {
            // Disabled until the timer's onFinish re-enables it, which blocks repeated sends for
            // 60 s.
            isEnabled = false
            countDownTimer.start()
        }
    }
}
