package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.module.common.pack_mine.presenter.MyCollectionSpecialPresenter;

import dagger.internal.e_2;
import dagger.internal.r_2;

import i7.c_2;

import me.charity.core.base.fragment.BaseMvpFragmentInjector;

import w5.g_2;

/**
 * Shares MyCollectionFaceAdapter with the face-list fragments, but its presenter is
 * MyCollectionSpecialPresenter.
 */
@e_2
@r_2
public final class CollectionPictureSingingListFragmentInjector implements g_2<CollectionPictureSingingListFragment> {
  private final c_2<MyCollectionSpecialPresenter> presenterProvider;

  private final c_2<MyCollectionFaceAdapter> adapterProvider;

  /**
   * The argument order, presenter then adapter, matches create.
   */
  public CollectionPictureSingingListFragmentInjector(
      c_2<MyCollectionSpecialPresenter> presenterProvider,
      c_2<MyCollectionFaceAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static g_2<CollectionPictureSingingListFragment> create(
      c_2<MyCollectionSpecialPresenter> presenterProvider,
      c_2<MyCollectionFaceAdapter> adapterProvider) {
    return new CollectionPictureSingingListFragmentInjector(presenterProvider, adapterProvider);
  }

  /**
   * The presenter goes through the base-fragment helper; the adapter field is set directly.
   */
  @Override
  public void a(CollectionPictureSingingListFragment instance) {
    BaseMvpFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyCollectionFaceAdapter(instance, adapterProvider.get());
  }

  /**
   * The string names the assigned field; keep it matching and keep the field reachable from this
   * package.
   */
  @dagger.internal.j_2("com.elvivan.module.common.pack_mine.fragment.CollectionPictureSingingListFragment.mMyCollectionFaceAdapter")
  public static void injectMyCollectionFaceAdapter(CollectionPictureSingingListFragment instance,
      MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
    instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
  }
}
