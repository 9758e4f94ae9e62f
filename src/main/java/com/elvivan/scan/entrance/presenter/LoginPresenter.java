/*
 * Drives the login screen: phone-and-code login, one-click login with a token, and captcha
 * requests. Both login routes converge on the same chain. On success, the user info is stored, the
 * push alias is bound and the face-experience flag is set, then the switch config is fetched. When
 * that config request ends, whether it succeeds or fails, loading is hidden, the config is applied
 * and the view navigates on. Login failures instead call onLoginFailed and toast the error.
 */
package com.elvivan.scan.entrance.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPrefs;

import javax.inject.Inject;

import mvp.BasePresenter;

import contract.LoginContract;

import me.charity.core.net.ThrowableExtKt;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Inject
    public LoginPresenter() {
    }

    /**
     * User info is stored before the switch-config request is issued; navigation waits for that
     * request rather than happening here.
     */
    private void onLoginSuccess(UserInfoBean bean) throws Throwable {
        AppPrefs.applyUserInfo(true, bean);
        AppPrefs.bindPushAlias(bean.getId());
        AppPrefs.setStartChangeFaceExperience(true);
        loadSwitchConfig();
    }

    /**
     * Only onLoginFailed and a toast; this path does not call hideLoading, unlike the
     * switch-config handlers.
     */
    private void onLoginError(Throwable e) throws Throwable {
        getView().onLoginFailed();
        getView().showToast(ThrowableExtKt.getErrorMsg(e));
    }

    /**
     * When the prefs flag is on, this reports login type 1 with error code 0 and empty content
     * before running the same steps as onLoginSuccess.
     */
    private void onOneClickLoginSuccess(UserInfoBean bean) throws Throwable {
        if (AppPrefs.isUploadOneKeyLoginBuriedPoint()) {
            addLoginCount(1, 0, "");
        }
        AppPrefs.applyUserInfo(true, bean);
        AppPrefs.bindPushAlias(bean.getId());
        AppPrefs.setStartChangeFaceExperience(true);
        loadSwitchConfig();
    }

    /**
     * Same reporting as the success path but with type 2, so the server can tell one-click
     * successes from failures.
     */
    private void onOneClickLoginError(Throwable e) throws Throwable {
        if (AppPrefs.isUploadOneKeyLoginBuriedPoint()) {
            addLoginCount(2, 0, "");
        }
        getView().onLoginFailed();
        getView().showToast(ThrowableExtKt.getErrorMsg(e));
    }

    private void onSwitchConfigLoaded(SwitchConfigBean bean) throws Throwable {
        getView().hideLoading();
        AppPrefs.applySwitchConfig(bean);
        getView().navigateNext();
    }

    /**
     * A failed config fetch still lets the user through: null is applied as the config and
     * navigateNext runs exactly as on success.
     */
    private void onSwitchConfigError(Throwable e) throws Throwable {
        getView().hideLoading();
        AppPrefs.applySwitchConfig(null);
        getView().navigateNext();
    }

    /**
     * The String body is ignored; only completion matters to the view.
     */
    private void onCaptchaSent(String bean) throws Throwable {
        getView().hideLoading();
        getView().onCaptchaSent();
    }

    private void onCaptchaError(Throwable e) throws Throwable {
        getView().hideLoading();
        getView().showToast(ThrowableExtKt.getErrorMsg(e));
    }

    @Override
    public void oneClickLogin(String loginToken) {
        getView().showLoginLoading();
        rxhttp.wrapper.param.RxHttp.postForm("/index/login/oneClickLogin")
                .add("logintoken", loginToken)
                .add("tourist_device", AppPrefs.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onOneClickLoginSuccess, this::onOneClickLoginError);
    }

    @Override
    public void login(String mobile, String code) {
        // Validation runs in order and returns at the first empty field, so an empty mobile is
        // reported before an empty code and no request is sent.
        if (StringUtils.isEmpty(mobile)) {
            getView().showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            getView().showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return;
        }
        getView().showLoginLoading();
        // The country prefix is prepended to the number, e.g. mobile "5551234" is sent as
        // "+865551234".
        rxhttp.wrapper.param.RxHttp.postForm("/index/login/login")
                .add("mobile", String.format("+86%s", mobile))
                .add("code", code)
                .add("tourist_device", AppPrefs.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    @Override
    public void sendCaptcha(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            getView().showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        getView().showLoading("请稍后");
        rxhttp.wrapper.param.RxHttp.postForm("/index/login/get_captcha_v2")
                .add("mobile", String.format("+86%s", mobile))
                .asResponse(String.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onCaptchaSent, this::onCaptchaError);
    }

    /**
     * Public so the view can call it directly; both login success paths also end here.
     */
    public void loadSwitchConfig() {
        rxhttp.wrapper.param.RxHttp.get("/index/face/qyAdvSwitch")
                .asResponse(SwitchConfigBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onSwitchConfigLoaded, this::onSwitchConfigError);
    }

    @Override
    public void addLoginCount(int loginType, int errorCode, String errorContent) {
        // Fire-and-forget: this request is not bound to the view's lifecycle and its result is
        // ignored, so it can finish after the screen is gone.
        rxhttp.wrapper.param.RxHttp.postForm("/index/memberconfig/addLoginCount")
                .add("type", loginType)
                .add("error_code", errorCode)
                .add("error_content", errorContent)
                .asResponse(String.class)
                .subscribe();
    }
}
