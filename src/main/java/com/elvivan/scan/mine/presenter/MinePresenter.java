/*
 * Presenter for the account screen. Each public method sends one RxHttp request that is bound to
 * the view's lifecycle owner. The result goes to a private success or error handler, which updates
 * the view and, for some calls, AppPrefs. A successful one-click login chains into the ad-switch
 * request, so the loading state for that flow is hidden by the switch handlers rather than by the
 * login handler. Every request calls getView() while it is being built, so these methods need an
 * attached view.
 */
package com.elvivan.scan.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.module.common.bean.BannerBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPrefs;
import com.rxjava.rxlife.RxLife;

import minecontract.MineContract;

import mvp.BasePresenter;

import rxhttp.wrapper.param.RxHttp;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Inject
    public MinePresenter() {
    }

    @Override
    public void cancelAccount() {
        getView().showWarning("请稍后");
        RxHttp.postForm("/index/member/cancelAccount")
                .asResponse(String.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::handleCancelAccountSuccess, this::handleCancelAccountError);
    }

    @Override
    public void oneClickLogin(String token) {
        getView().showWarning("请稍后");
        // The login token and the stored device code are sent together as form fields.
        RxHttp.postForm("/index/login/oneClickLogin")
                .add("logintoken", token)
                .add("tourist_device", AppPrefs.getDeviceCode())
                .asResponse(UserInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::handleLoginSuccess, this::handleLoginError);
    }

    @Override
    public void fetchMemberInfo() {
        // No wait message is shown before this request, but both of its handlers still call
        // hideLoading.
        RxHttp.get("/index/member/getMember")
                .asResponse(UserInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::handleMemberInfo, this::handleMemberError);
    }

    @Override
    public void fetchRefundStatus() {
        getView().showWarning("请稍后");
        // The position id is sent unchanged, and the reply is parsed as a BannerBean that goes
        // straight to the view.
        RxHttp.postForm("/index/help/getRefundStatus")
                .add("advertise_position_id", 21)
                .asResponse(BannerBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::handleRefundStatus, this::handleRefundStatusError);
    }

    public void fetchAdvSwitch() {
        // Called after a successful login; both of its handlers hide loading and end in
        // showAdvSwitch.
        RxHttp.get("/index/face/qyAdvSwitch")
                .asResponse(SwitchConfigBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::handleAdvSwitch, this::handleAdvSwitchError);
    }


    private void handleMemberInfo(UserInfoBean bean) throws Throwable {
        getView().showMemberInfo(bean);
        getView().hideLoading();
    }

    private void handleMemberError(Throwable throwable) throws Throwable {
        getView().hideLoading();
    }

    private void handleAdvSwitch(SwitchConfigBean configBean) throws Throwable {
        getView().hideLoading();

        AppPrefs.applySwitchConfig(configBean);
        getView().showAdvSwitch();
    }

    /**
     * On failure, null is passed to applySwitchConfig and the view is still told to show the
     * switch, so the screen continues either way.
     */
    private void handleAdvSwitchError(Throwable throwable) throws Throwable {
        getView().hideLoading();

        AppPrefs.applySwitchConfig(null);
        getView().showAdvSwitch();
    }

    /**
     * The String body is ignored; a successful response alone is enough to clear the stored login.
     */
    private void handleCancelAccountSuccess(String s) throws Throwable {
        getView().hideLoading();

        // Passing false with null clears the stored login, the opposite of the true-and-bean call
        // made after login.
        AppPrefs.applyUserInfo(false, null);
        getView().showCancelAccountSuccess();
    }

    private void handleCancelAccountError(Throwable throwable) throws Throwable {
        getView().hideLoading();
        // This error goes straight to a toast instead of through the view's showMessage, unlike
        // the other error handlers.
        ToastUtils.showShort(throwable.getMessage());
    }

    private void handleRefundStatusError(Throwable throwable) throws Throwable {
        getView().hideLoading();
        getView().showMessage(throwable.getMessage());
    }

    private void handleRefundStatus(BannerBean refundStatus) throws Throwable {
        getView().showRefundStatus(refundStatus);
        getView().hideLoading();
    }

    private void handleLoginError(Throwable throwable) throws Throwable {
        getView().hideLoading();

        getView().showMessage(throwable.getMessage());
    }

    private void handleLoginSuccess(UserInfoBean loginBean) throws Throwable {
        //保存登录信息
        AppPrefs.applyUserInfo(true, loginBean);

        // The login is saved before the user's id is bound as the push alias and before
        // fetchAdvSwitch runs; the switch handlers then hide the loading state this flow started.
        AppPrefs.bindPushAlias(loginBean.getId());

        fetchAdvSwitch();
    }
}
