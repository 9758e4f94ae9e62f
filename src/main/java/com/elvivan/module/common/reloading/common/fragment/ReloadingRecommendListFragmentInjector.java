/*
 * Dagger members injector for ReloadingRecommendListFragment. It keeps two providers, and each
 * injectMembers call takes a fresh value from both. The presenter goes in through the base
 * fragment's injector, and then the recommend adapter is assigned to the fragment's field.
 */
package com.elvivan.module.common.reloading.common.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingRecommendAdapter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingRecommendPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import me.charity.core.base.fragment.BasePresenterFragmentInjector;

@DaggerGenerated
@QualifierMetadata
public final class ReloadingRecommendListFragmentInjector implements dagger.MembersInjector<ReloadingRecommendListFragment> {

    /**
     * Read on every injectMembers call. Sharing of presenter or adapter instances therefore
     * depends on how the providers were configured.
     */
    private final javax.inject.Provider<ReloadingRecommendPresenter> presenterProvider;
    private final javax.inject.Provider<ReloadingRecommendAdapter> mReloadingRecommendAdapterProvider;


    public ReloadingRecommendListFragmentInjector(javax.inject.Provider<ReloadingRecommendPresenter> presenterProvider, javax.inject.Provider<ReloadingRecommendAdapter> mReloadingRecommendAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.mReloadingRecommendAdapterProvider = mReloadingRecommendAdapterProvider;
    }


    public static dagger.MembersInjector<ReloadingRecommendListFragment> create(javax.inject.Provider<ReloadingRecommendPresenter> presenterProvider, javax.inject.Provider<ReloadingRecommendAdapter> mReloadingRecommendAdapterProvider) {
        return new ReloadingRecommendListFragmentInjector(presenterProvider, mReloadingRecommendAdapterProvider);
    }


    /**
     * Static so generated component code can set the field without this injector. The field
     * mReloadingRecommendAdapter has to stay non-private for this to compile.
     */
    @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragment.mReloadingRecommendAdapter")
    public static void injectMReloadingRecommendAdapter(ReloadingRecommendListFragment instance, ReloadingRecommendAdapter mReloadingRecommendAdapter) {
        instance.mReloadingRecommendAdapter = mReloadingRecommendAdapter;
    }

    @Override
    public void injectMembers(ReloadingRecommendListFragment instance) {
        // The presenter is injected first. Anything the base injector runs at that point will
        // still find mReloadingRecommendAdapter unset.
        BasePresenterFragmentInjector.injectPresenter(instance, presenterProvider.get());
        injectMReloadingRecommendAdapter(instance, mReloadingRecommendAdapterProvider.get());
    }
}
