package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.module.common.pack_mine.presenter.MyCollectionPresenter;

import dagger.internal.e_2;
import dagger.internal.r_2;

import i7.c_2;

import me.charity.core.base.fragment.BaseMvpFragmentInjector;

import w5.g_2;

/**
 * Same adapter type as the video-face and singing fragments, but paired with
 * MyCollectionPresenter.
 */
@e_2
@r_2
public final class CollectionPictureFaceListFragmentInjector implements g_2<CollectionPictureFaceListFragment> {
  private final c_2<MyCollectionPresenter> presenterProvider;

  private final c_2<MyCollectionFaceAdapter> adapterProvider;

  /**
   * The argument order, presenter then adapter, matches create.
   */
  public CollectionPictureFaceListFragmentInjector(
      c_2<MyCollectionPresenter> presenterProvider,
      c_2<MyCollectionFaceAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static g_2<CollectionPictureFaceListFragment> create(
      c_2<MyCollectionPresenter> presenterProvider,
      c_2<MyCollectionFaceAdapter> adapterProvider) {
    return new CollectionPictureFaceListFragmentInjector(presenterProvider, adapterProvider);
  }

  /**
   * The presenter goes through the base-fragment helper; the adapter field is set directly.
   */
  @Override
  public void a(CollectionPictureFaceListFragment instance) {
    BaseMvpFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyCollectionFaceAdapter(instance, adapterProvider.get());
  }

  /**
   * The string names the assigned field; keep it matching and keep the field reachable from this
   * package.
   */
  @dagger.internal.j_2("com.elvivan.module.common.pack_mine.fragment.CollectionPictureFaceListFragment.mMyCollectionFaceAdapter")
  public static void injectMyCollectionFaceAdapter(CollectionPictureFaceListFragment instance,
      MyCollectionFaceAdapter mMyCollectionFaceAdapter) {
    instance.mMyCollectionFaceAdapter = mMyCollectionFaceAdapter;
  }
}
