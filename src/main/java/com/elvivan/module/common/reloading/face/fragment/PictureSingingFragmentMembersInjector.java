/*
 * Fills the injectable members of a PictureSingingFragment from two providers: a
 * ReloadingPresenterType2 passed to MvpFragmentInjector.injectPresenter, and a
 * ReloadingSpecialAdapter written into the fragment's reloadingSpecialAdapter field. create() and
 * the constructor only keep the providers; nothing is fetched until injectMembers runs.
 */
package com.elvivan.module.common.reloading.face.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType2;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.charity.core.base.fragment.MvpFragmentInjector;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PictureSingingFragmentMembersInjector implements MembersInjector<PictureSingingFragment> {
  private final Provider<ReloadingPresenterType2> presenterProvider;

  private final Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider;

  public PictureSingingFragmentMembersInjector(
      Provider<ReloadingPresenterType2> presenterProvider,
      Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.reloadingSpecialAdapterProvider = reloadingSpecialAdapterProvider;
  }

  public static MembersInjector<PictureSingingFragment> create(
      Provider<ReloadingPresenterType2> presenterProvider,
      Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    return new PictureSingingFragmentMembersInjector(presenterProvider, reloadingSpecialAdapterProvider);
  }

  @Override
  public void injectMembers(PictureSingingFragment instance) {
    // The presenter goes in before the adapter, and each injectMembers call asks both providers
    // again, so sharing of instances depends on how they are bound.
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectReloadingSpecialAdapter(instance, reloadingSpecialAdapterProvider.get());
  }

  /**
   * Writes the field directly instead of through a setter, so reloadingSpecialAdapter has to stay
   * visible from this package; the annotation names the field this method fills.
   */
  @InjectedFieldSignature("com.elvivan.module.common.reloading.face.fragment.PictureSingingFragment.reloadingSpecialAdapter")
  public static void injectReloadingSpecialAdapter(PictureSingingFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.reloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
