package com.elvivan.module.common.reloading.common.activity;

import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingCollectionPresenter;

import dagger.internal.e_2;
import dagger.internal.r_2;

import me.charity.core.base.activity.BasePresenterActivityInjector;

/**
 * Fills a ReloadingSpecialDetailsActivity with its presenter and adapter. One injector serves
 * every activity passed to it and asks both providers again on each call.
 */
@e_2
@r_2
public final class ReloadingSpecialDetailsActivityInjector2 implements w5.g_2<ReloadingSpecialDetailsActivity> {

    private final i7.c_2<ReloadingCollectionPresenter> presenterProvider;
    private final i7.c_2<ReloadingAdapter> reloadingAdapterProvider;


    public ReloadingSpecialDetailsActivityInjector2(i7.c_2<ReloadingCollectionPresenter> presenterProvider, i7.c_2<ReloadingAdapter> reloadingAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.reloadingAdapterProvider = reloadingAdapterProvider;
    }


    public static w5.g_2<ReloadingSpecialDetailsActivity> create(i7.c_2<ReloadingCollectionPresenter> presenterProvider, i7.c_2<ReloadingAdapter> reloadingAdapterProvider) {
        return new ReloadingSpecialDetailsActivityInjector2(presenterProvider, reloadingAdapterProvider);
    }


    @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.reloading.common.activity.ReloadingSpecialDetailsActivity.mReloadingAdapter")
    public static void injectMReloadingAdapter(ReloadingSpecialDetailsActivity instance, ReloadingAdapter mReloadingAdapter) {
        // Writes the field directly, so that field must stay reachable from this package.
        instance.reloadingAdapter = mReloadingAdapter;
    }

    @Override
    public void a(ReloadingSpecialDetailsActivity instance) {
        // The presenter is set through the base injector before the adapter is assigned.
        BasePresenterActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectMReloadingAdapter(instance, reloadingAdapterProvider.get());
    }
}
