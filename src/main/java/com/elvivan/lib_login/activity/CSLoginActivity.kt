/*
 * Supplies a shared login screen base with concrete views and input values taken from a view
 * binding that holds two sub-layouts, normalLogin and loginFlagPending, plus a loading animation
 * and a back view. Each getter maps one base hook onto one binding field, so changing the layout
 * means updating only these mappings. initView fills in the app icon and name in both sub-layouts
 * from the service center config before handing control to the base.
 */
package com.elvivan.lib_login.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_login.databinding.CsActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import service.ServiceProvider as ServiceCenterProvider

/**
 * Hilt generates the Hilt_CSLoginActivity superclass for injection, and ARouter opens this screen
 * by the path given in the Route annotation.
 */
@AndroidEntryPoint
@Route(path = "/login/entrance/LoginActivity")
class CSLoginActivity : Hilt_CSLoginActivity<CsActivityLoginBinding>() {
  override fun getLoginButton(): View {
    return mBinding.normalLogin.loginButton
  }

  override fun getActivityLogo(): View? {
    return mBinding.normalLogin.skipSplash
  }

  override fun getBackView(): View? {
    return mBinding.skipSplash
  }

  override fun getOneKeyLoginView(): View? {
    return mBinding.loginFlagPending.thirdPartyLogin
  }

  override fun getPhoneInfoView(): View? {
    return mBinding.loginFlagPending.root
  }

  /**
   * Phone input and verification code are read from the normalLogin layout, while setPhoneNumber
   * and setTelecom write into loginFlagPending.
   */
  override fun getPhoneInput(): String? {
    return mBinding.normalLogin.accountText.text.toString()
  }

  override fun getCancelButton(): View? {
    return mBinding.loginFlagPending.otherLoginContainer
  }

  override fun getLoginContainer(): View? {
    return mBinding.normalLogin.passwordView
  }

  override fun getOtherLoginView(): View? {
    return mBinding.normalLogin.register
  }

  override fun getExtraView(): View? {
    return mBinding.normalLogin.agreement
  }

  override fun getSendCodeView(): AppCompatTextView? {
    return mBinding.normalLogin.forgotPassword
  }

  override fun setPhoneNumber(text: String?) {
    mBinding.loginFlagPending.accountText.setText(text)
  }

  override fun setTelecom(text: String?) {
    mBinding.loginFlagPending.passwordText.setText(text)
  }

  override fun getLoadingView(): LottieAnimationView? {
    return mBinding.loadingAnimation
  }

  override fun getProtocolTextView(): AppCompatTextView? {
    return mBinding.loginFlagPending.otherLoginText
  }

  override fun getNormalLoginView(): View? {
    return mBinding.normalLogin.root
  }

  override fun getAgreementCheckBox(): View? {
    return mBinding.normalLogin.guideShown
  }

  override fun getVerifyCode(): String? {
    return mBinding.normalLogin.passwordEdit.text.toString()
  }

  override fun getAgreementIcon(): View? {
    return mBinding.loginFlagPending.guideShown
  }

  /**
   * Requires the service center, its config and an app icon to be present, since the double-bang
   * on getAppIcon throws otherwise; a missing name only leaves the text null.
   */
  override fun initView() {
    // App icon and name come from the service center config
    mBinding.loginFlagPending.skipSplash.setImageResource(
      ServiceCenterProvider.getServiceCenter()?.getConfig()?.getAppIcon()!!
    )
    mBinding.loginFlagPending.appName.text =
      ServiceCenterProvider.getServiceCenter()?.getConfig()?.getAppName()

    mBinding.normalLogin.clickAliPayJoinPoint.setImageResource(
      ServiceCenterProvider.getServiceCenter()?.getConfig()?.getAppIcon()!!
    )
    mBinding.normalLogin.appName.text =
      ServiceCenterProvider.getServiceCenter()?.getConfig()?.getAppName()

    // Base setup runs only after both layouts have their icon and name.
    super.initView()

  }

  override fun getLoginProtocolTextView(): AppCompatTextView? {
    return mBinding.normalLogin.policy
  }

  /**
   * Returns a color resource id, not a resolved color value.
   */
  override fun getProtocolLinkColor(): Int {
    return com.elvivan.module.common_new.R.color.c_1D4788
  }
}
