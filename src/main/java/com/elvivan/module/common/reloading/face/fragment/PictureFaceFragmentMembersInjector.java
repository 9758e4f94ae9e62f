package com.elvivan.module.common.reloading.face.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType3;

import dagger.internal.InjectedFieldSignature;

import i7.c_2;

import me.charity.core.base.fragment.MvpFragmentInjector;

import w5.g_2;

@dagger.internal.e_2
@dagger.internal.r_2
public final class PictureFaceFragmentMembersInjector implements g_2<PictureFaceFragment> {
  private final c_2<ReloadingPresenterType3> presenterProvider;

  private final c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider;

  public PictureFaceFragmentMembersInjector(
      c_2<ReloadingPresenterType3> presenterProvider,
      c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.reloadingSpecialAdapterProvider = reloadingSpecialAdapterProvider;
  }

  public static g_2<PictureFaceFragment> create(
      c_2<ReloadingPresenterType3> presenterProvider,
      c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    return new PictureFaceFragmentMembersInjector(presenterProvider, reloadingSpecialAdapterProvider);
  }

  @Override
  public void a(PictureFaceFragment instance) {
    // The presenter goes through the shared MVP helper and the adapter through the setter below.
    // Each provider is asked once per injection.
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectReloadingSpecialAdapter(instance, reloadingSpecialAdapterProvider.get());
  }

  /**
   * This writes the field directly, so mReloadingSpecialAdapter must stay visible in this package.
   * Its name must match the signature string above.
   */
  @InjectedFieldSignature("com.elvivan.module.common.reloading.face.fragment.PictureFaceFragment.mReloadingSpecialAdapter")
  public static void injectReloadingSpecialAdapter(PictureFaceFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
