package com.elvivan.module.common.reloading.common.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingListPresenter;

import dagger.internal.e_2;
import dagger.internal.r_2;

import me.charity.core.base.fragment.BasePresenterFragmentInjector;

/**
 * Fills a ReloadingListFragment with a ReloadingListPresenter and a ReloadingAdapter. Both
 * providers are asked again on every call.
 */
@e_2
@r_2
public final class ReloadingListFragmentInjector implements w5.g_2<ReloadingListFragment> {

    private final i7.c_2<ReloadingListPresenter> presenterProvider;
    private final i7.c_2<ReloadingAdapter> mReloadingAdapterProvider;


    public ReloadingListFragmentInjector(i7.c_2<ReloadingListPresenter> presenterProvider, i7.c_2<ReloadingAdapter> mReloadingAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.mReloadingAdapterProvider = mReloadingAdapterProvider;
    }


    public static w5.g_2<ReloadingListFragment> create(i7.c_2<ReloadingListPresenter> presenterProvider, i7.c_2<ReloadingAdapter> mReloadingAdapterProvider) {
        return new ReloadingListFragmentInjector(presenterProvider, mReloadingAdapterProvider);
    }


    @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.reloading.common.fragment.ReloadingListFragment.mReloadingAdapter")
    public static void injectMReloadingAdapter(ReloadingListFragment instance, ReloadingAdapter mReloadingAdapter) {
        // Writes the field directly, so it must stay reachable from this package.
        instance.mReloadingAdapter = mReloadingAdapter;
    }

    @Override
    public void a(ReloadingListFragment instance) {
        // The presenter is set through the base fragment injector before the adapter.
        BasePresenterFragmentInjector.injectPresenter(instance, presenterProvider.get());
        injectMReloadingAdapter(instance, mReloadingAdapterProvider.get());
    }
}
