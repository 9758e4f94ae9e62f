/*
 * Loads agreement documents from the server and hands them to the view. Each of the four public
 * load methods sends a GET to its own endpoint and parses the body as an AgreementBean. It ties
 * the request to the view's lifecycle and routes the result to a private success/error pair. All
 * success handlers pass the bean to showAgreement, and all error handlers toast a message, so the
 * methods differ only in endpoint. Every load method dereferences getView() while building the
 * request, so a view must be attached before any of them is called.
 */
package com.elvivan.scan.entrance.presenter;

import com.elvivan.module.common.bean.AgreementBean;

import javax.inject.Inject;

import mvp.BasePresenter;

import contract.AgreementContract;

import me.charity.core.net.ThrowableExtKt;

public class AgreementPresenter extends BasePresenter<AgreementContract.View> implements AgreementContract.Presenter {

    @Inject
    public AgreementPresenter() {
    }

    /**
     * Passes the parsed bean to the view unchanged; if two loads overlap, whichever response
     * arrives last is the one left on screen.
     */
    private void onGoodsSubAgreementLoaded(AgreementBean bean) throws Throwable {
        getView().showAgreement(bean);
    }

    /**
     * Turns the failure into display text with getErrorMsg and toasts it; nothing is retried and
     * showAgreement is not called.
     */
    private void onGoodsSubAgreementError(Throwable e) throws Throwable {
        getView().showToast(ThrowableExtKt.getErrorMsg(e));
    }

    private void onUserYsxyLoaded(AgreementBean bean) throws Throwable {
        getView().showAgreement(bean);
    }

    private void onUserYsxyError(Throwable e) throws Throwable {
        getView().showToast(ThrowableExtKt.getErrorMsg(e));
    }

    private void onUserYhxyLoaded(AgreementBean bean) throws Throwable {
        getView().showAgreement(bean);
    }

    private void onUserYhxyError(Throwable e) throws Throwable {
        getView().showToast(ThrowableExtKt.getErrorMsg(e));
    }

    private void onGoodsUseAgreementLoaded(AgreementBean bean) throws Throwable {
        getView().showAgreement(bean);
    }

    private void onGoodsUseAgreementError(Throwable e) throws Throwable {
        getView().showToast(ThrowableExtKt.getErrorMsg(e));
    }

    @Override
    public void loadUserYhxy() {
        // RxLife.to binds the subscription to the view's lifecycle provider, so the request is
        // disposed with the view and the handlers below do not run against a dead view.
        rxhttp.wrapper.param.RxHttp.get("/index/article/getUserYhxy")
                .asResponse(AgreementBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onUserYhxyLoaded, this::onUserYhxyError);
    }

    @Override
    public void loadUserYsxy() {
        rxhttp.wrapper.param.RxHttp.get("/index/article/getUserYsxy")
                .asResponse(AgreementBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onUserYsxyLoaded, this::onUserYsxyError);
    }

    @Override
    public void loadGoodsSubAgreement() {
        rxhttp.wrapper.param.RxHttp.get("/index/article/getGoodsSubAgreement")
                .asResponse(AgreementBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onGoodsSubAgreementLoaded, this::onGoodsSubAgreementError);
    }

    @Override
    public void loadGoodsUseAgreement() {
        rxhttp.wrapper.param.RxHttp.get("/index/article/getGoodsUseAgreement")
                .asResponse(AgreementBean.class)
                .to(com.rxjava.rxlife.RxLife.to(getView().getLifecycleProvider()))
                .subscribe(this::onGoodsUseAgreementLoaded, this::onGoodsUseAgreementError);
    }
}
