/*
 * Dagger factory for PurchasedVideoListPresenter that calls its no-argument constructor. Every
 * get() or newInstance() returns a new presenter, while create() returns the same factory object
 * each time.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectionEffectPresenterFactory implements Factory<PurchasedVideoListPresenter> {
  @Override
  public PurchasedVideoListPresenter get() {
    return newInstance();
  }

  public static CollectionEffectPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchasedVideoListPresenter newInstance() {
    return new PurchasedVideoListPresenter();
  }

  /**
   * The shared factory is built lazily, the first time create() reads this holder.
   */
  private static final class InstanceHolder {
    private static final CollectionEffectPresenterFactory INSTANCE = new CollectionEffectPresenterFactory();
  }
}
