package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces VipPaymentPresenter.
 */
@e_2
@r_2
@s_2
public final class VipPaymentPresenterFactory implements h_2<VipPaymentPresenter> {
  @Override
  public VipPaymentPresenter get() {
    // Every call builds a new presenter.
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static VipPaymentPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VipPaymentPresenter newInstance() {
    return new VipPaymentPresenter();
  }

  private static final class InstanceHolder {
    private static final VipPaymentPresenterFactory INSTANCE = new VipPaymentPresenterFactory();
  }
}
