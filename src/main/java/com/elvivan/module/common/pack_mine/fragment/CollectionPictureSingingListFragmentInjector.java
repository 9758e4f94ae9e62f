/*
 * Injects a CollectionPictureSingingListFragment with its presenter and a MyCollectionFaceAdapter,
 * the same adapter type used by the other collection list fragments. The providers passed to the
 * constructor or to create() are stored. On each injectMembers call, one value is drawn from each
 * provider, the presenter is written first and the adapter second. The field writes are direct, so
 * those fields need at least package visibility.
 */
package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.module.common.pack_mine.presenter.MyCollectionSpecialPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.fragment.BaseMvpFragmentInjector;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CollectionPictureSingingListFragmentInjector implements MembersInjector<CollectionPictureSingingListFragment> {
  private final Provider<MyCollectionSpecialPresenter> presenterProvider;

  private final Provider<MyCollectionFaceAdapter> adapterProvider;

  public CollectionPictureSingingListFragmentInjector(
      Provider<MyCollectionSpecialPresenter> presenterProvider,
      Provider<MyCollectionFaceAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CollectionPictureSingingListFragment> create(
      Provider<MyCollectionSpecialPresenter> presenterProvider,
      Provider<MyCollectionFaceAdapter> adapterProvider) {
    return new CollectionPictureSingingListFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CollectionPictureSingingListFragment instance) {
    // The presenter is assigned by the MVP base fragment's injector, which writes the field
    // declared there.
    BaseMvpFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyCollectionFaceAdapter(instance, adapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.module.common.pack_mine.fragment.CollectionPictureSingingListFragment.mMyCollectionFaceAdapter")
  public static void injectMyCollectionFaceAdapter(CollectionPictureSingingListFragment instance,
      MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
    // The adapter is stored without any check. The annotation above ties this method to this exact
    // field path.
    instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
  }
}
