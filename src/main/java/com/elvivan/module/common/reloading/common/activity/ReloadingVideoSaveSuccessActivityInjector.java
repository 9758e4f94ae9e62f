/*
 * Dagger members injector for ReloadingVideoSaveSuccessActivity. It holds a presenter provider and
 * an adapter provider. On each injectMembers call it takes a fresh value from both, hands the
 * presenter to the MVP base activity's injector, and then assigns the adapter field directly.
 */
package com.elvivan.module.common.reloading.common.activity;

import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingPresenter3;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import me.charity.core.base.activity.BaseMvpActivityInjector;

@DaggerGenerated
@QualifierMetadata
public final class ReloadingVideoSaveSuccessActivityInjector implements dagger.MembersInjector<ReloadingVideoSaveSuccessActivity> {

    /**
     * Both providers are read on every injectMembers call, so any sharing of instances is decided
     * by how the providers were created.
     */
    private final javax.inject.Provider<ReloadingPresenter3> presenterProvider;
    private final javax.inject.Provider<ReloadingAdapter> reloadingAdapterProvider;


    public ReloadingVideoSaveSuccessActivityInjector(javax.inject.Provider<ReloadingPresenter3> presenterProvider, javax.inject.Provider<ReloadingAdapter> reloadingAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.reloadingAdapterProvider = reloadingAdapterProvider;
    }


    public static dagger.MembersInjector<ReloadingVideoSaveSuccessActivity> create(javax.inject.Provider<ReloadingPresenter3> presenterProvider, javax.inject.Provider<ReloadingAdapter> reloadingAdapterProvider) {
        return new ReloadingVideoSaveSuccessActivityInjector(presenterProvider, reloadingAdapterProvider);
    }


    /**
     * Static so generated component code can assign the field without building an injector. The
     * activity's mReloadingAdapter must stay non-private for this to compile.
     */
    @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.reloading.common.activity.ReloadingVideoSaveSuccessActivity.mReloadingAdapter")
    public static void injectMReloadingAdapter(ReloadingVideoSaveSuccessActivity instance, ReloadingAdapter mReloadingAdapter) {
        instance.mReloadingAdapter = mReloadingAdapter;
    }

    @Override
    public void injectMembers(ReloadingVideoSaveSuccessActivity instance) {
        // The presenter is injected before the adapter. Code in the base class that runs during
        // presenter injection will still see a null adapter.
        BaseMvpActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectMReloadingAdapter(instance, reloadingAdapterProvider.get());
    }
}
