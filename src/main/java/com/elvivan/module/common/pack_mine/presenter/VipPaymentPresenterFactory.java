/*
 * Dagger factory for VipPaymentPresenter that uses its empty @Inject constructor. Every get() or
 * newInstance() call returns a new presenter, while create() always returns one shared factory.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VipPaymentPresenterFactory implements Factory<VipPaymentPresenter> {
  @Override
  public VipPaymentPresenter get() {
    return newInstance();
  }

  public static VipPaymentPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VipPaymentPresenter newInstance() {
    return new VipPaymentPresenter();
  }

  /**
   * This holder builds the shared factory only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final VipPaymentPresenterFactory INSTANCE = new VipPaymentPresenterFactory();
  }
}
