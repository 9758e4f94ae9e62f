package com.elvivan.module.common.reloading.effect;

import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.module.common.reloading.effect.presenter.ReloadingEffectPresenter;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.r_2;

import i7.c_2;

import me.charity.core.base.fragment.MvpFragmentInjector;

import w5.g_2;

@dagger.internal.e_2
@r_2
public final class EffectAvatarFragmentMembersInjector implements g_2<EffectAvatarFragment> {
  private final c_2<ReloadingEffectPresenter> presenterProvider;

  private final c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider;

  public EffectAvatarFragmentMembersInjector(c_2<ReloadingEffectPresenter> presenterProvider,
      c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.reloadingSpecialAdapterProvider = reloadingSpecialAdapterProvider;
  }

  public static g_2<EffectAvatarFragment> create(
      c_2<ReloadingEffectPresenter> presenterProvider,
      c_2<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    return new EffectAvatarFragmentMembersInjector(presenterProvider, reloadingSpecialAdapterProvider);
  }

  @Override
  public void a(EffectAvatarFragment instance) {
    // The presenter goes through the shared MVP helper and the adapter through the setter below.
    // Each provider is asked once per injection.
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectReloadingSpecialAdapter(instance, reloadingSpecialAdapterProvider.get());
  }

  /**
   * This writes the field directly, so mReloadingSpecialAdapter must stay visible in this package.
   * Its name must match the signature string above.
   */
  @InjectedFieldSignature("com.elvivan.module.common.reloading.effect.EffectAvatarFragment.mReloadingSpecialAdapter")
  public static void injectReloadingSpecialAdapter(EffectAvatarFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
