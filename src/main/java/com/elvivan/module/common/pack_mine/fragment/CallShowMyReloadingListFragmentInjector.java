/*
 * Fills the presenter and adapter fields of a CallShowMyReloadingListFragment for Dagger. The two
 * providers are stored once, either through the constructor or through create(). Each
 * injectMembers call asks both providers for a value and writes the presenter first, then the
 * adapter. The fields are written directly, so they must stay visible from this package.
 */
package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.CallShowManageAdapter;
import com.elvivan.module.common.pack_mine.presenter.PurchasedVideoPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.BaseMvpListFragmentInjector;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CallShowMyReloadingListFragmentInjector implements MembersInjector<CallShowMyReloadingListFragment> {
  private final Provider<PurchasedVideoPresenter> presenterProvider;

  private final Provider<CallShowManageAdapter> adapterProvider;

  public CallShowMyReloadingListFragmentInjector(
      Provider<PurchasedVideoPresenter> presenterProvider,
      Provider<CallShowManageAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CallShowMyReloadingListFragment> create(
      Provider<PurchasedVideoPresenter> presenterProvider,
      Provider<CallShowManageAdapter> adapterProvider) {
    return new CallShowMyReloadingListFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CallShowMyReloadingListFragment instance) {
    // The presenter field is written by the list base fragment's injector helper rather than by
    // this class, because that injector is the one that sets it.
    BaseMvpListFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectCallShowManageAdapter(instance, adapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.pack_mine.fragment.CallShowMyReloadingListFragment.mCallShowManageAdapter")
  public static void injectCallShowManageAdapter(CallShowMyReloadingListFragment instance,
      CallShowManageAdapter mCallShowManageAdapter) {
    // This is a plain field write with no null check, so whatever the provider returned is stored.
    // The signature annotation above names this exact field, so renaming the field means changing
    // both places.
    instance.mCallShowManageAdapter = mCallShowManageAdapter;
  }
}
