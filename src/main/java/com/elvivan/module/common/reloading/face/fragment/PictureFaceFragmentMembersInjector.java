/*
 * Fills the injectable members of a PictureFaceFragment from two providers: a
 * ReloadingPresenterType3 handed to MvpFragmentInjector.injectPresenter, and a
 * ReloadingSpecialAdapter stored in the fragment's reloadingSpecialAdapter field. The constructor
 * and create() only keep the providers; no object is fetched until injectMembers is called.
 */
package com.elvivan.module.common.reloading.face.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType3;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.charity.core.base.fragment.MvpFragmentInjector;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PictureFaceFragmentMembersInjector implements MembersInjector<PictureFaceFragment> {
  private final Provider<ReloadingPresenterType3> presenterProvider;

  private final Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider;

  public PictureFaceFragmentMembersInjector(
      Provider<ReloadingPresenterType3> presenterProvider,
      Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.reloadingSpecialAdapterProvider = reloadingSpecialAdapterProvider;
  }

  public static MembersInjector<PictureFaceFragment> create(
      Provider<ReloadingPresenterType3> presenterProvider,
      Provider<ReloadingSpecialAdapter> reloadingSpecialAdapterProvider) {
    return new PictureFaceFragmentMembersInjector(presenterProvider, reloadingSpecialAdapterProvider);
  }

  @Override
  public void injectMembers(PictureFaceFragment instance) {
    // The presenter is set before the adapter, and every injectMembers call asks both providers
    // again, so whether the objects are shared depends on their bindings.
    MvpFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectReloadingSpecialAdapter(instance, reloadingSpecialAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so reloadingSpecialAdapter must remain visible from this package;
   * the annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.elvivan.module.common.reloading.face.fragment.PictureFaceFragment.reloadingSpecialAdapter")
  public static void injectReloadingSpecialAdapter(PictureFaceFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.reloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
