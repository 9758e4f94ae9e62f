package com.elvivan.module.common.reloading.common.activity;

import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingPresenter3;

import dagger.internal.e_2;
import dagger.internal.r_2;

import me.charity.core.base.activity.BaseMvpActivityInjector;

/**
 * Fills a ReloadingVideoSaveSuccessActivity with a ReloadingPresenter3 and a ReloadingAdapter.
 * Both providers are asked again on every call.
 */
@e_2
@r_2
public final class ReloadingVideoSaveSuccessActivityInjector implements w5.g_2<ReloadingVideoSaveSuccessActivity> {

    private final i7.c_2<ReloadingPresenter3> presenterProvider;
    private final i7.c_2<ReloadingAdapter> reloadingAdapterProvider;


    public ReloadingVideoSaveSuccessActivityInjector(i7.c_2<ReloadingPresenter3> presenterProvider, i7.c_2<ReloadingAdapter> reloadingAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.reloadingAdapterProvider = reloadingAdapterProvider;
    }


    public static w5.g_2<ReloadingVideoSaveSuccessActivity> create(i7.c_2<ReloadingPresenter3> presenterProvider, i7.c_2<ReloadingAdapter> reloadingAdapterProvider) {
        return new ReloadingVideoSaveSuccessActivityInjector(presenterProvider, reloadingAdapterProvider);
    }


    @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.reloading.common.activity.ReloadingVideoSaveSuccessActivity.mReloadingAdapter")
    public static void injectMReloadingAdapter(ReloadingVideoSaveSuccessActivity instance, ReloadingAdapter mReloadingAdapter) {
        // Direct field write, so mReloadingAdapter must stay visible to this package.
        instance.mReloadingAdapter = mReloadingAdapter;
    }

    @Override
    public void a(ReloadingVideoSaveSuccessActivity instance) {
        // The presenter goes in through the MVP base injector before the adapter is set.
        BaseMvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectMReloadingAdapter(instance, reloadingAdapterProvider.get());
    }
}
