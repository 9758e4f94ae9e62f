package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.module.common.pack_mine.presenter.CollectionPresenter;

import dagger.internal.e_2;
import dagger.internal.r_2;

import i7.c_2;

import me.charity.core.base.fragment.BaseMvpFragmentInjector;

import w5.g_2;

/**
 * Fills the presenter and the adapter field of an already built CollectionVideoFaceListFragment;
 * it creates no fragment itself.
 */
@e_2
@r_2
public final class CollectionVideoFaceListFragmentInjector implements g_2<CollectionVideoFaceListFragment> {
  /**
   * Read again on every injection, so each fragment takes whatever presenterProvider yields at
   * that moment.
   */
  private final c_2<CollectionPresenter> presenterProvider;

  private final c_2<MyCollectionFaceAdapter> adapterProvider;

  /**
   * The argument order, presenter then adapter, matches create and must stay that way.
   */
  public CollectionVideoFaceListFragmentInjector(
      c_2<CollectionPresenter> presenterProvider,
      c_2<MyCollectionFaceAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static g_2<CollectionVideoFaceListFragment> create(
      c_2<CollectionPresenter> presenterProvider,
      c_2<MyCollectionFaceAdapter> adapterProvider) {
    return new CollectionVideoFaceListFragmentInjector(presenterProvider, adapterProvider);
  }

  /**
   * The presenter goes through the shared base-fragment helper because that field lives in the
   * base class; only the adapter field is set here.
   */
  @Override
  public void a(CollectionVideoFaceListFragment instance) {
    BaseMvpFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyCollectionFaceAdapter(instance, adapterProvider.get());
  }

  /**
   * The string names the field assigned below; keep the two matching if the field is renamed, and
   * keep the field visible from this package.
   */
  @dagger.internal.j_2("com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragment.mMyCollectionFaceAdapter")
  public static void injectMyCollectionFaceAdapter(CollectionVideoFaceListFragment instance,
      MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
    instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
  }
}
