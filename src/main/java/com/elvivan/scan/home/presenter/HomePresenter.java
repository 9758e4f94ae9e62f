/*
 * Fetches three home-screen lists over HTTP and passes each to the attached view: banners as
 * BannerBean, and recommended and featured tools as BannerItem. Each load method sends a GET,
 * parses the body as a list, and binds the subscription to the view's lifecycle owner through
 * RxLife. On success it calls the matching show method and then hideLoading; on error it only
 * calls hideLoading. A view must be attached before any load call, because getView() is read while
 * the request is being built. The three requests are independent and can finish in any order.
 */
package com.elvivan.scan.home.presenter;

import com.elvivan.module.common.bean.BannerBean;
import com.rxjava.rxlife.RxLife;

import homecontract.HomeContract;

import javax.inject.Inject;

import mvp.BasePresenter;

import java.util.List;

import model.BannerItem;

import rxhttp.wrapper.param.RxHttp;

/**
 * 类描述：Presenter 加载List
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter() { }
    @Override
    public void loadBanners() {
        RxHttp
                .get("/index/index/index_banner_list")
                .asResponseList(BannerBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onBannersLoaded, this::onBannersError);
    }

    private void onBannersLoaded(List<BannerBean> list) throws Throwable {
        ((HomeContract.View) getView()).showBanners(list);
        getView().hideLoading();
    }

    /**
     * Failures are not reported to the view; the only reaction is hiding the loading indicator.
     */
    private void onBannersError(Throwable e) throws Throwable {
        getView().hideLoading();
    }
    @Override
    public void loadRecommend() {
        RxHttp
                .get("/index/index/tool_recommend")
                .asResponseList(BannerItem.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onRecommendLoaded, this::onRecommendError);
    }
    private void onRecommendLoaded(List<BannerItem> list) throws Throwable {
        ((HomeContract.View) getView()).showRecommendTools(list);
        getView().hideLoading();
    }

    private void onRecommendError(Throwable e) throws Throwable {
        getView().hideLoading();
    }
    @Override
    public void loadFeatured() {
        RxHttp
                .get(
                        "/index/index/tool_featured_list")
                .asResponseList(BannerItem.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(this::onFeaturedLoaded, this::onFeaturedError);
    }
    private void onFeaturedLoaded(List<BannerItem> list) throws Throwable {
        ((HomeContract.View) getView()).showFeaturedTools(list);
        getView().hideLoading();
    }

    private void onFeaturedError(Throwable e) throws Throwable {
        getView().hideLoading();
    }
}
