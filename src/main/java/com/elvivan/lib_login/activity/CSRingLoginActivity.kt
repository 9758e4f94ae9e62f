/*
 * Sends an SMS code for the typed phone and starts the resend countdown when the view callback
 * onCaptchaSent arrives. It logs in only when the agreement toggle is selected. The presenter's
 * callbacks drive the loading dialog, the toasts and the final result.
 */
package com.elvivan.lib_login.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.realm.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_login.databinding.CsRingLoginBinding
import com.elvivan.scan.entrance.presenter.LoginPresenter
import contract.LoginContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.SingleClick
import router.navigateTo

/**
 * Login of the ring-back page: phone and SMS code behind the agreement check; a login returns
 * RESULT_OK so that the page loads the user's ring goods.
 */
@Route(path = "/login/RingLoginActivity")
@AndroidEntryPoint
class CSRingLoginActivity :
    Hilt_CSRingLoginActivity<CsRingLoginBinding, LoginContract.View, LoginPresenter>(), LoginContract.View {

    /**
     * Created on first use. While it runs, the button shows the whole seconds left: for example,
     * 45,300 ms shows as 重新获取45s. onFinish restores the label and enables the button again.
     */
    private val timer by lazy {
        CountDownTimer(lifecycle, 60_000L, 1000L).apply {
            listener = object : CountDownTimer.CountDownListener {
                override fun onTick(millis: Long) {
                    mBinding.tvSendCode.text = "重新获取${millis / 1000}s"
                }

                override fun onFinish() {
                    mBinding.tvSendCode.text = "重新获取"
                    mBinding.tvSendCode.isEnabled = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.run { addOnClickListener(tvSendCode, tvCodeLogin, checkAgreement, tvUserAgreement, tvPrivacyPolicy) }
    }

    @SingleClick
    override fun onClick(v: View) {
        // Spaces are stripped, so "138 0013 8000" is sent as 13800138000; no other check happens
        // here.
        val phone = mBinding.etPhone.text.toString().replace(" ", "")
        when (v) {
            mBinding.tvSendCode -> presenter.sendCaptcha(phone)
            // The selected state of this view is the agreement flag that the login branch reads.
            mBinding.checkAgreement -> v.isSelected = !v.isSelected
            mBinding.tvUserAgreement -> startAgreementActivity(1)
            mBinding.tvPrivacyPolicy -> startAgreementActivity(2)
            mBinding.tvCodeLogin -> if (mBinding.checkAgreement.isSelected) {
                presenter.login(phone, mBinding.etCode.text.toString())
            } else {
                ToastHelper.show("请阅读并同意用户协议和隐私政策")
            }
        }
    }

    private fun startAgreementActivity(type: Int) {
        navigateTo("/servicecenter/entrance/AgreementActivity", bundleOf("type" to type))
    }

    override fun onCaptchaSent() {
        // The button stays disabled until the countdown's onFinish, so no second code can be asked
        // for meanwhile.
        mBinding.tvSendCode.isEnabled = false
        timer.start()
    }

    override fun showLoginLoading() = showLoading("正在登录中...")

    override fun onLoginFailed() = hideLoading()

    /**
     * RESULT_OK tells the caller the login succeeded.
     */
    override fun navigateNext() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showToast(message: String) {
        ToastHelper.show(message)
    }
}
