/*
 * Performs Dagger member injection for CollectionVideoFaceListFragment, giving it a presenter and
 * a face adapter. The providers come in once, through the constructor or through create(). Each
 * injectMembers call fetches one value per provider, sets the presenter through the base injector
 * and then the adapter field. Because the fields are written directly, they must remain
 * non-private.
 */
package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.module.common.pack_mine.presenter.CollectionPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.BaseMvpFragmentInjector;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CollectionVideoFaceListFragmentInjector implements MembersInjector<CollectionVideoFaceListFragment> {
  private final Provider<CollectionPresenter> presenterProvider;

  private final Provider<MyCollectionFaceAdapter> adapterProvider;

  public CollectionVideoFaceListFragmentInjector(
      Provider<CollectionPresenter> presenterProvider,
      Provider<MyCollectionFaceAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CollectionVideoFaceListFragment> create(
      Provider<CollectionPresenter> presenterProvider,
      Provider<MyCollectionFaceAdapter> adapterProvider) {
    return new CollectionVideoFaceListFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CollectionVideoFaceListFragment instance) {
    // The presenter field lives on the MVP base fragment, so that base type's injector helper
    // writes it.
    BaseMvpFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyCollectionFaceAdapter(instance, adapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragment.mMyCollectionFaceAdapter")
  public static void injectMyCollectionFaceAdapter(CollectionVideoFaceListFragment instance,
      MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
    // The provider's result is assigned without any check. The annotation above names the target
    // field, so keep the two in step.
    instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
  }
}
