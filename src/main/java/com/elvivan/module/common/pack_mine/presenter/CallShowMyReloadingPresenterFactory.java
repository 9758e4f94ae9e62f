/*
 * Dagger factory that builds a PurchasedVideoPresenter through its no-argument constructor. Both
 * get() and newInstance() return a new presenter on every call, while create() always returns one
 * shared factory.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CallShowMyReloadingPresenterFactory implements Factory<PurchasedVideoPresenter> {
  @Override
  public PurchasedVideoPresenter get() {
    return newInstance();
  }

  public static CallShowMyReloadingPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchasedVideoPresenter newInstance() {
    return new PurchasedVideoPresenter();
  }

  /**
   * This holder class builds the shared factory only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final CallShowMyReloadingPresenterFactory INSTANCE = new CallShowMyReloadingPresenterFactory();
  }
}
