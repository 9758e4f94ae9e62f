/*
 * A login screen registered under an ARouter path and injected through Hilt. Its generic base
 * class, typed with this screen's binding, asks for the views it needs through these overrides.
 * Each override maps one request to a view from one of three places. These are the normalLogin
 * include (the phone-and-code form), the phoneInfo include (the one-key panel), or the root
 * binding (close button and loading animation). Two setters write text into the phoneInfo panel.
 * This class holds no state of its own.
 */
package com.elvivan.implement_module_scanner.ui.function.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.databinding.ActivityLianyuloveLoginBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录页面，向基类提供各登录视图
 */
@Route(path = "/scanner/activity/LoginActivity")
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLianyuloveLoginBinding>() {

    /**
     * Returns a colour resource id from the shared res module, not a resolved colour value.
     */
    override fun getProtocolLinkColor(): Int {
        return com.elvivan.module.res.R.color.c_3799FF_res
    }

    override fun getCancelButton(): View? {
        // Like every override here, this reads mBinding, so it depends on the base class having
        // bound the layout before calling it.
        return mBinding.phoneInfo.cancelButton
    }

    /**
     * The logo slot is filled by the form's mobileLogin view.
     */
    override fun getActivityLogo(): View? {
        return mBinding.normalLogin.mobileLogin
    }

    override fun getOtherLoginView(): View? {
        return mBinding.normalLogin.otherLoginView
    }

    override fun getLoginContainer(): View? {
        return mBinding.normalLogin.switchLoginView
    }

    override fun getNormalLoginView(): View? {
        return mBinding.normalLogin.root
    }

    /**
     * toString never gives null here, so an empty field yields an empty string rather than null.
     */
    override fun getPhoneInput(): String? {
        return mBinding.normalLogin.phoneInput.text.toString()
    }

    override fun getVerifyCode(): String? {
        return mBinding.normalLogin.verifyCodeInput.text.toString()
    }

    override fun getLoginButton(): View {
        return mBinding.normalLogin.loginButton
    }

    override fun getAgreementCheckBox(): View? {
        return mBinding.normalLogin.agreementCheckBox
    }

    override fun getExtraView(): View? {
        return mBinding.normalLogin.extraView
    }

    override fun getOneKeyLoginView(): View? {
        return mBinding.phoneInfo.oneKeyLoginButton
    }

    override fun getPhoneInfoView(): View? {
        return mBinding.phoneInfo.root
    }

    override fun setPhoneNumber(number: String?) {
        mBinding.phoneInfo.phoneNumberView.text = number
    }

    override fun getProtocolTextView(): AppCompatTextView? {
        return mBinding.phoneInfo.protocolTextView
    }

    /**
     * The form's titleView serves as the login protocol text.
     */
    override fun getLoginProtocolTextView(): AppCompatTextView? {
        return mBinding.normalLogin.titleView
    }

    override fun getAgreementIcon(): View? {
        return mBinding.phoneInfo.agreementIcon
    }

    override fun getLoadingView(): LottieAnimationView? {
        return mBinding.loadingView
    }

    /**
     * Despite the name, this shows the given text in the phoneInfo error view; null leaves the
     * view empty.
     */
    override fun setTelecom(errorText: String?) {
        mBinding.phoneInfo.errorTextView.text = errorText
    }

    override fun getSendCodeView(): AppCompatTextView? {
        return mBinding.normalLogin.sendCodeView
    }

    override fun getBackView(): View? {
        return mBinding.closeButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs at error level with a fixed tag after the base setup has run.
        LogUtils.e("我是这边进来的","====")
    }
}
