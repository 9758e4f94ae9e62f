/*
 * Dagger members injector for ReloadingListFragment. It holds a presenter provider and an adapter
 * provider. Each injectMembers call pulls a value from both, passes the presenter to the base
 * fragment's static injector, and then writes the adapter field.
 */
package com.elvivan.module.common.reloading.common.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingListPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import me.charity.core.base.fragment.BasePresenterFragmentInjector;

@DaggerGenerated
@QualifierMetadata
public final class ReloadingListFragmentInjector implements dagger.MembersInjector<ReloadingListFragment> {

    /**
     * Queried on every injectMembers call. Whether fragments share a presenter or adapter is
     * decided by how these providers were built.
     */
    private final javax.inject.Provider<ReloadingListPresenter> presenterProvider;
    private final javax.inject.Provider<ReloadingAdapter> mReloadingAdapterProvider;


    public ReloadingListFragmentInjector(javax.inject.Provider<ReloadingListPresenter> presenterProvider, javax.inject.Provider<ReloadingAdapter> mReloadingAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.mReloadingAdapterProvider = mReloadingAdapterProvider;
    }


    public static dagger.MembersInjector<ReloadingListFragment> create(javax.inject.Provider<ReloadingListPresenter> presenterProvider, javax.inject.Provider<ReloadingAdapter> mReloadingAdapterProvider) {
        return new ReloadingListFragmentInjector(presenterProvider, mReloadingAdapterProvider);
    }


    /**
     * Static so component code can set the field without an injector instance. mReloadingAdapter
     * must remain non-private for this assignment.
     */
    @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.reloading.common.fragment.ReloadingListFragment.mReloadingAdapter")
    public static void injectMReloadingAdapter(ReloadingListFragment instance, ReloadingAdapter mReloadingAdapter) {
        instance.mReloadingAdapter = mReloadingAdapter;
    }

    @Override
    public void injectMembers(ReloadingListFragment instance) {
        // The presenter is set before the adapter, so anything the base injector triggers cannot
        // see the adapter yet.
        BasePresenterFragmentInjector.injectPresenter(instance, presenterProvider.get());
        injectMReloadingAdapter(instance, mReloadingAdapterProvider.get());
    }
}
