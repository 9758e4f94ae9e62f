/*
 * Presenter that loads the list of template categories and passes it to its view. loadTemplates
 * issues a GET request and parses the reply as a list of CountNumBean. The subscription is tied to
 * the view's lifecycle owner, and the result goes to onTemplatesLoaded or onLoadError.
 */
package com.elvivan.autocount.count.presenter;

import com.elvivan.module.common.bean.CountNumBean;
import com.rxjava.rxlife.RxLife;

import mvp.BasePresenter;

import contract.TemplateContract;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 模板分类
 */
public class TemplateCategoryPresenter extends BasePresenter<TemplateContract.View> implements TemplateContract.Presenter {

    @javax.inject.Inject
    public TemplateCategoryPresenter() {
    }

    @Override
    public void loadTemplates() {
        // RxLife ends the subscription when the view's lifecycle owner is destroyed.
        RxHttp.get("/index/Statisticalquantity//templateCategorylList")
                .asResponseList(CountNumBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onTemplatesLoaded, this::onLoadError);
    }

    private void onTemplatesLoaded(List<CountNumBean> countNumBeans) throws Throwable {
        getView().showTemplates(countNumBeans);
    }

    /**
     * Shows the error message and hides loading; unlike the detection presenter, it makes no
     * separate failure callback.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
        getView().hideLoading();
    }
}
