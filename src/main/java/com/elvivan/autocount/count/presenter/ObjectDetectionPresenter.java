/*
 * Presenter that sends a detection category and an image reference to the object-detection
 * endpoint and reports the outcome to its view. detectObject posts the form and ties the
 * subscription to the view's lifecycle owner. A parsed response goes to onDetectSuccess and any
 * error goes to onDetectError.
 */
package com.elvivan.autocount.count.presenter;

import com.elvivan.module.common.bean.BaiduDetectCountBean;
import com.rxjava.rxlife.RxLife;

import mvp.BasePresenter;

import contract.CountContract;

import rxhttp.wrapper.param.RxHttp;

/**
 * 数量统计
 */
public class ObjectDetectionPresenter extends BasePresenter<CountContract.View> implements CountContract.Presenter {

    @javax.inject.Inject
    public ObjectDetectionPresenter() {
    }

    @Override
    public void detectObject(int category, String url) {
        // A 45000 ms (45 s) read timeout applies to this request; RxLife disposes the subscription
        // when the lifecycle owner is destroyed.
        RxHttp.postForm("/index/Statisticalquantity/objectDetectionApi")
                .readTimeout(45000L)
                .add("type", category)
                .add("image", url)
                .asResponse(BaiduDetectCountBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onDetectSuccess, this::onDetectError);
    }

    private void onDetectSuccess(BaiduDetectCountBean response) throws Throwable {
        // Only the results list reaches the view; the rest of the parsed response is dropped.
        getView().showDetectResults(response.results);
    }

    /**
     * The error path shows the throwable's message, hides loading, then reports the failure
     * through onRequestFailed.
     */
    private void onDetectError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
        getView().hideLoading();
        getView().onRequestFailed();
    }
}
