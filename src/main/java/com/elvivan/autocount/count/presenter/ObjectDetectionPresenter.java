package com.elvivan.autocount.count.presenter;

import com.elvivan.module.common.bean.BaiduDetectCountBean;
import com.rxjava.rxlife.s_2;

import mvp.BasePresenter;

import contract.CountContract;

import rxhttp.wrapper.param.d0_2;

/**
 * 数量统计
 */
public class ObjectDetectionPresenter extends BasePresenter<CountContract.View> implements CountContract.Presenter {

    @i7.a_2
    public ObjectDetectionPresenter() {
    }

    @Override
    public void detectObject(int category, String url) {
        // getView() is read while the request is built, so a view must be attached when
        // detectObject is called.
        d0_2.G0("/index/Statisticalquantity/objectDetectionApi")
                .N0(45000L)
                .q1("type", category)
                .q1("image", url)
                .Z(BaiduDetectCountBean.class)
                .t7(s_2.x(getView().getLifecycleOwner()))
                .e(this::onDetectSuccess, this::onDetectError);
    }

    private void onDetectSuccess(BaiduDetectCountBean response) throws Throwable {
        getView().showDetectResults(response.results);
    }

    /**
     * The view is told in this order: message, hide loading, then failure; getMessage() can be
     * null.
     */
    private void onDetectError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
        getView().hideLoading();
        getView().onRequestFailed();
    }
}
