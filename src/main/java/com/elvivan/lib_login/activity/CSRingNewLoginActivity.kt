/*
 * Phone-number login screen: the user types a mobile number, which is spaced as 3-4-4 and
 * auto-submitted once valid, and the screen then either requests an SMS code itself or opens a
 * send-code screen. Input flows from PhoneTextWatcher to submitPhone and presenter.doLogin. Ring
 * data comes back through onRingInfoLoaded, which picks the next step. ringInfo and countDownTime
 * hold state between these steps and are returned or passed on.
 */
package com.elvivan.lib_login.activity

import app.realm.ToastHelper as ToastUtils2
import app.ui.ArouterHost
import services.ServiceManager as Services
import services.config
import util.PhoneUtils
import contract.LoginContract
import mvp.Presenter
import dagger.hilt.android.AndroidEntryPoint

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_login.databinding.CsSinglephoneLoginBinding

@Route(path = "/login/RingNewLoginActivity")
@AndroidEntryPoint
class CSRingNewLoginActivity : Hilt_CSRingNewLoginActivity<CsSinglephoneLoginBinding, LoginContract.RingLoginView, Presenter>(), LoginContract.RingLoginView {

    @JvmField
    var ringInfo: RingInfoBean? = null

    @JvmField
    var countDownTime = 60_000L

    /**
     * Only the first entry is used. A noAuthFlag of 1 requests the SMS code here, while any other
     * value, or a null or empty list, opens the send-code screen. On empty input ringInfo is reset
     * to null, so a later finishWithResult returns a null "data" extra.
     */
    override fun onRingInfoLoaded(list: List<RingInfoBean>?) {
        if (!list.isNullOrEmpty()) {
            ringInfo = list[0]
            if (ringInfo!!.noAuthFlag == 1)
                presenter.requestSmsCode(mBinding.etPhone.text.toString().replace(" ", ""))
            else
                gotoSendCodeActivity()
        } else {
            ringInfo = null
            gotoSendCodeActivity()
        }
    }

    override fun onRequestFailed() {
        hideLoading()
    }

    fun submitPhone() {
        KeyboardUtils.hideSoftInput(this)
        presenter.doLogin(mBinding.etPhone.text.toString().replace(" ", ""))
    }

    override fun finishWithResult() {
        hideLoading()
        setResult(RESULT_OK, Intent().apply {
            putExtras(bundleOf("data" to ringInfo))
        })
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        addOnClickListener(mBinding.nextStep)
        mBinding.nextStep.isSelected = false
        mBinding.tvWelcome.text = "欢迎使用${Services.getServiceCenter()?.config?.appName}"
        mBinding.etPhone.addTextChangedListener(PhoneTextWatcher(mBinding, this))
    }

    /**
     * 按 3-4-4 格式在手机号中插入空格，输入完整的手机号后自动提交
     */
    class PhoneTextWatcher(@JvmField val binding: CsSinglephoneLoginBinding, @JvmField val activity: CSRingNewLoginActivity) : TextWatcher {
        @JvmField
        var isDeletingSpace = false

        /**
         * Characters inserted by the last change; 0 means a pure deletion.
         */
        @JvmField
        var lastCount = 1

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            lastCount = count
            // True when exactly one character was inserted and it is a space, including the spaces
            // this watcher appends itself.
            isDeletingSpace = count == 1 && s != null && s.isNotEmpty() && s.subSequence(start, start + 1).toString() == " "
        }

        override fun afterTextChanged(s: Editable?) {
            // On deletions only revalidate, so the user can erase spaces without them being
            // re-added.
            if (lastCount == 0) {
                binding.nextStep.isSelected = PhoneUtils.isPhone(s.toString().replace(" ", ""))
                return
            }
            // A space landing anywhere other than lengths 4 or 9 is removed; e.g. "138 1" plus a
            // typed space is trimmed back to "138 1".
            if (isDeletingSpace && s?.length != 4 && s?.length != 9) {
                s?.delete(s.length - 1, s.length)
                return
            } else if (s?.length == 3) {
                s.append(" ")
            } else if (s?.length == 8) {
                s.append(" ")
            } else {
                // 13 is 11 digits plus two spaces; anything longer is cut off. The !! throws if s
                // is null.
                if (s?.length!! > 13) {
                    s.delete(13, s.length)
                    return
                }
            }
            binding.nextStep.isSelected = PhoneUtils.isPhone(s.toString().replace(" ", ""))
            // Submits automatically as soon as the stripped text is a valid phone number.
            if (binding.nextStep.isSelected) activity.submitPhone()
        }
    }

    /**
     * Passes the spaced number and the current countdown. A non-OK result stores the returned
     * "time" so the countdown resumes next time; data!! throws if no intent comes back.
     */
    fun gotoSendCodeActivity() {
        hideLoading()
        ArouterHost.navigateForResult(
            this,
            "/login/RingNewLoginSendCodeActivity",
            mStartActivityLauncher,
            { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    finishWithResult()
                } else {
                    countDownTime = data!!.getLongExtra("time", 60_000L)
                }
            },
            bundleOf("mobile" to mBinding.etPhone.text.toString(), "countDownTime" to countDownTime)
        )
    }

    /**
     * Only nextStep is registered, so any click here is that button.
     */
    override fun onClick(v: View) {
        if (mBinding.nextStep.isSelected) {
            submitPhone()
        } else {
            ToastUtils2.showToast("请输入正确的手机号")
        }
    }

    override fun onPageHidden() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()
        initView()
    }

    /**
     * Inverts the base class default for the title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(window)
    }

    /**
     * Inverts the base class default for the hot splash.
     */
    override fun isCanShowHotSplash(): Boolean {
        return !super.isCanShowHotSplash()
    }
}
