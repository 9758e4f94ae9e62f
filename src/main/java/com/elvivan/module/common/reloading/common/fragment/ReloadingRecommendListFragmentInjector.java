package com.elvivan.module.common.reloading.common.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingRecommendAdapter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingRecommendPresenter;

import dagger.internal.e_2;
import dagger.internal.r_2;

import me.charity.core.base.fragment.BasePresenterFragmentInjector;

/**
 * Fills a ReloadingRecommendListFragment with a ReloadingRecommendPresenter and a
 * ReloadingRecommendAdapter. Both providers are asked again on every call.
 */
@e_2
@r_2
public final class ReloadingRecommendListFragmentInjector implements w5.g_2<ReloadingRecommendListFragment> {

    private final i7.c_2<ReloadingRecommendPresenter> presenterProvider;
    private final i7.c_2<ReloadingRecommendAdapter> mReloadingRecommendAdapterProvider;


    public ReloadingRecommendListFragmentInjector(i7.c_2<ReloadingRecommendPresenter> presenterProvider, i7.c_2<ReloadingRecommendAdapter> mReloadingRecommendAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.mReloadingRecommendAdapterProvider = mReloadingRecommendAdapterProvider;
    }


    public static w5.g_2<ReloadingRecommendListFragment> create(i7.c_2<ReloadingRecommendPresenter> presenterProvider, i7.c_2<ReloadingRecommendAdapter> mReloadingRecommendAdapterProvider) {
        return new ReloadingRecommendListFragmentInjector(presenterProvider, mReloadingRecommendAdapterProvider);
    }


    @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragment.mReloadingRecommendAdapter")
    public static void injectMReloadingRecommendAdapter(ReloadingRecommendListFragment instance, ReloadingRecommendAdapter mReloadingRecommendAdapter) {
        // Writes recommendAdapter directly, so that field must stay reachable from this package.
        instance.recommendAdapter = mReloadingRecommendAdapter;
    }

    @Override
    public void a(ReloadingRecommendListFragment instance) {
        // The presenter is set through the base fragment injector before the recommend adapter.
        BasePresenterFragmentInjector.injectPresenter(instance, presenterProvider.get());
        injectMReloadingRecommendAdapter(instance, mReloadingRecommendAdapterProvider.get());
    }
}
