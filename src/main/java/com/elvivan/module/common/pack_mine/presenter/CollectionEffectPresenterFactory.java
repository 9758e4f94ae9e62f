package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces PurchasedVideoListPresenter.
 */
@e_2
@r_2
@s_2
public final class CollectionEffectPresenterFactory implements h_2<PurchasedVideoListPresenter> {
  @Override
  public PurchasedVideoListPresenter get() {
    // Every call builds a new presenter.
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static CollectionEffectPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchasedVideoListPresenter newInstance() {
    return new PurchasedVideoListPresenter();
  }

  private static final class InstanceHolder {
    private static final CollectionEffectPresenterFactory INSTANCE = new CollectionEffectPresenterFactory();
  }
}
