package com.elvivan.module.common.reloading.face.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType2;

import dagger.internal.InjectedFieldSignature;

import i7.c_2;

import me.charity.core.base.fragment.MvpFragmentInjector;

import w5.g_2;

@dagger.internal.e_2
@dagger.internal.r_2
public final class PictureSingingFragmentMembersInjector implements g_2<PictureSingingFragment> {
  private final c_2<ReloadingPresenterType2> presenterProvider;

  private final c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider;

  public PictureSingingFragmentMembersInjector(
      c_2<ReloadingPresenterType2> presenterProvider,
      c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.reloadingSpecialAdapterProvider = reloadingSpecialAdapterProvider;
  }

  public static g_2<PictureSingingFragment> create(
      c_2<ReloadingPresenterType2> presenterProvider,
      c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    return new PictureSingingFragmentMembersInjector(presenterProvider, reloadingSpecialAdapterProvider);
  }

  @Override
  public void a(PictureSingingFragment instance) {
    // The presenter goes through the shared MVP helper and the adapter through the setter below.
    // Each provider is asked once per injection, in this order.
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectReloadingSpecialAdapter(instance, reloadingSpecialAdapterProvider.get());
  }

  /**
   * This writes the field directly, so mReloadingSpecialAdapter must stay visible in this package.
   * Its name must match the signature string above.
   */
  @InjectedFieldSignature("com.elvivan.module.common.reloading.face.fragment.PictureSingingFragment.mReloadingSpecialAdapter")
  public static void injectReloadingSpecialAdapter(PictureSingingFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
