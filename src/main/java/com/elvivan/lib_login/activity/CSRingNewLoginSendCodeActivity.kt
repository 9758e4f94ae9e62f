/*
 * Shows the number passed in, then either resumes an earlier countdown or asks the presenter for a
 * fresh code, and logs in with the typed code. The shared listener records the remaining countdown
 * in timeLeft, and a back press hands it back. The calling page can then pass it in again as
 * countDownTime.
 */
package com.elvivan.lib_login.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.realm.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_login.databinding.CsSinglephoneSendcodeBinding
import com.elvivan.scan.entrance.presenter.LoginPresenter
import contract.LoginContract
import dagger.hilt.android.AndroidEntryPoint

/**
 * SMS code step of the ring-back login: sends the code to the number entered on
 * CSRingNewLoginActivity, logs in with it and returns RESULT_OK; leaving returns the countdown
 * time left ("time") so that reopening resumes it.
 */
@Route(path = "/login/RingNewLoginSendCodeActivity")
@AndroidEntryPoint
class CSRingNewLoginSendCodeActivity :
    Hilt_CSRingNewLoginSendCodeActivity<CsSinglephoneSendcodeBinding, LoginContract.View, LoginPresenter>(),
    LoginContract.View {

    /** The number as typed on the phone page ("138 0013 8000"). */
    private val mobile by lazy { intent.getStringExtra("mobile") }

    /** Countdown left from an earlier visit. */
    private val countDownTime by lazy { intent.getLongExtra("countDownTime", 60_000L) }

    /**
     * Milliseconds left on whichever countdown is running; it is 0 before the first tick and after
     * onFinish.
     */
    private var timeLeft = 0L

    private val resumeTimer by lazy {
        // Reading timer.listener creates timer, so both countdowns update the button and timeLeft
        // in the same way.
        CountDownTimer(lifecycle, countDownTime, 1000L).apply { listener = timer.listener }
    }

    private val timer by lazy {
        CountDownTimer(lifecycle, 60_000L, 1000L).apply {
            listener = object : CountDownTimer.CountDownListener {
                override fun onTick(millis: Long) {
                    timeLeft = millis
                    mBinding.tvSendCode.text = "重新获取${millis / 1000}s"
                }

                override fun onFinish() {
                    timeLeft = 0L
                    mBinding.tvSendCode.text = "重新获取"
                    mBinding.tvSendCode.isEnabled = true
                }
            }
        }
    }

    /**
     * A missing extra gives an empty string; spaces are removed, so "138 0013 8000" becomes
     * 13800138000.
     */
    private fun phone() = mobile.orEmpty().replace(" ", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvMobile.text = mobile
        addOnClickListener(mBinding.tvSendCode, mBinding.tvCodeLogin)
        // Only a partial countdown resumes. A value of 42,000 disables the button and counts down
        // from 42,000, while the default 60,000, or 0, sends a new code at once.
        if (countDownTime in 1L until 60_000L) {
            mBinding.tvSendCode.isEnabled = false
            resumeTimer.start()
        } else {
            presenter.sendCaptcha(phone())
        }
    }

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onClick(v: View) {
        when (v) {
            mBinding.tvSendCode -> presenter.sendCaptcha(phone())
            mBinding.tvCodeLogin -> presenter.login(phone(), mBinding.etCode.text.toString())
        }
    }

    override fun onCaptchaSent() {
        mBinding.tvSendCode.isEnabled = false
        timer.start()
    }

    override fun showLoginLoading() = showLoading("正在登录中...")

    override fun onLoginFailed() = hideLoading()

    override fun navigateNext() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showToast(message: String) {
        ToastHelper.show(message)
    }

    override fun onBackPressed() {
        // A running countdown returns its milliseconds. After onFinish, timeLeft is 0 and 60,000
        // is returned, which on reopening sends a new code.
        setResult(RESULT_CANCELED, Intent().putExtra("time", if (timeLeft > 0) timeLeft else 60_000L))
        super.onBackPressed()
    }
}
