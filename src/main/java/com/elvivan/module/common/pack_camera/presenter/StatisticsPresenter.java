package com.elvivan.module.common.pack_camera.presenter;

import com.elvivan.module.common.bean.CountNumBean;
import com.rxjava.rxlife.s_2;

import contract.StatisticsContract;

import java.util.List;

import javax.inject.Inject;

import mvp.BasePresenter;

import rxhttp.wrapper.param.d0_2;

public class StatisticsPresenter extends BasePresenter<StatisticsContract.View> implements StatisticsContract.Presenter {

    @Inject
    public StatisticsPresenter() {

    }

    /**
     * getView() must be non-null when this is called, because its lifecycle owner is read before
     * the request starts.
     */
    @Override
    public void loadTemplates(int cid) {
        d0_2.q0("/index/Statisticalquantity/templateList").n1("cid", cid)
                .b0(CountNumBean.class)
                .t7(s_2.x(getView().getLifecycleOwner()))
                .e(this::handleTemplates, this::handleTemplatesError);
    }

    @Override
    public void loadCategories() {
        d0_2.q0("/index/Statisticalquantity//templateCategorylList")
                .b0(CountNumBean.class)
                .t7(s_2.x(getView().getLifecycleOwner()))
                .e(this::handleCategories, this::handleCategoriesError);
    }

    /**
     * The result goes to onCountTeachShow. Categories go to onCountModelsReceived instead.
     */
    private void handleTemplates(List<CountNumBean> data) throws Throwable {
        getView().onCountTeachShow(data);
    }

    /**
     * Error paths hide the loading indicator. The success handlers leave that to the view.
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
