/*
 * Gives a CollectionPictureFaceListFragment its presenter and face adapter during Dagger member
 * injection. Both providers are kept from construction or from create(). Every injectMembers call
 * pulls one instance from each provider, sets the presenter through the base injector and then
 * sets the adapter field. The direct field assignment requires that field to stay reachable from
 * this package.
 */
package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.module.common.pack_mine.presenter.MyCollectionPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.BaseMvpFragmentInjector;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CollectionPictureFaceListFragmentInjector implements MembersInjector<CollectionPictureFaceListFragment> {
  private final Provider<MyCollectionPresenter> presenterProvider;

  private final Provider<MyCollectionFaceAdapter> adapterProvider;

  public CollectionPictureFaceListFragmentInjector(
      Provider<MyCollectionPresenter> presenterProvider,
      Provider<MyCollectionFaceAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CollectionPictureFaceListFragment> create(
      Provider<MyCollectionPresenter> presenterProvider,
      Provider<MyCollectionFaceAdapter> adapterProvider) {
    return new CollectionPictureFaceListFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CollectionPictureFaceListFragment instance) {
    // The presenter belongs to the MVP base fragment, so its own injector helper performs the
    // assignment.
    BaseMvpFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyCollectionFaceAdapter(instance, adapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.pack_mine.fragment.CollectionPictureFaceListFragment.mMyCollectionFaceAdapter")
  public static void injectMyCollectionFaceAdapter(CollectionPictureFaceListFragment instance,
      MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
    // There is no check here: the adapter from the provider lands in the field as is. The
    // annotation above records the field this method writes.
    instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
  }
}
