package com.elvivan.module.common.pack_mine.fragment;

import com.elvivan.module.common.pack_mine.adapter.CallShowManageAdapter;
import com.elvivan.module.common.pack_mine.presenter.PurchasedVideoPresenter;

import dagger.internal.e_2;
import dagger.internal.r_2;

import i7.c_2;

import me.charity.core.base.fragment.BaseMvpListFragmentInjector;

import w5.g_2;

/**
 * Fills the presenter and the adapter field of CallShowMyReloadingListFragment. The presenter type
 * is PurchasedVideoPresenter.
 */
@e_2
@r_2
public final class CallShowMyReloadingListFragmentInjector implements g_2<CallShowMyReloadingListFragment> {
  private final c_2<PurchasedVideoPresenter> presenterProvider;

  private final c_2<CallShowManageAdapter> adapterProvider;

  /**
   * The argument order, presenter then adapter, matches create.
   */
  public CallShowMyReloadingListFragmentInjector(
      c_2<PurchasedVideoPresenter> presenterProvider,
      c_2<CallShowManageAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static g_2<CallShowMyReloadingListFragment> create(
      c_2<PurchasedVideoPresenter> presenterProvider,
      c_2<CallShowManageAdapter> adapterProvider) {
    return new CallShowMyReloadingListFragmentInjector(presenterProvider, adapterProvider);
  }

  /**
   * The presenter is set through the list-fragment base helper, unlike the collection fragments,
   * which use the plain fragment base.
   */
  @Override
  public void a(CallShowMyReloadingListFragment instance) {
    BaseMvpListFragmentInjector.injectMPresenter(instance, presenterProvider.get());
    injectCallShowManageAdapter(instance, adapterProvider.get());
  }

  /**
   * The string names the assigned field; it must follow any rename and stay reachable from this
   * package.
   */
  @dagger.internal.j_2("com.elvivan.module.common.pack_mine.fragment.CallShowMyReloadingListFragment.mCallShowManageAdapter")
  public static void injectCallShowManageAdapter(CallShowMyReloadingListFragment instance,
      CallShowManageAdapter mCallShowManageAdapter) {
    instance.mCallShowManageAdapter = mCallShowManageAdapter;
  }
}
