package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Produces CollectionPresenter, the presenter that CollectionVideoFaceListFragmentInjector takes.
 */
@e_2
@r_2
@s_2
public final class CollectionVideoFacePresenterFactory implements h_2<CollectionPresenter> {
  @Override
  public CollectionPresenter get() {
    // Every call builds a new presenter, so no two fragments share one.
    return newInstance();
  }

  /**
   * Always returns the same factory object; the holder class is loaded on the first call.
   */
  public static CollectionVideoFacePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionPresenter newInstance() {
    return new CollectionPresenter();
  }

  private static final class InstanceHolder {
    private static final CollectionVideoFacePresenterFactory INSTANCE = new CollectionVideoFacePresenterFactory();
  }
}
