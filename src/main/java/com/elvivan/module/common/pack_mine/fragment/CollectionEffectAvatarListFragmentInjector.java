/*
 * Sets the presenter and adapter fields of a CollectionEffectAvatarListFragment when Dagger
 * injects it. The providers are captured at construction, and create() is simply a static route to
 * that constructor. Each injectMembers call takes one value from each provider, then assigns the
 * presenter and then the adapter. The assignments write the fields directly, so those fields
 * cannot become private.
 */
package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.MyCollectionEffectPictureAdapter;
import com.elvivan.module.common.pack_mine.presenter.EffectPicturePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.BaseMvpFragmentInjector;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CollectionEffectAvatarListFragmentInjector implements MembersInjector<CollectionEffectAvatarListFragment> {
  private final Provider<EffectPicturePresenter> presenterProvider;

  private final Provider<MyCollectionEffectPictureAdapter> adapterProvider;

  public CollectionEffectAvatarListFragmentInjector(
      Provider<EffectPicturePresenter> presenterProvider,
      Provider<MyCollectionEffectPictureAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CollectionEffectAvatarListFragment> create(
      Provider<EffectPicturePresenter> presenterProvider,
      Provider<MyCollectionEffectPictureAdapter> adapterProvider) {
    return new CollectionEffectAvatarListFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CollectionEffectAvatarListFragment instance) {
    // This injector uses the plain MVP fragment's base injector, not the list variant, to set the
    // presenter field held on that base type.
    BaseMvpFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyCollectionEffectPictureAdapter(instance, adapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.pack_mine.fragment.CollectionEffectAvatarListFragment.mMyCollectionEffectPictureAdapter")
  public static void injectMyCollectionEffectPictureAdapter(
      CollectionEffectAvatarListFragment instance,
      MyCollectionEffectPictureAdapter mMyCollectionEffectPictureAdapter) {
    // The value from the provider is stored unchanged, including null. The field path in the
    // annotation above must match this field.
    instance.mMyCollectionEffectPictureAdapter = mMyCollectionEffectPictureAdapter;
  }
}
