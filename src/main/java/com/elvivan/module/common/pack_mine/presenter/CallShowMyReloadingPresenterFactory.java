package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces PurchasedVideoPresenter.
 */
@e_2
@r_2
@s_2
public final class CallShowMyReloadingPresenterFactory implements h_2<PurchasedVideoPresenter> {
  @Override
  public PurchasedVideoPresenter get() {
    // Every call builds a new presenter.
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static CallShowMyReloadingPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchasedVideoPresenter newInstance() {
    return new PurchasedVideoPresenter();
  }

  private static final class InstanceHolder {
    private static final CallShowMyReloadingPresenterFactory INSTANCE = new CallShowMyReloadingPresenterFactory();
  }
}
