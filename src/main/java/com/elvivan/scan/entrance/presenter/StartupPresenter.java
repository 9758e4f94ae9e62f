package com.elvivan.scan.entrance.presenter;

import com.blankj.utilcode.util.d;
import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPrefs;

import i7.a_2;

import mvp.BasePresenter;

import contract.StartupContract;

/**
 * Presenter for the startup screen: version check, one-click login and loading the switch config
 * before leaving the screen.
 */
public class StartupPresenter extends BasePresenter<StartupContract.View> implements StartupContract.Presenter {

    @a_2
    public StartupPresenter() {
    }

    /**
     * The loading shown by oneClickLogin stays up here. It is hidden only once the switch config
     * request that follows finishes, either way.
     */
    private void onLoginSuccess(UserInfoBean bean) throws Throwable {
        AppPrefs.applyUserInfo(true, bean);
        AppPrefs.bindPushAlias(bean.getId());
        // Startup continues only from the switch config handlers, so this call must stay last.
        loadSwitchConfig();
    }

    private void onLoginError(Throwable e) throws Throwable {
        getView().hideLoading();
        getView().showToast(e.getMessage());
    }

    private void onVersionChecked(AppVersionBean bean) throws Throwable {
        getView().showVersion(bean);
        getView().hideLoading();
    }

    private void onVersionCheckError(Throwable e) throws Throwable {
        getView().showToast(e.getMessage());
        getView().hideLoading();
    }

    /**
     * Config is stored before navigateNext so the next screen reads the new values.
     */
    private void onSwitchConfigLoaded(SwitchConfigBean bean) throws Throwable {
        getView().hideLoading();
        AppPrefs.applySwitchConfig(bean);
        getView().navigateNext();
    }

    /**
     * A null config is stored and navigation still happens, so a failed request never stops
     * startup.
     */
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
     * Member errors are silent apart from hiding the loading; no toast is shown.
     */
    private void onMemberError(Throwable e) throws Throwable {
        getView().hideLoading();
    }

    /**
     * No loading is shown here, yet both handlers hide it, so any loading already on screen ends
     * with this request.
     */
    @Override
    public void checkVersion() {
        rxhttp.wrapper.param.d0_2.q0("/index/version/checkVersion")
                .n1("version", d.C())
                .n1("platform", "Android")
                .Z(AppVersionBean.class)
                .t7(com.rxjava.rxlife.s_2.x(getView().getLifecycleProvider()))
                .e(this::onVersionChecked, this::onVersionCheckError);
    }

    /**
     * On failure the loading is hidden in onLoginError. On success it stays until loadSwitchConfig
     * completes.
     */
    @Override
    public void oneClickLogin(String loginToken) {
        getView().showLoading("请稍后");
        rxhttp.wrapper.param.d0_2.G0("/index/login/oneClickLogin")
                .q1("logintoken", loginToken)
                .q1("tourist_device", AppPrefs.getDeviceCode2())
                .Z(UserInfoBean.class)
                .t7(com.rxjava.rxlife.s_2.x(getView().getLifecycleProvider()))
                .e(this::onLoginSuccess, this::onLoginError);
    }

    @Override
    public void getMember() {
        rxhttp.wrapper.param.d0_2.q0("/index/member/getMember")
                .Z(UserInfoBean.class)
                .t7(com.rxjava.rxlife.s_2.x(getView().getLifecycleProvider()))
                .e(this::onMemberLoaded, this::onMemberError);
    }

    @Override
    public void loadSwitchConfig() {
        rxhttp.wrapper.param.d0_2.q0("/index/face/qyAdvSwitch")
                .Z(SwitchConfigBean.class)
                .t7(com.rxjava.rxlife.s_2.x(getView().getLifecycleProvider()))
                .e(this::onSwitchConfigLoaded, this::onSwitchConfigError);
    }
}
