/*
 * Runs the startup checks. These are a version check, a member lookup, and one-click or tourist
 * login, each ending in the switch-config fetch. A successful login of either kind stores the user
 * info, binds the push alias and then loads the switch config. That request hides loading, applies
 * the config, which is null on failure, and calls navigateNext. A failed one-click login stops
 * with a toast and no navigation, while a failed tourist login goes straight to the switch config.
 * Error toasts use the throwable's raw message rather than a converted one.
 */
package com.elvivan.scan.entrance.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPrefs;

import javax.inject.Inject;

import mvp.BasePresenter;

import contract.StartupContract;

public class StartupPresenter extends BasePresenter<StartupContract.View> implements StartupContract.Presenter {

    @Inject
    public StartupPresenter() {
    }

    /**
     * Unlike the login screen's handler, this one does not set the face-experience flag.
     */
    private void onLoginSuccess(UserInfoBean bean) throws Throwable {
        AppPrefs.applyUserInfo(true, bean);
        AppPrefs.bindPushAlias(bean.getId());
        loadSwitchConfig();
    }

    /**
     * Ends the one-click attempt here; no switch config is loaded, so the view does not navigate
     * on this path.
     */
    private void onLoginError(Throwable e) throws Throwable {
        getView().hideLoading();
        getView().showToast(e.getMessage());
    }

    /**
     * The version bean is handed over before loading is hidden; the view decides what to do with
     * it.
     */
    private void onVersionChecked(AppVersionBean bean) throws Throwable {
        getView().showVersion(bean);
        getView().hideLoading();
    }

    private void onVersionCheckError(Throwable e) throws Throwable {
        getView().showToast(e.getMessage());
        getView().hideLoading();
    }

    private void onSwitchConfigLoaded(SwitchConfigBean bean) throws Throwable {
        getView().hideLoading();
        AppPrefs.applySwitchConfig(bean);
        getView().navigateNext();
    }

    private void onSwitchConfigError(Throwable e) throws Throwable {
        getView().hideLoading();
        AppPrefs.applySwitchConfig(null);
        getView().navigateNext();
    }

    private void onMemberLoaded(UserInfoBean bean) throws Throwable {
        getView().showMember(bean);
        getView().hideLoading();
    }

    /**
     * A failed member lookup is silent apart from hiding loading; no toast is shown.
     */
    private void onMemberError(Throwable e) throws Throwable {
        getView().hideLoading();
    }

    @Override
    public void checkVersion() {
        // Sends the installed version name and the fixed platform "Android" as query parameters.
        rxhttp.wrapper.param.RxHttp.get("/index/version/checkVersion")
                .add("version", AppUtils.getAppVersionName())
                .add("platform", "Android")
                .asResponse(AppVersionBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onVersionChecked, this::onVersionCheckError);
    }

    @Override
    public void oneClickLogin(String loginToken) {
        // Loading shown here is hidden only by the switch-config handlers or by onLoginError.
        getView().showLoading("请稍后");
        rxhttp.wrapper.param.RxHttp.postForm("/index/login/oneClickLogin")
                .add("logintoken", loginToken)
                .add("tourist_device", AppPrefs.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    /** A start without a session: the device's tourist session, then the switch config as after any login. */
    public void touristLogin() {
        // Any error skips storing user info but still calls loadSwitchConfig, so startup reaches
        // navigateNext either way.
        rxhttp.wrapper.param.RxHttp.postForm("/index/login/touristlogin")
                .add("tourist_device", AppPrefs.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onLoginSuccess, e -> loadSwitchConfig());
    }

    @Override
    public void getMember() {
        rxhttp.wrapper.param.RxHttp.get("/index/member/getMember")
                .asResponse(UserInfoBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onMemberLoaded, this::onMemberError);
    }

    @Override
    public void loadSwitchConfig() {
        rxhttp.wrapper.param.RxHttp.get("/index/face/qyAdvSwitch")
                .asResponse(SwitchConfigBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onSwitchConfigLoaded, this::onSwitchConfigError);
    }
}
