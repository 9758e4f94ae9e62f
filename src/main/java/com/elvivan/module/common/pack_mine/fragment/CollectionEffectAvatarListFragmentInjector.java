package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.MyCollectionEffectPictureAdapter;
import com.elvivan.module.common.pack_mine.presenter.EffectPicturePresenter;

import dagger.internal.e_2;
import dagger.internal.r_2;

import i7.c_2;

import me.charity.core.base.fragment.BaseMvpFragmentInjector;

import w5.g_2;

/**
 * Fills the presenter and the adapter field of CollectionEffectAvatarListFragment, using
 * EffectPicturePresenter and MyCollectionEffectPictureAdapter.
 */
@e_2
@r_2
public final class CollectionEffectAvatarListFragmentInjector implements g_2<CollectionEffectAvatarListFragment> {
  private final c_2<EffectPicturePresenter> presenterProvider;

  private final c_2<MyCollectionEffectPictureAdapter> adapterProvider;

  /**
   * The argument order, presenter then adapter, matches create.
   */
  public CollectionEffectAvatarListFragmentInjector(
      c_2<EffectPicturePresenter> presenterProvider,
      c_2<MyCollectionEffectPictureAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static g_2<CollectionEffectAvatarListFragment> create(
      c_2<EffectPicturePresenter> presenterProvider,
      c_2<MyCollectionEffectPictureAdapter> adapterProvider) {
    return new CollectionEffectAvatarListFragmentInjector(presenterProvider, adapterProvider);
  }

  /**
   * The presenter lives in the base fragment and is set there; only the adapter is written
   * directly.
   */
  @Override
  public void a(CollectionEffectAvatarListFragment instance) {
    BaseMvpFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyCollectionEffectPictureAdapter(instance, adapterProvider.get());
  }

  /**
   * The string names the assigned field; keep it in step with the field name and keep the field
   * reachable from this package.
   */
  @dagger.internal.j_2("com.elvivan.module.common.pack_mine.fragment.CollectionEffectAvatarListFragment.mMyCollectionEffectPictureAdapter")
  public static void injectMyCollectionEffectPictureAdapter(
      CollectionEffectAvatarListFragment instance,
      MyCollectionEffectPictureAdapter mMyCollectionEffectPictureAdapter) {
    instance.mMyCollectionEffectPictureAdapter = mMyCollectionEffectPictureAdapter;
  }
}
