/*
 * Dagger members injector for ReloadingSpecialDetailsActivity. It keeps two providers, and each
 * injectMembers call pulls one value from each. The presenter goes in first, through the base
 * activity's static injector, and then the adapter is written straight into the activity's field.
 */
package com.elvivan.module.common.reloading.common.activity;

import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingCollectionPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import me.charity.core.base.activity.BasePresenterActivityInjector;

@DaggerGenerated
@QualifierMetadata
public final class ReloadingSpecialDetailsActivityInjector2 implements dagger.MembersInjector<ReloadingSpecialDetailsActivity> {

    /**
     * Both providers are queried on every injectMembers call. Whether repeated calls share objects
     * therefore depends on how these providers were built, not on this class.
     */
    private final javax.inject.Provider<ReloadingCollectionPresenter> presenterProvider;
    private final javax.inject.Provider<ReloadingAdapter> reloadingAdapterProvider;


    public ReloadingSpecialDetailsActivityInjector2(javax.inject.Provider<ReloadingCollectionPresenter> presenterProvider, javax.inject.Provider<ReloadingAdapter> reloadingAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.reloadingAdapterProvider = reloadingAdapterProvider;
    }


    public static dagger.MembersInjector<ReloadingSpecialDetailsActivity> create(javax.inject.Provider<ReloadingCollectionPresenter> presenterProvider, javax.inject.Provider<ReloadingAdapter> reloadingAdapterProvider) {
        return new ReloadingSpecialDetailsActivityInjector2(presenterProvider, reloadingAdapterProvider);
    }


    /**
     * Static so component code can set the field without an injector instance. This assignment
     * compiles only while mReloadingAdapter stays non-private.
     */
    @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.reloading.common.activity.ReloadingSpecialDetailsActivity.mReloadingAdapter")
    public static void injectMReloadingAdapter(ReloadingSpecialDetailsActivity instance, ReloadingAdapter mReloadingAdapter) {
        instance.mReloadingAdapter = mReloadingAdapter;
    }

    @Override
    public void injectMembers(ReloadingSpecialDetailsActivity instance) {
        // Order matters only if the base class reads the adapter while the presenter is set. Here
        // the presenter always goes in before the adapter field is filled.
        BasePresenterActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectMReloadingAdapter(instance, reloadingAdapterProvider.get());
    }
}
