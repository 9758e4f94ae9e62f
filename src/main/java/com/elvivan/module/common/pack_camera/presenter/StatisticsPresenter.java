/*
 * Fetches counting data over HTTP for a StatisticsContract view. loadTemplates(cid) requests the
 * templates of one category id, and loadCategories() requests the category list. Each response is
 * parsed as a list of CountNumBean and handed to a different view callback. Both requests are
 * bound to the view's lifecycle owner and share the same error handling.
 */
package com.elvivan.module.common.pack_camera.presenter;

import com.elvivan.module.common.bean.CountNumBean;
import com.rxjava.rxlife.RxLife;

import contract.StatisticsContract;

import java.util.List;

import javax.inject.Inject;

import mvp.BasePresenter;

import rxhttp.wrapper.param.RxHttp;

public class StatisticsPresenter extends BasePresenter<StatisticsContract.View> implements StatisticsContract.Presenter {

    @Inject
    public StatisticsPresenter() {

    }

    @Override
    public void loadTemplates(int cid) {
        // RxLife binds the subscription to the view's lifecycle owner, so the request is disposed
        // with that owner rather than calling back into a destroyed view.
        RxHttp.get("/index/Statisticalquantity/templateList").add("cid", cid)
                .asResponseList(CountNumBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::handleTemplates, this::handleTemplatesError);
    }

    @Override
    public void loadCategories() {
        RxHttp.get("/index/Statisticalquantity//templateCategorylList")
                .asResponseList(CountNumBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::handleCategories, this::handleCategoriesError);
    }

    private void handleTemplates(List<CountNumBean> data) throws Throwable {
        getView().onCountTeachShow(data);
    }

    /**
     * Errors show the throwable's message as a warning and then hide the loading indicator. The
     * success handlers do not call hideLoading.
     */
    private void handleTemplatesError(Throwable t) throws Throwable {
        getView().showWarning(t.getMessage());
        getView().hideLoading();
    }

    private void handleCategories(List<CountNumBean> data) throws Throwable {
        getView().onCountModelsReceived(data);
    }

    private void handleCategoriesError(Throwable t) throws Throwable {
        getView().showWarning(t.getMessage());
        getView().hideLoading();
    }
}
