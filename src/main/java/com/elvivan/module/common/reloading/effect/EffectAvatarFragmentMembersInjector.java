/*
 * Fills the injectable members of an EffectAvatarFragment from two providers: a
 * ReloadingEffectPresenter passed to MvpFragmentInjector.injectPresenter, and a
 * ReloadingSpecialAdapter written into the fragment's mReloadingSpecialAdapter field. create() and
 * the constructor only store the providers; nothing is fetched until injectMembers runs.
 */
package com.elvivan.module.common.reloading.effect;

import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.module.common.reloading.effect.presenter.ReloadingEffectPresenter;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.MvpFragmentInjector;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class EffectAvatarFragmentMembersInjector implements MembersInjector<EffectAvatarFragment> {
  private final Provider<ReloadingEffectPresenter> presenterProvider;

  private final Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider;

  public EffectAvatarFragmentMembersInjector(Provider<ReloadingEffectPresenter> presenterProvider,
      Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.reloadingSpecialAdapterProvider = reloadingSpecialAdapterProvider;
  }

  public static MembersInjector<EffectAvatarFragment> create(
      Provider<ReloadingEffectPresenter> presenterProvider,
      Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    return new EffectAvatarFragmentMembersInjector(presenterProvider, reloadingSpecialAdapterProvider);
  }

  @Override
  public void injectMembers(EffectAvatarFragment instance) {
    // The presenter is set before the adapter, and each injectMembers call asks both providers
    // again, so whether instances are shared depends on how they are bound.
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectReloadingSpecialAdapter(instance, reloadingSpecialAdapterProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so mReloadingSpecialAdapter has to
   * stay visible from this package; the annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.elvivan.module.common.reloading.effect.EffectAvatarFragment.mReloadingSpecialAdapter")
  public static void injectReloadingSpecialAdapter(EffectAvatarFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
